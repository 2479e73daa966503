package app.climate.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** onDragCancel of a list item's reorder drag (SearchQueryJob, kind 1): the selection and the drag offset are cleared. */
class StateFloatAction(
    private val selected: MutableState<Any?>,
    private val offset: MutableFloatState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        selected.value = null
        offset.floatValue = 0f
    }
}
