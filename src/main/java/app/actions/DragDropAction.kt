package app.actions

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.climate.ui.ParamBundle

/**
 * The bar panel's drop of a dragged item ([kind] 1): the item takes the place of the item nearest to
 * where it was let go ([target]) through the bar's reorder callback, then the drag ends. The
 * argument is the drag's last offset, already applied to [offset].
 */
class DragDropAction(
    private val target: String?,
    private val actions: ParamBundle,
    private val dragged: MutableState<Any?>,
    private val offset: MutableFloatState,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(lastOffset: Float) {
        val key = dragged.value as String?
        if (key != null && target != null && key != target) actions.onReorder(key, target)
        dragged.value = null
        offset.floatValue = 0f
    }
}
