package components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import app.climate.theme.text
import app.torvetro.ui.LocalAppColors
import kotlin.math.abs
import kotlin.math.min

/** A wedge rising to the right for an uphill [slope] (percent), to the left for a downhill one, steeper with the slope. */
@Composable
fun SlopeIcon(slope: Double, modifier: Modifier) {
    val color = LocalAppColors.current.text
    Canvas(modifier) {
        val w = size.width
        val h = size.height
        // 30 % and more draws the full height
        val rise = h * 0.15f + h * 0.7f * min(1.0, abs(slope) / 30.0).toFloat()
        val base = h * 0.85f
        val path = Path().apply {
            moveTo(0f, base)
            lineTo(w, base)
            if (slope >= 0) lineTo(w, base - rise) else lineTo(0f, base - rise)
            close()
        }
        drawPath(path, color)
        drawLine(color, Offset(0f, base), Offset(w, base), strokeWidth = h * 0.04f)
    }
}
