package common

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * onDragStart of a list item's reorder drag (SearchQueryJob, kind 4): the dragged item [key] becomes
 * the selected one and the drag offset starts at 0.
 */
class QueryStateAction(
    private val key: String,
    private val selected: MutableState<Any?>,
    private val offset: MutableFloatState,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(start: Offset) {
        selected.value = key
        offset.floatValue = 0f
    }
}
