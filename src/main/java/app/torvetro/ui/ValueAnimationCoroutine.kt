/*
 * Animates animatable toward a target that wrapTarget derives from its current value and
 * targetValueState, then snaps exactly to targetValueState.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

class ValueAnimationCoroutine(
    private val targetValueState: MutableState<Float>,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val animateState: MutableState<Boolean>,
) {
    suspend fun run() {
        val currentValue = targetValueState.value
        val rawTarget = animatable.value
        val wrappedTarget = AppCaptureSettings.Companion.wrapTarget(rawTarget, currentValue)
        // The tween lasts 0 ms when animateState is true, which makes the move immediate, and 900
        // ms otherwise.
        val animationSpec = tween<Float>(
            durationMillis = if (animateState.value) 0 else 900
        )
        // Animate towards the adjusted target, then settle on the exact value.
        animatable.animateTo(wrappedTarget, animationSpec)
        animatable.snapTo(currentValue)
    }
}
