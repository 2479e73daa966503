package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.consumption.ui.BydScreens

/**
 * The dial when its settings name a source other than the design (an app, a phone projection or the front
 * camera): the dial's content lays the source's picture over this ground, and the chosen gauges run along
 * its foot.
 */
object DashboardScreen {
    /**
     * [settings]' source ground with [data]'s gauges along the foot: with [showAll] each chosen one (speed, gear,
     * battery, range), else the speed alone; [immersive] leaves them out, [compact] sets smaller type and
     * [light] picks the day colours.
     */
    @JvmStatic
    @Composable
    fun render(settings: DialSettings, data: GaugeData, light: Boolean, immersive: Boolean, compact: Boolean = false, showAll: Boolean) {
        val text = Color(if (light) 0xFF0C111C else 0xFFF3F6FB)
        Box(Modifier.fillMaxSize().background(if (light) Color(0xFFE8ECF1) else Color.Black)) {
            if (!immersive) {
                val gauges = if (showAll) settings.gauges else settings.gauges.intersect(setOf(DashboardItem.HIZ))
                val values = listOfNotNull(
                    BydScreens.convertSpeed(data.speed?.toDouble())?.takeIf { DashboardItem.HIZ in gauges }?.let { GaugeUi.formatDecimal(0, it) },
                    data.gear?.takeIf { DashboardItem.VITES in gauges },
                    batteryLevel(data)?.takeIf { DashboardItem.BATARYA in gauges }?.let { formatPercent(it) },
                    data.rangeKm?.takeIf { DashboardItem.MENZIL in gauges }?.let { BydScreens.formatDistance(0, it.toDouble()) },
                )
                Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 12.dp), horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                    values.forEach { Text(it, color = text, fontSize = if (compact) 18.sp else 24.sp) }
                }
            }
        }
    }
}
