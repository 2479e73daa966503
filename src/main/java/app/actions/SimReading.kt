package app.actions

/**
 * Each field may be null on its own, independently of the others.
 */
data class Okuma(
    val telefon: Boolean?,
    val simOzel: Int?,
    val global: Int?,
    val subId: Int?
)
