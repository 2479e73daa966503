package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.torvetro.arac.byd.CevreCozucu
import kotlin.math.roundToInt

/** Road-scene helpers of the target markers: a target type's length on the road, its distance label and its icon. */
object RoadRenderer {
    /** Length along the road in metres (widths/heights of the same types are VehicleRenderer's factors). */
    fun vehicleLength(tur: CevreCozucu.Tur): Float = when (tur) {
        CevreCozucu.Tur.ARABA -> 4.6f
        CevreCozucu.Tur.KAMYON -> 10f
        CevreCozucu.Tur.BISIKLET -> 1.8f
        CevreCozucu.Tur.YAYA -> 0.6f
    }

    /** Distance ahead in whole metres, e.g. 12.4 gives "12 m"; behind the reference counts as 0. */
    fun distanceLabel(y: Float): String = "${y.coerceAtLeast(0f).roundToInt()} m"

    /** Draws the type's icon of [size] px centred on the packed offset [center] in the raw colour [color]. */
    fun drawVehicleIcon(drawScope: DrawScope, tur: CevreCozucu.Tur, center: Long, size: Float, color: Long) {
        val c = Offset(center)
        val tint = Color(color.toULong())
        val half = size / 2f
        val stroke = Math.max(1f, size * 0.1f)
        when (tur) {
            CevreCozucu.Tur.ARABA, CevreCozucu.Tur.KAMYON -> {
                // Rear view: body box on two wheels; the truck's box is taller and narrower.
                val truck = tur == CevreCozucu.Tur.KAMYON
                val w = if (truck) size * 0.8f else size
                val h = if (truck) size * 0.8f else size * 0.55f
                val wheel = size * 0.16f
                val top = c.y - h / 2f - wheel / 2f
                drawScope.drawRoundRect(tint, Offset(c.x - w / 2f, top), Size(w, h), CornerRadius(size * 0.12f, size * 0.12f))
                drawScope.drawRoundRect(tint, Offset(c.x - w / 2f + wheel * 0.3f, top + h), Size(wheel, wheel), CornerRadius(wheel * 0.3f, wheel * 0.3f))
                drawScope.drawRoundRect(tint, Offset(c.x + w / 2f - wheel * 1.3f, top + h), Size(wheel, wheel), CornerRadius(wheel * 0.3f, wheel * 0.3f))
            }
            CevreCozucu.Tur.BISIKLET -> {
                // Two wheels joined by the frame.
                val r = size * 0.22f
                val left = Offset(c.x - half + r, c.y + r * 0.5f)
                val right = Offset(c.x + half - r, c.y + r * 0.5f)
                drawScope.drawCircle(tint, r, left, style = Stroke(stroke))
                drawScope.drawCircle(tint, r, right, style = Stroke(stroke))
                drawScope.drawLine(tint, left, Offset(c.x, c.y - r), stroke, StrokeCap.Round)
                drawScope.drawLine(tint, Offset(c.x, c.y - r), right, stroke, StrokeCap.Round)
            }
            CevreCozucu.Tur.YAYA -> {
                // Head, body and legs.
                val head = size * 0.14f
                val neck = Offset(c.x, c.y - half + head * 2f)
                val hip = Offset(c.x, c.y + size * 0.1f)
                drawScope.drawCircle(tint, head, Offset(c.x, c.y - half + head))
                drawScope.drawLine(tint, neck, hip, stroke * 1.4f, StrokeCap.Round)
                drawScope.drawLine(tint, hip, Offset(c.x - size * 0.18f, c.y + half), stroke, StrokeCap.Round)
                drawScope.drawLine(tint, hip, Offset(c.x + size * 0.18f, c.y + half), stroke, StrokeCap.Round)
            }
        }
    }
}
