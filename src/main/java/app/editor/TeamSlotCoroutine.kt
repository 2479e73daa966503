package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.panel.ModeDispatchCoroutine

/**
 * onTap of the zone editor's polygon mode (ModeDispatchCoroutine "cokgen", kind 4): the tap is added
 * to the open path as a fraction of the canvas ([packedSize], width in the high 32 bits), the form
 * GridCanvasDrawer draws the open path in and ActionClickHandler kind 1 maps into the bounds when
 * the polygon is finished.
 */
class TeamSlotCoroutine(
    private val pathState: MutableState<Any?>,
    private val packedSize: Long,
    private val kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        pathState.value = (pathState.value as List<*>) + ModeDispatchCoroutine.normalizeOffset(packedSize, offset)
    }
}
