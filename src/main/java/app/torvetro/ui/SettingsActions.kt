package app.torvetro.ui

import androidx.compose.runtime.Composable
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import app.input.localize

/**
 * SettingsSectionBuilder's name for what a settings row's action gets: the drawer menu (the search
 * sheet hands each row its DrawerMenu, as ScreenActionRouter's rows take it).
 */
typealias SettingsActions = DrawerMenu

/** Opens [content] as a stacked page under [title], through the drawer's dispatcher (as ScreenActionRouter does). */
fun DrawerMenu.openSection(title: String, content: @Composable () -> Unit) = dispatcher.invoke(title, content)

/** The screen state the rows act on: the drawer's navState. */
val DrawerMenu.controller: ScreenState get() = navState

/** Opens the page of a drawer id ("istasyon", "kayitlar", "bydKayitlar"): [DrawerMenu.openById]. */
fun DrawerMenu.navigate(route: String) {
    openById(route)
}

/** A system page's title under the call form SettingsSectionBuilder uses. */
fun RunMode.title(): String = title

/**
 * A row's page built from the menu it is opened from (variants 9 recording quality, 10 sentry
 * settings, 11 phone control). No file in the tree holds these pages, so each is empty.
 */
@Suppress("UNUSED_PARAMETER")
fun actionsContent(actions: DrawerMenu, variant: Int): @Composable () -> Unit = {}

/**
 * The settings pages SettingsSectionBuilder's rows open (custom colour, button style, BYD view,
 * caution, header, extra settings, the info dialog, the assistant). No file in the tree holds
 * them, so each is empty.
 */
object SettingsPages {
    val customColor: @Composable () -> Unit = {}
    val buttonStyle: @Composable () -> Unit = {}
    val bydView: @Composable () -> Unit = {}
    val caution: @Composable () -> Unit = {}
    val headerSection: @Composable () -> Unit = {}
    val extraSettings: @Composable () -> Unit = {}
    val assistant: @Composable () -> Unit = {}
    val infoDialog: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {}
}

/** A split-screen section as the section picker's rows take it (SettingsSectionBuilder 18, 19, 23). */
typealias PanelSlot = Partition

/** What a section shows, under the picker's name. */
typealias Panel = SignalResponse

/** The section's content kind. */
val Partition.panel: SignalResponse get() = kind

/** The content kind's stored key, as the picker keys its rows. */
val SignalResponse.id: String get() = key

/** The content kind's name ("bol.i.<key>"). */
val SignalResponse.label: String get() = localize("bol.i.$key")

/** The placeholder place of an empty section. */
val SignalResponse.Companion.NONE: SignalResponse get() = SignalResponse.PLACEHOLDER

/** A card's title on the home board: the "ae." text of its kind. */
fun Place.title(): String = localize(type.titleKey())
