/*
 * Jumps the animation to limit when maxOpacity is set, and otherwise to the current onEmit number
 * as a Float; snapTo moves there instantly, with no animated transition.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

// --- Fonksiyon: EmitOpacityAnimation ---
suspend fun emitOpacityAnimation(
            anim: Animatable<Float, AnimationVector1D>,
            maxOpacity: MutableState<Boolean>,
            limit: Float,
            onEmit: MutableState<Number>
) {
    anim.snapTo(if (maxOpacity.value) limit else onEmit.value.toFloat())
}
