package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.climate.theme.CarColorPalette
import app.climate.theme.ScreenState
import app.climate.theme.text
import app.climate.theme.textMuted
import app.consumption.ui.BydScreens
import app.input.localize
import app.trip.CarSnapshot

/**
 * The climate card's body: the target temperature and the fan step the car reports, the cabin air
 * as PM2.5 (the car gives no cabin temperature, "yko.klima.kabinNotu"), and the note that the
 * climate command is not yet tried on this car, so the card only shows the state ("yko.klima.not";
 * the on/off switch is the card's header action).
 */
@Composable
fun CarStatsContent(
    snapshot: CarSnapshot?,
    colors: CarColorPalette,
    targetTemp: Double?,
    refresh: () -> Unit,
    context: Context,
    b: ScreenState,
    yerel: State<Boolean>,
    fanLevel: Int?,
) {
    val cabin = snapshot?.pm25()?.first
    ClimateRow(colors, localize("yko.klima.hedefSicaklik"), BydScreens.formatTemperature(targetTemp))
    ClimateRow(colors, localize("yko.fanBaslik"), fanLevel?.toString() ?: "\u2014")
    ClimateRow(colors, localize("pm.ic"), cabin?.let { "${it.toInt()} µg/m³" } ?: "\u2014")
    Text(localize("yko.klima.kabinNotu"), style = textStyle(15).copy(color = colors.textMuted))
    Text(localize("yko.klima.not"), style = textStyle(15).copy(color = colors.textMuted))
}

@Composable
private fun ClimateRow(colors: CarColorPalette, label: String, value: String) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), maxLines = 1, style = textStyle(17).copy(color = colors.textMuted))
        Text(value, maxLines = 1, style = textStyle(24, 580).copy(color = colors.text))
    }
}
