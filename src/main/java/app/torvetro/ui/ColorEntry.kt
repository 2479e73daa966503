/*
 * Immutable data record whose hex value is nullable, so an entry may carry none.
 */
package app.torvetro.ui

data class Renk(
    val anahtar: String,
    val adlar: Map<String, String>,
    val hex: Int?,
    val kimlik: String,
)
