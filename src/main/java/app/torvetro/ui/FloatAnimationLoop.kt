/*
 * Waits five seconds, then animates the float to the target wrapDegrees derives from the animated
 * value and the state value, and finally snaps to the state value itself.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

class FloatAnimationLoop(private val ignoreWhenBusy: Boolean, private val valueState: MutableState<Float>, private val animatedValue: Animatable<Float, AnimationVector1D>, private val isInstant: Boolean, private val busyState: MutableState<Boolean>, private val timeoutState: MutableState<Number>) {
    suspend operator fun invoke() {
        // Returns at once when busy, when the timeout is zero, or when ignoreWhenBusy is set.
        if (busyState.value || timeoutState.value.toLong() == 0L || ignoreWhenBusy) return
        kotlinx.coroutines.delay(5_000)
        val current = valueState.value
        // isInstant turns the 1200 ms tween into a zero-length one.
        animatedValue.animateTo(animatedValue.value.wrapDegrees(current), androidx.compose.animation.core.tween(if (isInstant) 0 else 1200))
        // The snap replaces the wrapped target with the raw state value, so the stored value
        // equals the state.
        animatedValue.snapTo(current)
    }
}
