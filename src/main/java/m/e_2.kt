package m

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector

/**
 * Animatable's animateTo with its compiled default mask, under the shrunk name of Animatable: a set
 * bit 2 keeps the initial velocity at the current velocity.
 */
object e_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun c(animatable: Animatable<*, *>, targetValue: Any?, animationSpec: AnimationSpec<*>, initialVelocity: Any?, mask: Int) {
        val target = animatable as Animatable<Any?, AnimationVector>
        val spec = animationSpec as AnimationSpec<Any?>
        if (mask and 4 != 0) target.animateTo(targetValue, spec) else target.animateTo(targetValue, spec, initialVelocity)
    }
}
