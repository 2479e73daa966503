/*
 * Suspends indefinitely, driving per-frame updates for dial parts that have motion. Each pass
 * resolves one speed per part from its Spin or DragOffset speed expression against the current
 * theme value. If any speed is non-negligible, it awaits a frame with a LambdaDispatcher callback
 * that receives the speeds, the shared frame-time holders and the cache layer. It then delays by a
 * clamped amount in milliseconds. When every speed is negligible, it idles in 250 ms steps. The
 * loop ends only when the calling coroutine is cancelled.
 */
package app.dial

import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.transfer.LambdaDispatcher
import app.torvetro.ui.GaugeMath
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import render.LoadLevels

internal suspend fun runMotionLoop(
    anim: Boolean,
    affectedElements: List<DataSource2>,
    theme: MutableState<DashValueFormatter?>,
    lastFrameTime: FloatArray,
    bitmapCacheLayer: MutableLongState
) {
    // Returns at once when animation is off or there are no parts, so no loop is started.
    if (!anim || affectedElements.isEmpty()) return
    
    // Shared with the frame callback, which records the frame time in it
    val lastFrameNanos = Ref.LongRef()
    while (true) {
        // Speeds are recomputed on every pass, so a change in theme.value takes effect on the next
        // iteration. The list lines up index by index with affectedElements.
        val speedValues = affectedElements.map { part ->
            when (val motion = part.snapshot.motion) {
                is Spin -> ChannelCloser.Companion.resolveSpeed(motion.speed, theme.value, null)
                is DragOffset -> ChannelCloser.Companion.resolveSpeed(motion.speed, theme.value, null)
                // A part without motion contributes 0 so the speed list stays aligned with the
                // parts.
                null -> 0f
            }
        }

        // The test uses absolute values. Speeds [0, 0.00005] take the idle branch, while [0, -0.5]
        // waits for a frame.
        if (speedValues.any { kotlin.math.abs(it) >= 0.0001f }) {
            withFrameNanos(
                LambdaDispatcher(
                    lastFrameNanos,
                    lastFrameTime,
                    speedValues,
                    bitmapCacheLayer,
                    affectedElements,
                    1
                )
            )

            // Both timestamps are converted from nanoseconds to milliseconds before being passed
            // to GaugeMath.clampOffset along with the frame interval, which defaults to 50.
            delay(
                GaugeMath.clampOffset(
                    lastFrameNanos.element / 1000000,
                    System.nanoTime() / 1000000,
                    LoadLevels.stats.frameInterval(50L)
                )
            )
        } else {
            // While idle, the shared frame time is cleared and the speeds are rechecked every 250
            // ms.
            lastFrameNanos.element = 0L
            delay(250L)
        }
    }
}
