package app.climate.theme

import androidx.compose.animation.core.spring
import kotlin.math.abs

/** Jumps straight to [targetValue] when [immediate] is set or the change is tiny, otherwise animates with a spring. */
suspend fun AnimatedGaugeEffect(immediate: Boolean, targetValue: Float, animatable: FloatAnimatable) {
    if (immediate || abs(targetValue - animatable.value) < 0.005f) {
        animatable.snapTo(targetValue)
    } else {
        // Damping ratio 1.0 is critically damped, so the gauge settles on the target without
        // overshooting.
        animatable.targetValue(
            targetValue = targetValue,
            animationSpec = spring(dampingRatio = 1.0f, stiffness = 200.0f)
        )
    }
}
