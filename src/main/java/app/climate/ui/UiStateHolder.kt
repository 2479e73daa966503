package app.climate.ui

import androidx.compose.runtime.MutableState

/**
 * The bottom bar's UI state, shared by the bar's composables and its menu actions: the flag that
 * picks the colour scheme (ThemeManager.lightFlow, true by day), the bar size, the item keys shown
 * in order, whether a popup is pending over the bar, whether the bar is in front, and whether it
 * is being edited (drag to reorder and remove badges; the buttons take no clicks meanwhile).
 */
class UiStateHolder(
    val daytime: MutableState<Boolean>,
    val size: MutableState<LayoutSize>,
    val active: MutableState<List<String>>,
    val pending: MutableState<Boolean>,
    val visible: MutableState<Boolean>,
    val editing: MutableState<Boolean>,
) {
    /** The scheme flag under the name the bar card reads it by. */
    val enabled: MutableState<Boolean> get() = daytime

    /** The item keys shown, under the name the drag-reorder action writes them by. */
    val items: MutableState<List<String>> get() = active

    fun isVisible(): Boolean = visible.value

    fun isLoading(): Boolean = editing.value
}
