package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.climate.theme.Screen
import app.climate.theme.ScreenState
import app.commands.StatusScreen
import app.commands.VehicleStateContent
import app.commands.rememberDriveMode
import app.input.localize
import app.torvetro.ui2.DashboardComponents.formatDuration
import app.trip.EnergySummaryStore
import app.consumption.ui.BydScreens
import components.TabPage
import components.TabRow
import components.tabNumber

/** The full-screen cockpit of the new home screen: the dashboard's vehicle state view. */
@Composable
fun CockpitScreen(controller: ScreenState) {
    VehicleStateContent(controller)
}

/** The KOKPIT tab of the classic home screen: the vehicle status screen in the detected drive mode. */
@Composable
fun showVehicleStatus(controller: ScreenState) {
    StatusScreen(controller, rememberDriveMode(controller))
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
