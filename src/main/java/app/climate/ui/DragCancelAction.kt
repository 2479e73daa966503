package app.climate.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** The shortcut panel's cancelled drag ([kind] 0): nothing is dragged any more and the order stays. */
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
