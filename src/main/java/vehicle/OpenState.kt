package vehicle

/**
 * The park state MultiHolder.mergeSession keeps between samples: its [code], when it started and its
 * first charge/kWh points (startLatitude/startLongitude), the flags so far, the last sample time and
 * charge/kWh points, and whether it is an open (reportable) state.
 */
data class OpenState(
    val code: String,
    val startedAt: Long,
    val startLatitude: Double?,
    val startLongitude: Double?,
    val flags: Int,
    val updatedAt: Long,
    val latitude: Double?,
    val longitude: Double?,
    val active: Boolean,
)
