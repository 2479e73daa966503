/*
 * Runs one pulse when enabled: the value jumps to 1, holds for 1200 ms, then animates to 0 over a
 * 1400 ms tween, about 2.6 s in all. When disabled the value is left as it is.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PulseAnimationJob(
    val enabled: Boolean,
    val pulseController: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) return
        pulseController.snapTo(1f)
        delay(1200L)
        pulseController.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 1400)
        )
    }
}
