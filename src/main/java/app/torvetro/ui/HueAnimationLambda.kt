/*
 * Supplies one of two Compose animation callbacks from a single class. The first is a
 * lifecycle-start effect that hands its values to LifecycleStopCleanup. The second is a per-frame
 * step that advances a hue and eases a level. Fields are shared between the modes by position, so
 * the constructor used decides how invoke casts each one.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Holds two lambdas: [mode] 0 is a LifecycleStartEffect body returning its stop/dispose cleanup,
 * [mode] 1 advances the hue and the smoothed level once per frame.
 */
class HueAnimationLambda private constructor(
    private val mode: Int,
    private val scopeOrLastFrame: Any,
    private val valueState: MutableState<*>,
    private val animationOrLevel: Any,
    private val hueState: MutableState<*>,
    private val speed: Float,
    private val stateRef: Any,
) : (Any?) -> Any {
    /**
     * Mode 0. Here invoke must receive a LifecycleStartStopEffectScope and returns the
     * LifecycleStopCleanup built from these values.
     */
    constructor(
        scope: CoroutineScope,
        valueState: MutableState<*>,
        animation: androidx.compose.animation.core.Animatable<*, *>,
        hueState: MutableState<*>,
        speed: Float,
        stateRef: MutableState<*>,
    ) : this(0, scope, valueState, animation, hueState, speed, stateRef)

    /**
     * Mode 1. Here invoke must receive a frame time in nanoseconds as a Long, and lastFrame and
     * level keep their values between frames through their refs.
     */
    constructor(
        lastFrame: Ref.LongRef,
        hueState: MutableFloatState,
        speed: Float,
        level: Ref.FloatRef,
        valueState: MutableState<*>,
        levelState: MutableFloatState,
    ) : this(1, lastFrame, valueState, levelState, hueState, speed, level)

    override operator fun invoke(arg: Any?): Any =
        when (mode) {
            0 ->
                LifecycleStopCleanup(
                    arg as LifecycleStartStopEffectScope,
                    scopeOrLastFrame as CoroutineScope,
                    valueState,
                    animationOrLevel as androidx.compose.animation.core.Animatable<*, *>,
                    hueState,
                    speed,
                    stateRef as MutableState<*>,
                )
            else -> {
                val frameTime = arg as Long
                val lastFrame = scopeOrLastFrame as Ref.LongRef
                // A stored value of 0 marks the first frame, so lastFrame must start at zero.
                val previous = lastFrame.element
                // Seconds since the previous frame; zero on the first frame.
                val elapsed =
                    if (previous == 0L) {
                        0f
                    } else {
                        (frameTime - previous) / 1E9f
                    }
                val hue = hueState as MutableFloatState
                val current = hue.floatValue
                // Elapsed time is capped at 0.25 s so a long pause cannot jump the hue, and the
                // hue wraps modulo 6. For example, hue 5.9 with speed 2 and 0.1 s elapsed gives
                // 6.1 % 6 = 0.1.
                val next = (elapsed.coerceIn(0f, 0.25f) * speed + current) % 6f
                // Kotlin's % keeps the sign of the dividend. A negative speed can therefore give a
                // negative result, which is shifted back into 0..6.
                hue.floatValue = if (next < 0f) next + 6f else next
                val level = stateRef as Ref.FloatRef
                // The raw level moves toward valueState's current value through smoothToward at
                // rate 0.45. The state value must be a Number, or the cast throws.
                level.element =
                    smoothToward(level.element, (valueState.value as Number).toFloat(), elapsed, 0.45f)
                val eased = easeLevel(level.element)
                val levelState = animationOrLevel as MutableFloatState
                // Only an eased level that differs from the current one is written back to the
                // state.
                if (eased != levelState.floatValue) levelState.floatValue = eased
                // The frame time is stored last, so the next frame measures its gap from this one.
                lastFrame.element = frameTime
                Unit
            }
        }
}
