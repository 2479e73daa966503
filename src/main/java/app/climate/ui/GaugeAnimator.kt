/*
 * Springs the shared animatable to 1 with damping 0.86 and stiffness 400, suspending until it
 * settles or is interrupted.
 */
package app.climate.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

class GaugeAnimator(private val animatable: Animatable<Float, AnimationVector1D>) {
    suspend fun animate() {
        animatable.animateTo(1f, animationSpec = spring(dampingRatio = 0.86f, stiffness = 400f))
    }
}
