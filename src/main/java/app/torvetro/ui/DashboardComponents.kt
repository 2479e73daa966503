package app.torvetro.ui

import androidx.compose.runtime.MutableState

/** Dashboard panel helpers. */
object DashboardComponents {
    @JvmStatic
    fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** A label as the settings search compares it ([normalizeSearchText]); SortKeyComparator ranks entries by it. */
    @JvmStatic
    fun normalize(text: String): String = text.normalizeSearchText()
}
