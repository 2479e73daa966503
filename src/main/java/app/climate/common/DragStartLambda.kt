package app.climate.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.climate.ui.FetchConfig

/**
 * onDragStart of a dashboard label's horizontal drag (DashboardCollector, kind 4): the shared state
 * takes a fresh [FetchConfig], which the drag steps then move.
 */
class DragStartLambda(
    private val label: String,
    private val kind: Int,
    private val state: MutableState<Any?>,
) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        state.value = FetchConfig()
    }
}
