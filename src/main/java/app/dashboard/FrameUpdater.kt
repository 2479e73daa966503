/*
 * Called with a frame time in nanoseconds, it advances the values held in a shared GaugeAnimator
 * by the time elapsed since the previous call, and that previous time is kept in a LongRef. The
 * first call only records the time. After that, the displayed value eases toward targetScale, two
 * accumulators integrate over time, and torque follows getTargetWidth in rounded steps.
 */
package app.dashboard

import app.torvetro.ui.GaugeMath
import kotlin.jvm.internal.Ref

class FrameUpdater(
    private val lastFrameTime: Ref.LongRef,
    private val animationState: GaugeAnimator,
    private val animate: Boolean,
    private val targetScale: Float,
    private val getTargetWidth: () -> Number,
) : (Long) -> Int {

    override fun invoke(frameTimeNanos: Long): Int {
        val lastTime = lastFrameTime.element
        if (lastTime != 0L) {
            // dt is in seconds and capped at 0.2, so a 2 s gap between frames advances the values
            // as if only 0.2 s had passed.
            val dt = ((frameTimeNanos - lastTime) / 1e9f).coerceAtMost(0.2f)
            val targetDisplayed = when {
                !animate -> 0f
                // A displayed value at or below zero jumps straight to targetScale instead of
                // easing up from zero.
                animationState.displayedValue <= 0f -> targetScale
                else -> GaugeMath.smoothApproach(animationState.displayedValue, targetScale, dt, animationDuration = 0.35f)
            }
            animationState.displayedValue = targetDisplayed
            if (animate) {
                // The displayed value divided by 3.6 is integrated over dt and wrapped at 100000,
                // so a value of 72 adds 20 per second.
                val speedKmh = animationState.displayedValue / 3.6f
                animationState.animatedSpeed.floatValue = (animationState.animatedSpeed.floatValue + speedKmh * dt) % 100000f
            }
            // This grows by the elapsed seconds and wraps at 36000, whatever the value of animate.
            animationState.animatedPower.floatValue = (animationState.animatedPower.floatValue + dt) % 36000f
            if (animate) {
                animationState.targetValue = GaugeMath.smoothApproach(animationState.targetValue, getTargetWidth().toFloat(), dt, animationDuration = 0.6f)
            }
            // The torque state is written only when the rounded value changes.
            val stepped = roundToStep(animationState.targetValue)
            if (stepped != animationState.animatedTorque.floatValue) {
                animationState.animatedTorque.floatValue = stepped
            }
        }
        lastFrameTime.element = frameTimeNanos
        return animationState.lastTimeNanos++.toInt()
    }
}
