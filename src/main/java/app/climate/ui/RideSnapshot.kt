package app.climate.ui

/**
 * Bir anın sürüş özeti: zaman damgası (ms) ve mesafe (km).
 */
data class RideSnapshot(
    val timestampMs: Long,
    val distanceKm: Double?,
) {
    /**
     * Logs show the label Iceride, not the class name.
     */
    override fun toString(): String = "Iceride(ms=$timestampMs, km=$distanceKm)"
}
