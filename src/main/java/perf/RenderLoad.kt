package perf

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * How hard the main thread renders, 0 (smooth) to 4 (under 10 frames a second), from the longest gap between
 * frames over each second (Choreographer frame callbacks): up to 20 ms 0, 34 ms 1, 50 ms 2, 100 ms 3, more 4.
 * Measuring starts with a read of [level] and runs while [level] is collected.
 */
object RenderLoad {
    private val state = MutableStateFlow(0)

    @Volatile
    private var started = false

    val level: StateFlow<Int>
        get() {
            start()
            return state
        }

    private var lastFrameNs = 0L
    private var windowStartNs = 0L
    private var longestNs = 0L

    private val callback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            if (lastFrameNs != 0L) longestNs = maxOf(longestNs, frameTimeNanos - lastFrameNs)
            lastFrameNs = frameTimeNanos
            if (windowStartNs == 0L) windowStartNs = frameTimeNanos
            if (frameTimeNanos - windowStartNs >= 1_000_000_000L) {
                val ms = longestNs / 1_000_000L
                state.value = when {
                    ms <= 20L -> 0
                    ms <= 34L -> 1
                    ms <= 50L -> 2
                    ms <= 100L -> 3
                    else -> 4
                }
                longestNs = 0L
                windowStartNs = frameTimeNanos
            }
            if (state.subscriptionCount.value > 0) {
                Choreographer.getInstance().postFrameCallback(this)
            } else {
                started = false
                lastFrameNs = 0L
                windowStartNs = 0L
                longestNs = 0L
            }
        }
    }

    private fun start() {
        if (started) return
        started = true
        Handler(Looper.getMainLooper()).post { Choreographer.getInstance().postFrameCallback(callback) }
    }
}
