package app.torvetro.ui

import androidx.compose.runtime.mutableStateOf
import app.enginesound.PlaybackState2
import app.enginesound.MediaHelper.estimatePosition
import app.enginesound.MediaHelper.fractionToMs
import kotlin.math.abs

/** Gecen sureye gore tahmini oynatma pozisyonunu hesaplar. */
class EstimateTracker {
    @JvmField val speedOverride = mutableStateOf<Float?>(null)
    @JvmField val timeOverride = mutableStateOf<Long?>(null)
    @JvmField var baseTime = 0L

    /** The time a seek was sent, under the name the seek gesture writes ([baseTime]). */
    var lastUpdate: Long
        get() = baseTime
        set(value) { baseTime = value }

    /** The position a seek was sent to, under the name the seek gesture writes ([timeOverride]). */
    val durationState get() = timeOverride
    fun estimate(state: PlaybackState2, sensor: Long, nowMs: Long): Long {
        val spd = speedOverride.value
        val bFrac = timeOverride.value
        // A non-null speedOverride is converted as a fraction of durationMs and overrides
        // everything else.
        return if (spd != null) {
            fractionToMs(spd, state.durationMs)
        } else if (bFrac != null && nowMs - baseTime in 0L until 2500L) {
            val est = estimatePosition(
                bFrac,
                baseTime,
                nowMs,
                state.speed,
                state.playing,
                state.durationMs
            )
            // The estimate wins only when off by over 3 s: sensor 10000, estimate 14000 gives
            // 14000.
            if (abs(sensor - est) > 3000) est else sensor
        } else {
            sensor
        }
    }
}
