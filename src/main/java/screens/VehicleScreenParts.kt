package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.CarColorPalette
import androidx.compose.ui.graphics.Color
import app.climate.theme.surface
import app.climate.theme.surface2
import app.trip.DigitalTwin
import app.zenrotia.ModelImageInfo
import app.climate.theme.text
import app.climate.theme.textMuted
import app.consumption.ui.BydScreens
import app.trip.CarSnapshot
import common.CarDimens
import common.CarTypography
import components.DetailSection
import components.freshSnapshot

/** One tyre of the tyre panel: [TireReading] (position, pressure in bar, temperature). */
typealias TireItem = TireReading

/** The tyre's pressure in bar (null unread). */
val TireReading.pressure: Double? get() = pressureBar

/** The twin's door states (open = true) in door order, as the doors grid reads them. */
val DigitalTwin.doorOpen: List<Boolean?> get() = doorsOpen

/** The selected tile's background (the windows panel's window tabs). */
val CarColorPalette.selectedSurface: Color get() = surface2

/** The model's suggested tyre pressures (bar) under the tyre panel's names. */
val ModelImageInfo.frontBar: Double? get() = tireBarFront
val ModelImageInfo.rearBar: Double? get() = tireBarRear
val ModelImageInfo.rearFullLoadBar: Double? get() = tireBarFullLoadRear

/** How many tyre pressures the tyre panel could read. */
sealed interface TireReadout

object TiresUnreadable : TireReadout

object TiresComplete : TireReadout

class TiresMissing(val count: Int) : TireReadout

/** The PM2.5 bands of [formatParticulate] ("as.pm.<name>"). */
enum class AirLevel { TEMIZ, ORTA, KIRLI }

/** A cabin PM2.5 reading as the vehicle screen's info grid shows it: [formatParticulate]. */
fun formatPm(pm25: Double?): String = formatParticulate(pm25)

/** Whether [this] reading is older than the fresh window (components.freshSnapshot). */
fun CarSnapshot.isStale(): Boolean = freshSnapshot(this, System.currentTimeMillis()) == null

/** The tyres two to a row (front pair, then rear pair), each its position, pressure and temperature. */
@Composable
fun TireLayout(tires: ArrayList<TireItem>, p: CarColorPalette) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
        for (row in tires.chunked(2)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
                for (tire in row) {
                    Column(
                        Modifier.weight(1f).background(p.surface, RoundedCornerShape(CarDimens.tileRadius))
                            .padding(horizontal = (16 / 1.5f).dp, vertical = (14 / 1.5f).dp),
                    ) {
                        // A title or pressure too wide for the tile takes a second line, and is drawn smaller if two do not hold it.
                        Text(tire.tire.displayName(), maxLines = 2, overflow = TextOverflow.Ellipsis, autoSize = TextAutoSize.StepBased(maxFontSize = CarTypography.label.fontSize), style = CarTypography.label.copy(color = p.textMuted))
                        Text(tire.pressure?.let { BydScreens.formatPressure(1, it) } ?: "\u2014", maxLines = 2, autoSize = TextAutoSize.StepBased(maxFontSize = CarTypography.display.fontSize), style = CarTypography.display.copy(color = p.text))
                        Text(tire.temperature?.let { BydScreens.formatTemperature(it) } ?: "\u2014", maxLines = 1, style = CarTypography.caption.copy(color = p.textMuted))
                    }
                }
            }
        }
    }
}

/** A detail section's rows: each its label and its value. */
@Composable
fun SectionRows(section: DetailSection, p: CarColorPalette) {
    for ((label, value) in section.rows) {
        Row(Modifier.fillMaxWidth().padding(vertical = (6 / 1.5f).dp)) {
            Text(label, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = CarTypography.label.copy(color = p.textMuted))
            Text(value, maxLines = 1, style = CarTypography.label.copy(color = p.text))
        }
    }
}
