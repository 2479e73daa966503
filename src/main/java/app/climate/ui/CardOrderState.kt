package app.climate.ui

import androidx.compose.runtime.mutableStateOf

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** The climate bar's card order being edited: the card keys in order, moved one slot at a time. */
class CardOrderState(initial: List<String>) {
    val cards = mutableStateOf(initial)

    /** Moves the card at [index] by [delta] slots, clamped to the list; e.g. index 0, delta 1 swaps the first two. */
    fun move(index: Int, delta: Int) {
        val list = cards.value.toMutableList()
        if (index !in list.indices) return
        val target = (index + delta).coerceIn(0, list.lastIndex)
        if (target == index) return
        val item = list.removeAt(index)
        list.add(target, item)
        cards.value = list
    }
}
