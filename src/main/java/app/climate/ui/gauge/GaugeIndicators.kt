package app.climate.ui.gauge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.climate.ui.GaugeDrawing
import app.climate.ui.cardorder.colorOf

/**
 * GaugeDrawing's compiled composables in their source form (the composer passed on), as the
 * card screen calls them; CardOrderScreen imports this object under GaugeDrawing's name.
 */
object GaugeIndicators {
    /** The ventilation level mark in [color] (a Color or a packed colour). */
    @Composable
    fun drawLevelIndicator(color: Any, modifier: Modifier) =
        GaugeDrawing.drawLevelIndicator(colorOf(color).value.toLong(), modifier, currentComposer, 0)

    /** The air direction figure for direction mode [mode] (GaugeDrawing.ClimateGauge): figure, outline and arrow colours. */
    @Composable
    fun drawDirectionIndicator(mode: Int, figure: Long, outline: Long, arrows: Color, modifier: Modifier) =
        GaugeDrawing.ClimateGauge(mode, figure, outline, arrows.value.toLong(), modifier, currentComposer, 0)
}
