package app.torvetro.ui

import androidx.compose.runtime.MutableState

/** The recordings list's day picker. */
object CalendarHelpers {
    /**
     * After a day is picked: selects [eventId] (null: the day's newest recording) and drops the protect message unless
     * it belongs to that same id (as [selectItem]).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun close(selected: MutableState<*>, selectedItem: MutableState<*>, eventId: String?) {
        (selected as MutableState<String?>).value = eventId
        val item = selectedItem as MutableState<Pair<String, Boolean>?>
        if (eventId != item.value?.first) {
            item.value = null
        }
    }
}
