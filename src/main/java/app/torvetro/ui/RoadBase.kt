package app.torvetro.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/*
 * Ground under the map image (kartImageDrawer): the draw area's four corners taken through the
 * homography onto the ground plane, filled as one dark quad; [translucent] draws it at 60 %
 * so the scene behind shows through. Corners the homography cannot map (behind the horizon)
 * leave the ground undrawn. A reading from the caller (see the s10w1c report).
 */
private val ROAD_BASE_COLOR = Color(0xFF1B1E23)

internal fun DrawScope.drawRoadBase(homography: Homography, translucent: Boolean) {
    val w = size.width
    val h = size.height
    val corners = listOf(0f to 0f, w to 0f, w to h, 0f to h)
    val path = Path()
    corners.forEachIndexed { i, (x, y) ->
        val p = homography.mapPoint(x, y) ?: return
        if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
    }
    path.close()
    drawPath(path, ROAD_BASE_COLOR, alpha = if (translucent) 0.6f else 1.0f)
}
