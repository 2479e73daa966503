/*
 * Settles an Animatable once a drag ends. With state false and a nonzero velocity, it first runs
 * an exponential decay, then snaps to a multiple of 5 over 120 ms. If cmd is true, it then saves
 * the theme with its top mode updated.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.torvetro.common.TopModeUpdater
import kotlinx.coroutines.CoroutineScope

class SpeedAnimator(
    private val state: MutableState<Boolean>,
    private val velocity: Float,
    private val value: Animatable<Float, AnimationVector1D>,
    private val cmd: MutableState<Boolean>,
    private val ctx: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When state is true or velocity is zero, the decay is skipped and only the snap runs.
        if (!state.value && velocity != 0f) {
            value.animateDecay(velocity, exponentialDecay(frictionMultiplier = 1.6f, absVelocityThreshold = 0.1f))
        }
        // Son değer 5'in katına yuvarlanır.
        value.animateTo(
            Math.round(value.value / 5) * 5f,
            tween(durationMillis = 120),
        )
        if (cmd.value) {
            // The updater is built only after both animations have finished, so it receives the
            // settled Animatable.
            val update: (TopMode) -> TopMode = TopModeUpdater(value, 3)
            val f = ThemeStore.current()
            // The current theme is read fresh and saved as a copy with only top replaced, tagged
            // kullanici.
            ThemeStore.save(ctx, f.copy(top = update(f.top)), "kullanici")
        }
    }
}
