package app.climate.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The recent apps panel's entrance, as a graphics layer block: while [pulse] springs from 0 to 1
 * (AnimationRunner) the panel fades in and grows from 96% to full size. [kind] is the caller's
 * variant number (1, the panel); every kind draws the same.
 */
class PulseAnimationBlock(private val pulse: Animatable<Float, *>, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val value = pulse.value
        scope.alpha = value.coerceIn(0f, 1f)
        val scale = 0.96f + 0.04f * value
        scope.scaleX = scale
        scope.scaleY = scale
    }
}
