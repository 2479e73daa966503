package app.climate.ui

import androidx.compose.runtime.MutableFloatState

/** The shortcut panel's drag ([kind] 0): the dragged item follows the finger along the row. */
class DragMoveAction(
    private val offset: MutableFloatState,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        offset.floatValue += delta
    }
}
