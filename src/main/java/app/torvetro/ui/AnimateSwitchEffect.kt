/*
 * Snaps an animated float straight to a new value, with no animation, while configuration options
 * are showing. It first clears recommendBefore. When showConfigurationOptions is false, run
 * changes nothing.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal class AnimateSwitchEffect(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val isComplex: MutableState<Boolean>,
    private val dpToPixels: Float,
    private val configurationScreenClassName: MutableState<Float>,
    private val showConfigurationOptions: MutableState<Boolean>,
    private val recommendBefore: MutableState<Boolean>,
) {
    suspend fun run() {
        if (showConfigurationOptions.value) {
            recommendBefore.value = false
            // isComplex chooses the target: dpToPixels when true, otherwise the current value held
            // in configurationScreenClassName.
            val target =
                if (isComplex.value) {
                    dpToPixels
                } else {
                    configurationScreenClassName.value
                }
            // snapTo stops any animation already running on animatable before it sets the value.
            animatable.snapTo(target)
        }
    }
}
