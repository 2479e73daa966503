package app.climate.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

/** [animatable]'ı yaylı bir animasyonla 1f değerine götürür. */
internal class AnimationRunner(
    private val animatable: Animatable<Float, *>
) {
    /**
     * A damping ratio below 1 lets the value overshoot 1f slightly before settling.
     */
    suspend fun animate() {
        animatable.animateTo(1f, spring(dampingRatio = 0.86f, stiffness = 400f))
    }
}
