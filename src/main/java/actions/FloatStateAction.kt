package actions

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputChange

/** The drag step of a list item's reorder drag (SearchQueryJob, kind 1): the change is consumed and the drag added to [offset]. */
class FloatStateAction(private val offset: MutableFloatState, private val kind: Int) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        offset.floatValue += dragAmount
    }
}
