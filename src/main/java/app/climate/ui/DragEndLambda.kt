package app.climate.ui

import androidx.compose.runtime.MutableState

/**
 * onDragEnd of a dashboard label's horizontal drag (DashboardCollector, kind 0): the drag is over, so
 * the shared state drops its [FetchConfig] and the label is drawn in place again.
 */
class DragEndLambda(
    private val label: String,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
