@file:JvmName("DialContentBody")

package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.consumption.ui.BydScreens

/**
 * [DialContent]'s body: on the dial's black ground, the label (camera status, app or projection title)
 * while the camera or design is still preparing, else (when the overlay shows) the speed of the per-frame
 * readings ([ProjectionLocal], the bridge's style flow; in the chosen unit) and the gear, charge and range of the frame readings.
 */
@Composable
fun draw(content: DialContent) {
    val label = LabelLocal.local.current
    val frame = ProjectionLocal.local.current?.value as? FloatState
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (content.preparing || content.designPreparing) {
            Text(label?.label ?: "", color = Color.White, modifier = Modifier.align(Alignment.Center))
        } else if (content.overlayVisible) {
            val data = content.data
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                // In the chosen unit, as the first commit's per-frame speed (GaugeFlagSupplier 1) reads it.
                BydScreens.convertSpeed(frame?.speedKmh?.toDouble())?.let { speed ->
                    Text(GaugeUi.formatDecimal(0, speed), color = Color.White)
                }
                data.gear?.let { Text(it, color = Color.White) }
                batteryLevel(data)?.let { Text(formatPercent(it), color = Color.White) }
                data.rangeKm?.let { Text(BydScreens.formatDistance(0, it.toDouble()), color = Color.White) }
            }
        }
    }
}
