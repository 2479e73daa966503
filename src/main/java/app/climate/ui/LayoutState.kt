package app.climate.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.support.ActionBuckets
import app.torvetro.arac.byd.Dilink5Komutlari

/** The bottom bar's state under the name its shortcut panel (VehicleSections kind 0) reads it by. */
typealias LayoutState = UiStateHolder

/**
 * What the shortcut panel shows besides the holder's own states, kept in step with the bar settings
 * by the bar host (MenuActions): the shortcut cards by code, the climate cards, and whether the
 * platform can rotate the screen ("dondur") and drive the climate ("klima").
 */
object BarPanelState {
    val shortcuts: MutableState<List<ShortcutItem>> = mutableStateOf(emptyList())
    val climateKeys: MutableState<List<String>> = mutableStateOf(LayoutUtils.DEFAULT_ORDER)
    val rotate: MutableState<Boolean> = mutableStateOf(true)
    val climate: MutableState<Boolean> = mutableStateOf(true)

    /** The collapsed bar's fit, published by the panel each time it is laid out. */
    val collapsedFit: MutableState<ActionBuckets?> = mutableStateOf(null)
    val visibleRows = mutableIntStateOf(0)

    /** Takes the shown settings (after ClimateShortcuts.filterMenu) and the platform's commands. */
    fun refresh(context: Context, settings: BottomBarSettings) {
        shortcuts.value = settings.shortcuts.map { ShortcutItem.of(context, it) }
        climateKeys.value = settings.klima
        rotate.value = Dilink5Komutlari.platformEngeli("ekranDondur") == null
        climate.value = Dilink5Komutlari.platformEngeli("klimaAc") == null
    }
}

/** The shortcut cards of the bar settings. */
val UiStateHolder.shortcuts: State<List<ShortcutItem>> get() = BarPanelState.shortcuts

/** The layout item keys in bar order. */
val UiStateHolder.order: State<List<String>> get() = active

val UiStateHolder.rotateEnabled: State<Boolean> get() = BarPanelState.rotate

val UiStateHolder.climateEnabled: State<Boolean> get() = BarPanelState.climate

/** The climate card keys the "klima" section lays out (BottomBarSettings.klima). */
val UiStateHolder.rowKeys: State<List<String>> get() = BarPanelState.climateKeys

/** In edit mode the panel shows its footer buttons and the key items' spacers. */
fun UiStateHolder.isExpanded(): Boolean = editing.value

/** The state the footer's mode switch shows: lit while editing. */
fun UiStateHolder.footerState(): State<Boolean> = editing

/** The panel's fit at the collapsed width (IndexedAction kind 0, run after each layout). */
fun UiStateHolder.publishFit(buckets: ActionBuckets, visibleRows: Int) {
    if (BarPanelState.collapsedFit.value != buckets) BarPanelState.collapsedFit.value = buckets
    if (BarPanelState.visibleRows.intValue != visibleRows) BarPanelState.visibleRows.intValue = visibleRows
}

/** [key] moved to the place of [target] (the drop of a drag); unchanged when either is missing. */
fun List<String>.movedTo(key: String, target: String): List<String> {
    val from = indexOf(key)
    val to = indexOf(target)
    if (from < 0 || to < 0 || from == to) return this
    return toMutableList().apply { add(to, removeAt(from)) }
}
