package app.climate.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** The shortcut panel's long press on an item ([kind] 0): that item is dragged from where it stands. */
class DragStartAction(
    private val dragged: MutableState<Any?>,
    private val offset: MutableFloatState,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(key: String) {
        dragged.value = key
        offset.floatValue = 0f
    }
}
