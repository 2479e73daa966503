package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.automation.AppRepository
import app.byd.ui.VehicleSettingsScreen
import app.climate.theme.ScreenState
import app.climate.ui.ComposeHelpers
import app.consumption.ui.BydScreens
import app.dashboard.KadranSettings
import app.dashboard.KadranSettings2
import app.enginesound.BydMediaControl
import app.enginesound.EngineSoundManager
import app.enginesound.MediaPrefs
import app.input.localize
import app.recording.AppScreens
import app.recording.CameraSignalManager
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui2.ComponentUtils
import app.tracker.ChargeMode
import app.tracker.SettingsStore
import app.tracker.TelemetryPayload
import app.trip.CarSnapshot
import settings.SwitchRow
import kotlinx.coroutines.flow.StateFlow

/*
 * The SISTEM tab's pages (SettingsContentLambda mode 1, one per RunMode entry). Each page edits the
 * store its settings live in; the rows are the app's own setting rows (SettingsScreenContent,
 * SettingsPanelLambdas) where those exist.
 */

/** A stored setting held as the MutableState the setting rows read and copy; follows [flow]. */
@Composable
internal fun <T : Any> rememberStoreState(flow: StateFlow<T>): MutableState<Any> {
    val current by flow.collectAsState()
    val state = remember { mutableStateOf<Any>(current) }
    if (state.value != current) state.value = current
    return state
}

/** A page: scrolling column of settings cards. */
@Composable
private fun SettingsPage(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        content = content,
    )
}

/** ARACIM: the car's own settings page (image, plate, colour tone). */
@Composable
fun BydScreens.SettingsScreen(state: ScreenState) {
    VehicleSettingsScreen()
}

/**
 * GOSTERGE: the cluster dial settings (view, size, and the road-screen switches) over KadranSettings2, then the
 * dial's design, source and app, the projected map's fit, the dial's readouts and its file over KadranSettings, and
 * the dial photo.
 */
@Composable
fun DashboardComponents.DisplaySettingsScreen() {
    val context = LocalContext.current
    LaunchedEffect(context) { KadranSettings2.initialize(context) }
    val state = rememberStoreState(KadranSettings2.settingsFlow)
    LaunchedEffect(context) { KadranSettings.load(context) }
    val dial = rememberStoreState(KadranSettings.settingsFlow)
    SettingsPage {
        SettingsCard {
            // 2 view (tepe/arka), 3 size (kucuk/buyuk), 4-7 air, mode, ring, last sign switches.
            for (id in 2..3) SettingsPanelLambdas(context, state, id).invoke(currentComposer, 0)
            for ((id, key) in listOf(4 to "yol.havaya", 5 to "yol.moda", 6 to "yol.cevre", 7 to "yol.sonLevha")) StatTile(localize(key), trailing = SettingsPanelLambdas(context, state, id))
        }
        SettingsCard { DialDesignRows(context, dial) }
        SettingsCard { DialSourceRows(context, dial) }
        SettingsCard { DialProjectionRows(context, dial) }
        SettingsCard { SettingsScreenContent(dial, context, 3) }
        SettingsCard { DialFileRows(context, dial) }
        SettingsCard { DialPhotoRow(context) }
    }
}

/** AYARLAR ("ys.s.tani"): the readings of the latest car snapshot, one row per measured value. */
@Composable
fun ComponentUtils.showMeasurementCard(snapshot: CarSnapshot?) = SettingsPage {
    SettingsCard {
        if (snapshot == null || snapshot.results.isEmpty()) {
            Text(localize("vr.bekleniyor"))
        } else {
            for ((kimlik, sonuc) in snapshot.results.toSortedMap()) {
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(kimlik)
                    Text(sonuc.deger?.toString() ?: sonuc.durum.name)
                }
            }
        }
    }
}

/** SINYAL_KAMERA: the turn-signal camera (position, size, shape; delay, hazard, reverse, speed limit). */
@Composable
fun ComposeScreens.showDialogs() {
    val context = LocalContext.current
    LaunchedEffect(context) { CameraSignalManager.loadSettings(context) }
    val state = rememberStoreState(CameraSignalManager.settingsState)
    SettingsPage {
        SettingsCard { SettingsScreenContent(state, context, 6) }
        SettingsCard { SettingsScreenContent(state, context, 7) }
    }
}

/** OTOMASYON: the saved automations, each switched on or off in place. */
@Composable
fun ComposeScreens.SetupScreen() {
    val context = LocalContext.current
    val rules by AppRepository.automations.collectAsState()
    SettingsPage {
        SettingsCard {
            for (rule in rules) {
                SwitchRow(rule.name, null, rule.enabled) { on -> AppRepository.save(context, rule.copy(enabled = on)) }
            }
        }
    }
}

/** ABRP: sending mode, send interval and the user's token, in the "abrp" preferences. */
@Composable
fun BydScreens.renderHostSection() {
    val context = LocalContext.current
    val store = remember(context) { SettingsStore(context.applicationContext) }
    val settings = remember(store) { mutableStateOf(store.loadSettings()) }
    val token = remember(store) { mutableStateOf(settings.value.token) }
    SettingsPage {
        SettingsCard {
            Text(localize("ab.mod"))
            Text(localize("ab.modAlt"))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((mode, key) in listOf(ChargeMode.KAPALI to "ab.kapali", ChargeMode.BIR to "ab.modBir", ChargeMode.HER to "ab.modHer")) {
                    FilterChip(
                        selected = settings.value.chargeMode == mode,
                        onClick = { store.setChargeMode(mode); settings.value = store.loadSettings() },
                        label = { Text(localize(key)) },
                    )
                }
            }
            Text(localize("ab.aralik"))
            Text(localize("ab.aralikAlt"))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (seconds in TelemetryPayload.INTERVAL_OPTIONS) {
                    FilterChip(
                        selected = settings.value.intervalSeconds == seconds,
                        onClick = { store.setIntervalSeconds(seconds); settings.value = store.loadSettings() },
                        label = { Text("$seconds ${localize("ab.sn")}") },
                    )
                }
            }
        }
        SettingsCard {
            OutlinedTextField(
                value = token.value,
                onValueChange = { token.value = it },
                label = { Text(localize("ab.jeton")) },
                modifier = Modifier.fillMaxWidth(),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { store.saveToken(token.value); settings.value = store.loadSettings() }) { Text(localize("ab.kaydet")) }
                TextButton(onClick = { store.saveToken(""); token.value = ""; settings.value = store.loadSettings() }) { Text(localize("ab.sil")) }
            }
        }
    }
}

/** YARDIMCI: the cluster helper's state (connection, auto start, background, climate bar). */
@Composable
fun AppScreens.GuideContent() {
    val context = LocalContext.current
    val state = rememberStoreState(GaugeAssistController.helperStateFlow)
    SettingsPage {
        SettingsCard { SettingsScreenContent(state, context, 2) }
    }
}

/** MEDYA: the engine sound (switch, level, sensitivity, idle) and the now-playing card (DashboardContentLambda 15). */
@Composable
fun ComposeHelpers.handleDestination() {
    val context = LocalContext.current
    LaunchedEffect(context) { EngineSoundManager.loadSettings(context) }
    val state = rememberStoreState(EngineSoundManager.settings)
    SettingsCard {
        SettingsScreenContent(state, context, 4)
        SettingsScreenContent(state, context, 5)
    }
    Spacer(Modifier.height(16.dp))
    SettingsCard {
        val enabled = remember { mutableStateOf<Any?>(MediaPrefs(context).prefs.getBoolean("acik", false)) }
        val controller = remember(context) { media.MediaController(context) }
        app.ui2.DashboardContentLambda(LocalAppColors.current, controller, enabled, context, rememberStoreState(BydMediaControl.stateFlow), 15)
            .invoke(this, currentComposer, 0)
    }
}
