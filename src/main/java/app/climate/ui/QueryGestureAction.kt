package app.climate.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

/**
 * onDragEnd of a list item's reorder drag (SearchQueryJob): [key] moves by the number of slots
 * ([slot] wide) it was dragged, kept inside the list; then the selection and the drag offset are
 * cleared (as RemoveListItemLambda does).
 */
class QueryGestureAction(
    private val key: String,
    private val slot: Float,
    private val list: MutableState<Any?>,
    private val offset: MutableFloatState,
    private val selected: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val items = list.value as List<String>
        val index = items.indexOf(key)
        if (index >= 0) {
            val to = ((offset.floatValue / slot).roundToInt() + index).coerceIn(0, items.lastIndex)
            list.value = LayoutUtils.moveItem(items, key, to)
        }
        selected.value = null
        offset.floatValue = 0f
    }
}
