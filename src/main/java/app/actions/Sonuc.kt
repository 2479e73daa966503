/*
 * Pairs an optional Paket with an error, region, duration and code.
 */
package app.actions

data class Sonuc(
    val paket: Paket?,
    val hata: String?,
    val bolge: String? = null,
    val sureMs: Long = 0,
    val kodTani: String? = null,
)
