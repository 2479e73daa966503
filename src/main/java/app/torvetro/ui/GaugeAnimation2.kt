/*
 * Runs one step of a two-part gauge animation. Expanding resets the visible, pressed and time
 * state, returns the primary animatable to initialValue, then shows the secondary one. Collapsing
 * hides the secondary one and may sweep the primary toward the source value.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

private class GaugeAnimation2(
    private val flags: BooleanArray,
    private val expanded: Boolean,
    private val reduced: Boolean,
    private val primary: Animatable<Float, AnimationVector1D>,
    private val initialValue: Float,
    private val secondary: Animatable<Float, AnimationVector1D>,
    private val sourceState: MutableState<Float>,
    private val visible: MutableState<Boolean>,
    private val pressed: MutableState<Boolean>,
    private val timeMillis: MutableState<Long>,
    private val enabled: MutableState<Boolean>,
) {
    private var lastValue = 0f

    suspend fun run(coroutineScope: CoroutineScope) {
        // The flag is cleared at once, so only the run that finds it set counts as the first.
        val firsttime = flags[0]
        flags[0] = false
        if (expanded) {
            visible.value = false
            pressed.value = false
            timeMillis.value = 0L
            // Reduced motion, the enabled flag or a first run each make the secondary appear at
            // once instead of over 700 ms.
            val sec = reduced || enabled.value || firsttime
            if (primary.value != initialValue) {
                coroutineScope.launch { primary.snapTo(initialValue) }
            }
            // Birincil göstergenin hedefe oturmasını en fazla 2 sn bekle.
            withTimeoutOrNull(2000L) {
                snapshotFlow { primary.value }.first { it == initialValue }
            }
            // The wait may time out before the launched snap lands, so snap again here.
            if (primary.value != initialValue) {
                primary.snapTo(initialValue)
            }
            secondary.animateTo(1f, tween(if (sec) 0 else 700))
        } else {
            // Stops early if the secondary is already hidden, or after hiding it, if the primary
            // is off initialValue.
            if (secondary.value > 0f) {
                secondary.animateTo(0f, tween(if (reduced) 0 else 450))
            } else {
                return
            }
            if (primary.value != initialValue) {
                return
            }
            lastValue = sourceState.value
            val f = gaugeAnimationTarget(primary.value, lastValue)
            primary.animateTo(f, tween(if (reduced) 0 else 1100, easing = FastOutSlowInEasing))
            // Ends on the source value, whatever target the sweep used.
            primary.snapTo(lastValue)
        }
    }
}
