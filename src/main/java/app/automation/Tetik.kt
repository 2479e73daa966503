/*
 * Immutable record pairing a tur string with a Sinyal and an optional hedef.
 */
package app.automation

data class Tetik(
    val tur: String,
    val sinyal: Sinyal,
    val hedef: Int?,
)
