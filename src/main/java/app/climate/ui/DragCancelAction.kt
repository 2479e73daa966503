package app.climate.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * A cancelled drag: nothing is dragged any more and the order stays. [kind] 0 is the shortcut panel's drag,
 * 1 a list item's reorder drag (SearchQueryJob's onDragCancel, named [StateFloatAction] there).
 */
class DragCancelAction(
    private val dragged: MutableState<Any?>,
    private val offset: MutableFloatState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dragged.value = null
        offset.floatValue = 0f
    }
}

/** [DragCancelAction] under the name SearchQueryJob builds it by. */
typealias StateFloatAction = DragCancelAction
