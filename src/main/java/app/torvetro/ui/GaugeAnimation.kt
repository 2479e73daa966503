package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

/**
 * Gauge ibresinin yerlesim animasyonu.
 *  - [animating] true ise iki bayrak sifirlanir; [skipSweep] degilse ibre 1100 ms'de [target]'a gider.
 *  - Degilse ve ibre [target]'ta duruyorsa ([skipFlybackWidget] haric) [initial]'a atlar.
 */
internal suspend fun gaugeAnimation(animating: MutableState<Boolean>, anim: Animatable<Float, AnimationVector1D>, target: Float, flagA: MutableState<Boolean>, flagB: MutableState<Boolean>, skipFlybackWidget: Boolean, initial: Float, skipSweep: Boolean) {
    if (animating.value) {
        // Both flags are reset before the sweep starts, so they already read false while animateTo
        // suspends.
        flagA.value = false
        flagB.value = false
        if (!skipSweep) anim.animateTo(target, tween(durationMillis = 1100, easing = androidx.compose.animation.core.FastOutSlowInEasing))
    } else if (anim.value == target && !skipFlybackWidget) {
        // Reached only when the needle sits exactly on target, so a needle stopped partway is left
        // alone.
        anim.snapTo(initial)
    }
}
