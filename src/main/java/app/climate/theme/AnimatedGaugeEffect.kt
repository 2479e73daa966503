package app.climate.theme

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlin.math.abs

/** Jumps straight to [targetValue] when [immediate] is set or the change is tiny, otherwise animates with a spring. */
suspend fun AnimatedGaugeEffect(immediate: Boolean, targetValue: Float, animatable: Animatable<Float, AnimationVector1D>) {
    if (immediate || abs(targetValue - animatable.value) < 0.005f) {
        animatable.snapTo(targetValue)
    } else {
        // Damping ratio 1.0 is critically damped, so the gauge settles on the target without
        // overshooting.
        animatable.animateTo(
            targetValue = targetValue,
            animationSpec = spring(dampingRatio = 1.0f, stiffness = 200.0f)
        )
    }
}
