package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.byd.ui.ColorToneSection
import app.byd.vehicle.currentVehicle
import app.byd.vehicle.loadVehicle
import app.byd.vehicle.saveVehicle
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.gosterge.ClusterBridge
import app.trip.AppPreferences
import settings.SwitchRow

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
 * A row's page built from the menu it is opened from: the drawer's content body [CameraScreenContent] of that
 * index (9 recording quality: camera, storage and badge; 10 sentry settings: the note and the guard rows; 11 phone
 * control: the phone key).
 */
fun actionsContent(actions: DrawerMenu, variant: Int): @Composable () -> Unit = {
    CameraScreenContent(actions, variant).invoke(currentComposer, 0)
}

/**
 * The settings pages SettingsSectionBuilder's rows open: the shared page bodies of ComposeScreenRouter (through
 * ComposableSingletons and ComposableCache), the car's colour tone over its stored look, the phone screen-control
 * switch. No file in the tree says what the info dialog holds, so it stays empty.
 */
object SettingsPages {
    /** "ay.s.ozelrenk": the car's own body colour and its tone (ColorToneSection over the stored look). */
    val customColor: @Composable () -> Unit = {
        val context = LocalContext.current
        LaunchedEffect(context) { loadVehicle(context) }
        val vehicle = currentVehicle()
        IconContentBox { ColorToneSection(vehicle) { renk -> saveVehicle(context, vehicle.copy(renk = renk)) } }
    }

    /** ComposeScreenRouter 22: the button styles ("ds.", dataSharingSection), stored as "dugmeStili". */
    val buttonStyle: @Composable () -> Unit = { ComposableSingletons.lambdaF.invoke(currentComposer, 0) }

    /** ComposeScreenRouter 21: the BYD view's brake-light repair ("bg.", backgroundSection). */
    val bydView: @Composable () -> Unit = { ComposableSingletons.lambdaE.invoke(currentComposer, 0) }

    /** ComposeScreenRouter 24: the remembered driving decisions and their reset (resetDecisionsSection). */
    val caution: @Composable () -> Unit = { ComposableSingletons.lambdaH.invoke(currentComposer, 0) }

    /** ComposeScreenRouter 1: the info strip ("bs.", infoStripSection). */
    val headerSection: @Composable () -> Unit = { ComposableCache.lightCardB.invoke(currentComposer, 0) }

    /**
     * "ue.ayar": screen control from the phone, stored as "telefondanEkran" (SettingsToggleHandler kind 4); while on
     * without the cluster helper its line asks for the helper, as SettingsSectionContent's row does.
     */
    val extraSettings: @Composable () -> Unit = {
        val context = LocalContext.current
        val prefs = remember { AppPreferences(context) }
        val on = remember { mutableStateOf<Any?>(prefs.prefs.getBoolean("telefondanEkran", false)) }
        val helper by ClusterBridge.connection.collectAsState()
        val checked = on.value == true
        IconContentBox {
            SwitchRow(localize("ue.ayar"),
                localize(if (checked && !helper.connected) "ue.yardimciGerek" else "ue.ayar.alt"),
                checked, SettingsToggleHandler(prefs, on, 4))
        }
    }

    /** ComposeScreenRouter 16, the YARDIMCI page ("Connection and setup"): the helper's connection (connectionSection). */
    val assistant: @Composable () -> Unit = { ComposableSingletons.lambdaU.invoke(currentComposer, 0) }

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
