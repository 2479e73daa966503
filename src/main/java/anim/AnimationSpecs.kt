package anim

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/** AnimationSpecKt under the name its callers use. */
object AnimationSpecs {
    /** tween with its compiled default mask over durationMillis, delayMillis and easing. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> =
        m.f_2.n(durationMillis, delayMillis, easing, mask)
}
