/*
 * Drives a gauge value over time in a loop that never returns. While movesEnabled is false and the
 * speed is nonzero, it steps the value once per frame. Otherwise it snaps the value to the rounded
 * reset value and polls every 250 ms. GaugeAnimationJob adapts this loop to a suspend block taking
 * a CoroutineScope.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
suspend fun runGaugeAnimationJob(
    allItems: MutableFloatState,
    movesEnabled: Boolean,
    hasPermissions: MutableState<Float>,
    reset: MutableState<Float>,
    hasPlayers: MutableFloatState
): Nothing {
    // startSpeed and startTime are handed to each HueAnimationLambda, so values it writes carry
    // over to later frames.
    val startSpeed = Ref.FloatRef()
    startSpeed.element = allItems.floatValue
    val startTime = Ref.LongRef()
    while (true) {
        val speed = hasPermissions.value
        if (!movesEnabled && speed != 0.0f) {
            val frameCallback = HueAnimationLambda(startTime, hasPlayers, speed, startSpeed, reset, allItems)
            coroutineContext.monotonicFrameClock.withFrameNanos(frameCallback)
            // After a frame, the wait comes from GaugeMath.remainingDuration, given the start time
            // and the current time in milliseconds and 50 as its third value.
            delay(GaugeMath.remainingDuration(startTime.element / 1000000L, System.nanoTime() / 1000000L, 50L))
        } else {
            // Leaving animation clears the start time and takes the reset value as the next start
            // speed.
            startTime.element = 0L
            startSpeed.element = reset.value
            val targetSpeed = GaugeMath.roundToStep(startSpeed.element)
            // The value is written only on a real change, so an equal rounded value does not
            // invalidate readers of allItems.
            if (targetSpeed != allItems.floatValue) {
                allItems.floatValue = targetSpeed
            }
            delay(250L)
        }
    }
}

/**
 * [runGaugeAnimationJob] as the block ProgressUpdateJob repeats while started: [level] follows [reset], [phase]
 * advances at [speed] unless [still]. The states come from rememberUpdatedState (mutable states read only).
 */
class GaugeAnimationJob(
    private val level: MutableFloatState,
    private val still: Boolean,
    private val speed: androidx.compose.runtime.State<Any?>,
    private val reset: androidx.compose.runtime.State<Any?>,
    private val phase: MutableFloatState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The casts assume that speed and reset hold Float values.
        runGaugeAnimationJob(level, still, speed as MutableState<Float>, reset as MutableState<Float>, phase)
    }
}
