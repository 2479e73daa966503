@file:JvmName("DialContentBody")

package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * [DialContent]'s body: on the dial's black ground, the label (camera status, app or projection title)
 * while the camera or design is still preparing, else the speed of the frame readings (when the overlay shows).
 */
@Composable
fun draw(content: DialContent) {
    val label = LabelLocal.local.current
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        if (content.preparing || content.designPreparing) {
            Text(label?.label ?: "", color = Color.White, modifier = Modifier.align(Alignment.Center))
        } else if (content.overlayVisible) {
            content.data.speed?.let { speed ->
                Text(GaugeUi.formatDecimal(0, speed.toDouble()), color = Color.White, modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
