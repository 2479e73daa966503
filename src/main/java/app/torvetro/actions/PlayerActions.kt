package app.torvetro.actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.torvetro.ui.setFlagAndIncrement

/**
 * The player's top-bar taps; each keeps the controls shown (setFlagAndIncrement on [controlsShown] and
 * [interactions]). Kind 26: [target] is the info panel's shown state, which flips; kind 27: [target] is
 * the protect callback, which runs.
 */
class StateAction(
    private val target: Any?,
    private val controlsShown: MutableState<Any?>,
    private val interactions: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 26) {
            val shown = target as MutableState<Any?>
            shown.value = !(shown.value as Boolean)
        } else {
            (target as () -> Unit).invoke()
        }
        setFlagAndIncrement(controlsShown as MutableState<Boolean>, interactions)
    }
}

/**
 * The player's delete tap (kind 16): the first tap arms [confirmed] (the label asks again), the second
 * runs [action]; the controls stay shown.
 */
class ConfirmAction(
    private val action: () -> Unit,
    private val confirmed: MutableState<Any?>,
    private val controlsShown: MutableState<Any?>,
    private val interactions: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (confirmed.value as Boolean) {
            confirmed.value = false
            action()
        } else {
            confirmed.value = true
        }
        setFlagAndIncrement(controlsShown as MutableState<Boolean>, interactions)
    }
}
