package app.torvetro.ui

import androidx.compose.runtime.State

/**
 * Hands the current value of [state] to [consumer] (ChartUpdater's drag end: the dragged widget is
 * passed on to be kept). [kind] tells the call sites apart; all hand the value on the same way.
 */
class StateConsumerAction(
    private val consumer: (Any?) -> Any?,
    private val state: State<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        consumer(state.value)
    }
}
