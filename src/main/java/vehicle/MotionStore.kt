package vehicle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** One acceleration reading: longitudinal acceleration in g, and its time. */
data class MotionSample(val g: Double, val timeMs: Long)

/** The latest acceleration reading; null before the first. */
data class MotionState(val latest: MotionSample? = null)

/** The latest acceleration reading, as the driving panel shows it; the read loop feeds it ([update]). */
object MotionStore {
    private val state = MutableStateFlow(MotionState())
    val motion: StateFlow<MotionState> = state.asStateFlow()

    /** Keeps the car's longitudinal acceleration reading [g] (the read plan's "speed.getAccelerateValue"), read at [timeMs], as the latest. */
    fun update(g: Double, timeMs: Long) {
        state.value = MotionState(MotionSample(g, timeMs))
    }
}
