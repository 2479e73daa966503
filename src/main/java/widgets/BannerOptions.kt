package widgets

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.climate.theme.RunMode
import app.input.localize
import app.trip.CarSnapshot
import components.TabPage
import components.TabRow
import components.tabNumber

/**
 * STAND-IN (nothing in the tree shows what this page held): the full-area page the home screen opens
 * through ScreenState's done callback, drawn as the measurements of [snapshot], one row per reading
 * ("mt.<reading>" name and its value, sorted by reading), with a close button calling [onClose].
 */
@Composable
fun showBannerOptions(snapshot: CarSnapshot?, onClose: () -> Unit) {
    TabPage(RunMode.OLCUMLER.title, if (snapshot == null) localize("ya.durum.bekleniyor") else null) {
        Button(onClose) { Text(localize("genel.kapat")) }
        snapshot?.results?.toSortedMap()?.forEach { (key, result) ->
            TabRow(localize("mt.$key"), tabNumber(result.deger, 2, "")?.trim())
        }
    }
}
