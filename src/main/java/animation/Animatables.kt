package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** AnimatableKt under the name its callers use. */
object Animatables {
    @JvmStatic
    fun animatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
