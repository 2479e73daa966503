/*
 * Renders one status row per window entry. Each window is paired by position with its reading from
 * the digital twin and with its command key, and the window controls are embedded inside the row.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.input.localize
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.trip.DigitalTwin
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.components.StatusRow
import app.torvetro.components.formatStatValue
import app.torvetro.ui2.WindowControls

class CameraStatusRenderer(private val settings: DigitalTwin, private val configStore: CarColorPalette, private val prefix: String, private val errorReporter: ScreenState, private val context: Context) {
    @Composable
    fun ColumnScope.Render() {
        // The enum index links each window to settings.windows. If that list is shorter, the
        // missing windows show the localized unreadable text and their controls receive null.
        CamKontrolu.Cam.entries.forEachIndexed { camIndex, cam ->
            // Her camın komut anahtarı yüzde tablosundan bulunur; yoksa hata fırlatılır.
            val entryKey = AracKomutlari.CAM_YUZDE.entries.first { it.value == cam }.key
            val d = settings.windows.getOrNull(camIndex)
            // Only the first row omits the divider, so rows are separated without a leading line.
            StatusRow(
                label = localize("konum.${cam.name}"),
                value = if (d != null) formatStatValue(0, d.toDouble()) else localize("yko.camlarOkunamadi"),
                showDivider = camIndex > 0,
                content = { WindowControls(d, configStore, prefix, errorReporter, context, entryKey) }
            )
        }
    }
}
