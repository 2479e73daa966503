package app.actions

/**
 * Each field may be null on its own, independently of the others.
 */
data class SimReading(
    val phone: Boolean?,
    val simSpecific: Int?,
    val global: Int?,
    val subId: Int?
)
