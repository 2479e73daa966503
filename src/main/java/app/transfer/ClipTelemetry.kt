package app.transfer

import app.recording.ReasonGrouper

/**
 * A clip's telemetry side file as the overlay reads it: the recording start ([timestamp], epoch ms,
 * or null), the rows sorted by time ([points]), the fast track (throttle, brake, steering, signal,
 * hazard) and the slow track (seat belt, headlights).
 */
class ClipTelemetry(
    val timestamp: Long?,
    val points: List<TelemetrySample>,
    val speedHistoryMetrics: FastTrack?,
    val tempHistoryMetrics: SlowTrack?,
) {
    /** Index of the last row at or before [time] (ms in the clip), or -1 when there is none. */
    fun findIndex(time: Double): Int {
        var low = 0
        var high = points.size - 1
        var found = -1
        while (low <= high) {
            val mid = (low + high) ushr 1
            if (points[mid].a <= time) {
                found = mid
                low = mid + 1
            } else {
                high = mid - 1
            }
        }
        return found
    }

    companion object {
        /**
         * STAND-IN: the sampling steps (ms) a track may declare in "adimMs". The writer of the side
         * file is not in the tree, so the set is chosen here: whole divisions of a second for the
         * fast track and whole seconds for the slow one.
         */
        val allowedStepMs: Set<Double> = setOf(100.0, 200.0, 250.0, 500.0, 1000.0, 2000.0, 5000.0)

        /**
         * Event subtypes ("alt") that mark a clip: the sentry subtypes of a recording reason
         * (kisi, hayvan, arac, hareket), the same set the recording reasons are grouped by.
         */
        val eventTypes: Set<String> = ReasonGrouper.REASON_SUBTYPES.toSet()
    }
}
