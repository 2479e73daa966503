/*
 * Runs a gauge refresh loop: it polls every 250 ms until the gate reaches 0.5 or a wakeup is
 * requested, runs one frame through a FrameUpdater on the coroutine's frame clock, then sleeps for
 * the delay GaugeMath.clampOffset derives from the last frame time, the current time and the stats
 * level's interval. The loop only ends by cancellation.
 */
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package app.dashboard

import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableFloatStateOf
import app.torvetro.ui.GaugeMath
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import render.LoadLevels

class GaugeAnimator {
    var displayedValue: Float = 0f
    var lastTimeNanos: Long = 0L
    var targetValue: Float = 0f

    val animatedSpeed = mutableFloatStateOf(0f)
    val animatedPower = mutableFloatStateOf(0f)
    val animatedTorque = mutableFloatStateOf(0f)

    suspend fun runAnimation(
        gate: () -> Float,
        wakeup: () -> Boolean,
        consumer: () -> Any?,
        statsLevel: Long,
    ) {
        // Shared with FrameUpdater; it is read in milliseconds after each frame and reset to 0
        // while idle.
        val lastFrameTime = Ref.LongRef()
        while (true) {
            var value = 0f
            var isActive = false
            // Idle until the gate opens or a wakeup is requested.
            while (true) {
                value = gate()
                // Example: a gate value of 0.5 counts as active, while 0.49 does not.
                isActive = value >= 0.5f
                if (isActive || wakeup()) break
                lastFrameTime.element = 0L
                displayedValue = 0f
                delay(250L)
            }

            val frameUpdater = FrameUpdater(lastFrameTime, this, isActive, value, consumer)
            coroutineContext.monotonicFrameClock.withFrameNanos(frameUpdater)

            val targetTimeMs = GaugeMath.clampOffset(
                lastFrameTime.element / 1000000L,
                System.nanoTime() / 1000000L,
                LoadLevels.intervalFor(statsLevel)
            )
            delay(targetTimeMs)
        }
    }
}
