package screens

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.climate.theme.LocalProfile
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.commands.VehicleStateContent
import app.input.localize
import app.torvetro.ui2.DashboardComponents.formatDuration
import app.trip.EnergySummaryStore
import app.consumption.ui.BydScreens
import app.torvetro.ui.ActionHelper
import app.torvetro.ui.DeferredTask
import app.torvetro.ui.DriveMode
import app.torvetro.ui.DriveSettingsStore
import app.torvetro.ui.PartitionLayoutState
import app.torvetro.ui.PlayerPanelContent
import app.torvetro.ui.ScopeHolder
import dashboard.DriveGear
import components.TabPage
import components.TabRow
import components.tabNumber
import kotlin.math.min

/**
 * The full-screen cockpit of the new home screen: the split home (PlayerPanelContent, SpeedometerScreen) in the
 * stored home layout's partition for the drive mode, picked as the split's automation command picks it
 * (ActionCommandJob: from the car's state while "oto" is on, else PARK) and published to it (DeferredTask 0). The
 * pane picker follows ScopeHolder.flow; a divider drag shows its pending layout; a closed split shows the home pane
 * (the dashboard's vehicle state view) alone.
 */
@Composable
fun CockpitScreen(controller: ScreenState) {
    val context = LocalContext.current
    remember { DriveSettingsStore.load(context) }
    val settings = DriveSettingsStore.settingsState.value
    val mode = if (settings.auto) ActionHelper.findByKip(DriveGear.fromSnapshot(controller.rawValue())) else DriveMode.PARK
    SideEffect { DeferredTask(mode, 0).invoke() }
    val stored = settings.getSection(mode)
    val states = remember { listOf(mutableStateOf<Any?>(false), mutableStateOf<Any?>(null), mutableStateOf<Any?>(false), mutableStateOf<Any?>(null), mutableStateOf<Any?>(null)) }
    LaunchedEffect(Unit) { ScopeHolder.flow.collect { states[4].value = it } }
    val shown = (states[3].value as? PartitionLayoutState ?: stored).let { if (it.collapsed) PartitionLayoutState() else it }
    val palette = LocalProfile.current
    PlayerPanelContent(1f, 0f, 0, states[0], states[1], states[2], states[3], states[4], mode, shown, stored, palette, settings,
        context, controller, palette, rememberGraphicsLayer(), null, remember { Animatable(0f) }, false, false, false).invoke(currentComposer, 0)
}

/**
 * The KOKPIT tab of the classic home screen: the vehicle status content ([VehicleStateContent]: the status screen in
 * the detected drive mode, or the chosen dashboard style). That screen is laid out in design pixels for the whole
 * 1920 x 1080 screen (1280 x 720 dp, a design pixel being 1 / 1.5 dp); here it gets a density scaled so that the
 * design fits the tab's box, the same factor on both axes.
 */
@Composable
fun showVehicleStatus(controller: ScreenState) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val scale = min(maxWidth / 1280.dp, maxHeight / 720.dp)
        val density = LocalDensity.current
        CompositionLocalProvider(LocalDensity provides Density(density.density * scale, density.fontScale)) {
            VehicleStateContent(controller)
        }
    }
}

/**
 * The ENERJI tab: this month's energy summary (EnergySummaryStore): distance, road and parked
 * energy, regeneration, consumption per 100 km, trips, driving time and cost when a price is set.
 */
@Composable
fun ActionList(controller: ScreenState) {
    val month = EnergySummaryStore.monthlyProperty.collectAsState()
    val scope = month.value.scope
    TabPage(Screen.ENERJI.title, localize("ge.e.alt")) {
        TabRow(localize("ge.e.mesafe"), BydScreens.formatDistance(1, scope.km))
        TabRow(localize("ge.e.enerji"), tabNumber(scope.totalKwh, 1, "kWh"))
        TabRow(localize("ge.e.tuketim"), scope.rate100?.let { BydScreens.formatConsumption(it) + " " + BydScreens.consumptionUnit() })
        TabRow(localize("ge.e.parkta"), tabNumber(scope.parkKwh, 1, "kWh"))
        TabRow(localize("ge.e.geriKazanim"), tabNumber(scope.regenKwh, 1, "kWh"))
        TabRow(localize("genel.yolculuklar"), scope.tripCount.toString() + " \u00b7 " + formatDuration(scope.durationMs))
        scope.amount?.let { TabRow(localize("ge.e.tutar"), tabNumber(it, 2, "")?.trim()) }
    }
}
