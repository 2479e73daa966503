package app.climate.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * The drag step of PagedLoadJob (kind 0): the pointer change is consumed and the horizontal drag is
 * added to [offset]; while dragging, [dragging] holds true (the end/cancel actions reset it).
 */
class GestureAction(
    private val kind: Int,
    private val dragging: MutableState<Any?>,
    private val offset: MutableFloatState,
    private val selection: MutableState<Any?>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        dragging.value = true
        offset.floatValue += dragAmount.x
    }
}
