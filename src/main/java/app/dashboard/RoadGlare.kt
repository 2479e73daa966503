package app.dashboard

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Sheen of a wet road: the near [height] design units of the road (1920 x 720 space, horizon at
 * y = 300, road edges 36 units from the centre line there and 900 at the bottom, as the weather
 * scenes lay it out) filled with [color], fading out toward the horizon.
 */
fun DrawScope.drawRoadGlare(color: Color, height: Float) {
    val top = (720f - height).coerceIn(300f, 720f)
    // Road half-width grows with the same depth curve the scenes use: 36 at y 300, 900 at y 720.
    val depth = (top - 300f) / 420f
    val topHalf = 36f + depth * 864f
    val road = Path().apply {
        moveTo(960f - topHalf, top)
        lineTo(960f + topHalf, top)
        lineTo(1860f, 720f)
        lineTo(60f, 720f)
        close()
    }
    drawPath(
        road,
        Brush.verticalGradient(0f to Color.Transparent, 1f to color, startY = top, endY = 720f),
    )
}
