/*
 * Pairs a warning's text with the bluetoothaGit flag; equality compares both.
 */
package app.automation2

data class Uyari(
    val metin: String,
    val bluetoothaGit: Boolean,
)
