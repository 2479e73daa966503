/*
 * Immutable state snapshot whose defaults make it invalid; isValid needs ekran above zero and a
 * non-empty paket.
 */
package app.torvetro.arac.gosterge

data class Durum(
    val paket: String = "",
    val ekran: Int = -1,
    val w: Int = 0,
    val h: Int = 0,
    val hata: String = "",
    val uyku: Boolean = false,
    val bilgiVar: Boolean = false,
) {
    val isValid: Boolean get() = ekran > 0 && paket.isNotEmpty()
}
