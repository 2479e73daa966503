/*
 * Animates a gauge Animatable back to targetValue only when nothing holds it. That means the
 * pressed, dragging, focused and settling states are all off and no animation is already running.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.FastOutSlowInEasing
import app.climate.theme.Dimens

internal class GaugeResetAnimation(
    private val isDragging: MutableState<Boolean>,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val targetValue: Float,
    private val isInstant: Boolean,
    private val isPressed: MutableState<Boolean>,
    private val isFocused: MutableState<Boolean>,
    private val isSettling: MutableState<Boolean>,
) {
    suspend fun reset() {
        val itemSize = Dimens.itemSize
        if (isPressed.value || isDragging.value || isFocused.value || isSettling.value || animatable.isRunning) return

        val cache = DayNightTiles.memoryCache
        // Angles are compared by DayNightTiles.degreeToIndex, so a value and target that give the
        // same index count as already there, and nothing moves.
        val qAngle = DayNightTiles.degreeToIndex(animatable.value)
        val tAngle = DayNightTiles.degreeToIndex(targetValue)
        if (qAngle == tAngle) return

        val wrapped = Dimens.wrapDegrees(animatable.value, targetValue)
        val durationMillis = if (isInstant) 0 else 900
        val spec = tween<Float>(durationMillis, easing = androidx.compose.animation.core.FastOutSlowInEasing)
        // After the 900 ms tween (0 when instant) toward the wrapped value, the snap sets the
        // value to exactly targetValue.
        animatable.animateTo(wrapped, spec)
        animatable.snapTo(targetValue)
    }
}
