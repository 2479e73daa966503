package app.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * onDrag of the zone editor's rectangle selection (ModeDispatchCoroutine "dik", kind 5): the drag's
 * end point follows the finger; DragStartLambda set both points where it went down.
 */
class DragLambda(private val endState: MutableState<Any?>, private val kind: Int) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        endState.value = change.position
    }
}
