package vehicle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** One acceleration reading: longitudinal acceleration in g, and its time. */
data class MotionSample(val g: Double, val timeMs: Long)

/** The latest acceleration reading; null before the first. */
data class MotionState(val latest: MotionSample? = null)

/** Acceleration derived from successive speed readings (km/h), as the driving panel shows it. */
object MotionStore {
    private val state = MutableStateFlow(MotionState())
    val motion: StateFlow<MotionState> = state.asStateFlow()
    private var lastSpeed: Double? = null
    private var lastTime = 0L

    /** Feeds a speed reading; the change since the previous one becomes the acceleration in g. */
    fun onSpeed(kmh: Double, timeMs: Long) {
        val prev = lastSpeed
        if (prev != null && timeMs > lastTime) {
            val ms2 = (kmh - prev) / 3.6 / ((timeMs - lastTime) / 1000.0)
            state.value = MotionState(MotionSample(ms2 / 9.80665, timeMs))
        }
        lastSpeed = kmh
        lastTime = timeMs
    }
}
