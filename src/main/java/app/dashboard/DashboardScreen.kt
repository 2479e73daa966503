package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.consumption.ui.BydScreens
import app.dial.UpdateCoroutine
import kotlinx.coroutines.CoroutineScope

/**
 * The dial when its settings name a source other than the design (an app, a phone projection or the front
 * camera): the dial's content lays the source's picture over this ground, and the chosen gauges run along
 * its foot.
 */
object DashboardScreen {
    /**
     * [settings]' source ground with [data]'s gauges along the foot while the strip shows ([stripShown]): with
     * [showAll] each chosen one (speed, gear, battery, range), else the speed alone; [compact] sets smaller type
     * and [light] picks the day colours. The source's picture box, the ground above the gauges (all of it while
     * they are left out), goes to the dial label's image callback ([LabelHolder.onImage]), [Rect.Zero] first.
     */
    @JvmStatic
    @Composable
    fun render(settings: DialSettings, data: GaugeData, light: Boolean, stripShown: Boolean, compact: Boolean = false, showAll: Boolean) {
        val text = Color(if (light) 0xFF0C111C else 0xFFF3F6FB)
        val onImage: (Any?) -> Unit = LabelLocal.local.current?.onImage ?: {}
        val report = remember { mutableStateOf(onImage) }.apply { value = onImage }
        val picture = remember { mutableStateOf<Rect?>(null) }
        val box = picture.value
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(box, block = UpdateCoroutine(report, null) as suspend CoroutineScope.() -> Unit)
        if (box != null) {
            LaunchedEffect(box) { report.value(box) }
        }
        Column(Modifier.fillMaxSize().background(if (light) Color(0xFFE8ECF1) else Color.Black)) {
            Box(Modifier.weight(1f).fillMaxWidth().onGloballyPositioned { picture.value = it.boundsInParent() })
            if (stripShown) {
                val gauges = if (showAll) settings.gauges else settings.gauges.intersect(setOf(DashboardItem.HIZ))
                val values = listOfNotNull(
                    BydScreens.convertSpeed(data.speed?.toDouble())?.takeIf { DashboardItem.HIZ in gauges }?.let { GaugeUi.formatDecimal(0, it) },
                    data.gear?.takeIf { DashboardItem.VITES in gauges },
                    batteryLevel(data)?.takeIf { DashboardItem.BATARYA in gauges }?.let { formatPercent(it) },
                    data.rangeKm?.takeIf { DashboardItem.MENZIL in gauges }?.let { BydScreens.formatDistance(0, it.toDouble()) },
                )
                Row(Modifier.align(Alignment.CenterHorizontally).padding(bottom = 12.dp), horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                    values.forEach { Text(it, color = text, fontSize = if (compact) 18.sp else 24.sp) }
                }
            }
        }
    }
}
