package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.consumption.ui.BydScreens
import app.input.localize
import app.torvetro.ui2.composeWith

// The panels DashboardContent centres over the dial's picture: the dial label while a picture is still
// coming, else the readings of the gauges the settings show.

/** Composes [content] in the middle of the dial. */
@Composable
fun drawCenteredContent(content: ComposableLambda) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        content.invoke(currentComposer, 0)
    }
}

/**
 * Over the front camera filling the picture box: the dial label while the design only waits for the camera
 * (not [dimmed]), else the readings while the strip shows ([highlight]); [kind] 0 is the dial's panel.
 */
class DashboardPanelLambda(
    private val info: DialSettings,
    private val data: GaugeData,
    private val state: AppSettings2,
    private val highlight: Boolean,
    private val dimmed: Boolean,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        if (!dimmed) DialLabel(state.daytime) else if (highlight) DialReadings(info, data, state.daytime, false)
    }
}

/** Over a projection that fills the dial (TAM): the dial label while the camera is on ([cameraOn]), else the readings. */
class DashboardContentLambda5(
    private val info: DialSettings,
    private val data: GaugeData,
    private val cameraOn: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        if (cameraOn) DialLabel(false) else DialReadings(info, data, false, false)
    }
}

/**
 * Over a projection, app or camera picture beside the gauges: the readings while the strip shows
 * ([highlight]), with the ready mark when the dial draws it ([layers] "ok").
 */
class DashboardContentLambda6(
    private val info: DialSettings,
    private val layers: LayerConfig,
    private val data: GaugeData,
    private val state: AppSettings2,
    private val highlight: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        if (highlight) DialReadings(info, data, state.daytime, layers.hasFeature("ok"))
    }
}

/** The dial label ([LabelLocal]: camera status, app or projection title), when there is one. */
@Composable
private fun DialLabel(light: Boolean) {
    val label = LabelLocal.local.current?.label ?: return
    PanelBox(light) { Text(label, color = textColor(light)) }
}

/**
 * The speed (per-frame, [ProjectionLocal], in the chosen unit), gear, charge and range of [data], each while
 * [info] shows its gauge, then the ready mark when [readyMark] and the car is ready.
 */
@Composable
private fun DialReadings(info: DialSettings, data: GaugeData, light: Boolean, readyMark: Boolean) {
    val frame = ProjectionLocal.local.current?.value as? FloatState
    val color = textColor(light)
    PanelBox(light) {
        if (DashboardItem.HIZ in info.gauges) {
            BydScreens.convertSpeed(frame?.speedKmh?.toDouble())?.let { Text(GaugeUi.formatDecimal(0, it), color = color) }
        }
        if (DashboardItem.VITES in info.gauges) data.gear?.let { Text(it, color = color) }
        if (DashboardItem.BATARYA in info.gauges) batteryLevel(data)?.let { Text(formatPercent(it), color = color) }
        if (DashboardItem.MENZIL in info.gauges) {
            data.rangeKm?.let { Text(BydScreens.formatDistance(0, it.toDouble()), color = color) }
        }
        if (readyMark && data.ready == true) Text(localize("kdn.hazirKisa"), color = color)
    }
}

@Composable
private fun PanelBox(light: Boolean, content: @Composable () -> Unit) {
    val ground = if (light) Color(0xCCE8ECF1) else Color(0xCC000000)
    Column(
        Modifier.background(ground, RoundedCornerShape(12.dp)).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}

private fun textColor(light: Boolean): Color = if (light) Color(0xFF0C111C) else Color.White
