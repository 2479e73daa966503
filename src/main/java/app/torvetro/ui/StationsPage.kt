package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.cache2.StationWeatherRepository
import app.consumption.ui.BydScreens
import app.input.localize
import app.recording.openStationDirections
import components.TabPage
import components.TabRow

/**
 * The "istasyon" drawer page (ActionHelper.stationContent): the nearby charging stations the
 * station refresh (RefreshLoop2) keeps in StationWeatherRepository, one [StationRow] each, nearest
 * list order kept. A tap opens directions to the station, except while [moving] answers true.
 */
@Composable
fun StationsPage(moving: Function0<*>) {
    val state = StationWeatherRepository.cacheStore.collectAsState().value
    val context = LocalContext.current
    val stations = state.stations?.stations.orEmpty()
    TabPage(localize("ay.s.istasyon"), state.error, scroll = false) {
        if (stations.isEmpty()) {
            TabRow(localize("yk.yok", "mesafe" to BydScreens.formatDistance(0, (state.stations?.radiusKm ?: 10).toDouble())), "")
        }
        val now = System.currentTimeMillis()
        for (station in stations) {
            StationRow(station, now) {
                if (moving.invoke() != true) openStationDirections(context, station)
            }
        }
    }
}
