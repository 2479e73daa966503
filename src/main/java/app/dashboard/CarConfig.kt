package app.dashboard

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import app.torvetro.ui.GaugeMath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Advances [scan] on animation frames while the value from [speed] is at least 0.5,
 * pausing between frames via [GaugeMath.clampOffset] with a 50 ms step.
 * Below 0.5 it rests and checks again every 250 ms. Does nothing when [active] is false.
 */
internal fun scanLoop(
    active: Boolean,
    speed: State<() -> Float>,
    scan: MutableFloatState,
    base: Float,
): suspend CoroutineScope.() -> Unit = loop@{
    if (!active) return@loop
    var lastFrameNanos = 0L
    while (true) {
        val currentSpeed = speed.value()
        if (currentSpeed < 0.5f) {
            // Clearing the timestamp makes the first frame after a rest only record time, so the
            // rest is not counted as movement.
            lastFrameNanos = 0L
            delay(250L)
            continue
        }
        withFrameNanos { frameNanos ->
            if (lastFrameNanos != 0L) {
                val seconds = (frameNanos - lastFrameNanos) / 1_000_000_000f
                // Wraps non-negative values into 0..1; for example, 0.016 s at speed 2 with base
                // 0.5 adds 0.016.
                scan.floatValue = (scan.floatValue + seconds * currentSpeed * base) % 1f
            }
            lastFrameNanos = frameNanos
        }
        delay(GaugeMath.clampOffset(lastFrameNanos / 1_000_000L, System.nanoTime() / 1_000_000L, 50L))
    }
}
