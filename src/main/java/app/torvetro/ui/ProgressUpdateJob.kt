/*
 * Keeps a gauge level in step with progress, either once or for as long as the lifecycle is
 * started. When disabled it stores the progress rounded by GaugeMath.roundToStep into level and
 * returns. Otherwise repeatOnLifecycle launches a GaugeAnimationJob each time the owner reaches
 * STARTED and cancels it when the owner drops below. That call suspends until the owner is
 * destroyed.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class ProgressUpdateJob(
    val enabled: Boolean,
    val level: MutableFloatState,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val progress: State<Any?>,
    val reversed: Boolean,
    val target: State<Any?>,
    val alpha: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) {
            val value = GaugeMath.roundToStep((progress.value as Number).toFloat())
            level.floatValue = value
            return
        }

        val item = GaugeAnimationJob(level, reversed, target, progress, alpha)
        lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, item)
    }
}
