package app.dashboard

/** Current gauge readings: speed, power in kW, left/right turn signals and brake. */
data class KadranAnlik(
    val hiz: Float? = null,
    val gucKw: Float? = null,
    val sol: Boolean = false,
    val sag: Boolean = false,
    val fren: Boolean = false,
)
