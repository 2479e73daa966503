package app.climate.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun animateScaleUp(scaleAnim: Animatable<Float, AnimationVector1D>) {
    // A damping ratio below 1 lets the scale overshoot 1 slightly before settling.
    scaleAnim.animateTo(1f, spring(dampingRatio = 0.85f, stiffness = 400f))
}
