package app.torvetro.ui

import androidx.compose.runtime.MutableState

/**
 * selectItem for screens that keep both states untyped: [selected] gets [value]; the opened item
 * ([selectedItem], a name/flag pair) is closed unless it is the one selected.
 */
fun selectItem(selected: MutableState<Any?>, selectedItem: MutableState<Any?>, value: String) {
    selected.value = value
    if (value != (selectedItem.value as Pair<*, *>?)?.first) {
        selectedItem.value = null
    }
}
