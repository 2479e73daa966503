package app.climate.ui

import androidx.compose.runtime.MutableState

/** onDragCancel of a dashboard label's drag (DashboardCollector, kind 0): the drag state is dropped. */
class ItemLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
