/*
 * Drives a gauge needle's Animatable. While enabledState is on, it clears the locked and pending
 * flags and jumps to targetValue. Otherwise it animates a needle resting at targetValue over to
 * threshold.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.FastOutSlowInEasing
import app.climate.theme.Dimens

internal class GaugeNeedleAnimation(
    private val isLocked: Boolean,
    private val isHidden: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
    private val threshold: Float,
    private val isInstant: Boolean,
    private val enabledState: MutableState<Boolean>,
    private val lockedState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
) {
    suspend fun animate() {
        val itemSize = Dimens.itemSize
        if (enabledState.value) {
            lockedState.value = false
            pendingState.value = false
            if (!isLocked && !isHidden) animatable.snapTo(targetValue)
            return
        }

        // Continues only when the needle already sits exactly at targetValue and isn't hidden.
        if (animatable.value != targetValue || isHidden) return

        val wrapped = Dimens.wrapDegrees(animatable.value, threshold)
        val duration = if (isInstant) 0 else 1100
        val spec = tween<Float>(duration, easing = androidx.compose.animation.core.FastOutSlowInEasing)
        // animateTo suspends until the tween ends, taking 1100 ms or 0 when instant. The snap then
        // leaves the value at exactly threshold, whatever wrapDegrees returned, and it does not
        // run if the animation is cancelled.
        animatable.animateTo(wrapped, spec)
        animatable.snapTo(threshold)
    }
}
