package ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.textMuted
import app.climate.theme.warning
import app.torvetro.ui.LocalAppColors
import screens.BodyStatus
import vehicle.VehicleSnapshot

/** The view of the car: from the side, or from above. */
enum class CarViewAngle { YAN, UST }

/** A part of the car drawn highlighted; [part] 0..3 doors (FL, FR, RL, RR), 4 trunk, 5 lights, 6 charge port. */
data class CarHighlight(val part: Int, val alarm: Boolean)

/** Open doors, lights on and a connected charger, for the car view. */
fun carHighlights(snapshot: VehicleSnapshot?, body: BodyStatus, angle: CarViewAngle, now: Long): List<CarHighlight> {
    val out = ArrayList<CarHighlight>()
    body.doors.take(4).forEachIndexed { i, open -> if (open == true) out += CarHighlight(i, true) }
    if (body.doors.getOrNull(4) == true) out += CarHighlight(4, true)
    // Hazard lights blink once a second: on in one second of the clock, off in the next
    if (body.hazard == true && (now / 1000) % 2 == 0L) out += CarHighlight(5, true)
    else if (body.headlights == true) out += CarHighlight(5, false)
    if (snapshot?.isChargerConnected() == true) out += CarHighlight(6, false)
    return out
}

/**
 * STAND-IN drawing: nothing in the tree shows the car picture this view drew, so the car is a plain outline (side or
 * top view) in the palette's muted colour with its highlighted parts; a tap switches the view angle when
 * [onAngleChange] is given.
 */
@Composable
fun CarView(
    highlights: List<CarHighlight>,
    modifier: Modifier,
    angle: CarViewAngle,
    onAngleChange: ((CarViewAngle) -> Unit)? = null
) {
    val palette = LocalAppColors.current
    val outline = palette.textMuted
    val accent = palette.accent
    val alarm = palette.danger
    val warn = palette.warning
    val tap = if (onAngleChange != null) {
        Modifier.clickable { onAngleChange(if (angle == CarViewAngle.YAN) CarViewAngle.UST else CarViewAngle.YAN) }
    } else Modifier
    Canvas(modifier.aspectRatio(if (angle == CarViewAngle.YAN) 2.6f else 1.8f).then(tap)) {
        val w = size.width
        val h = size.height
        val stroke = Stroke(width = h * 0.025f)
        fun color(hl: CarHighlight): Color = if (hl.alarm) alarm else if (hl.part == 6) accent else warn
        if (angle == CarViewAngle.YAN) {
            // Body, cabin and the two wheels
            drawRoundRect(outline, Offset(0f, h * 0.4f), Size(w, h * 0.38f), CornerRadius(h * 0.12f), style = stroke)
            drawRoundRect(outline, Offset(w * 0.22f, h * 0.12f), Size(w * 0.52f, h * 0.3f), CornerRadius(h * 0.1f), style = stroke)
            drawCircle(outline, h * 0.14f, Offset(w * 0.2f, h * 0.8f), style = stroke)
            drawCircle(outline, h * 0.14f, Offset(w * 0.8f, h * 0.8f), style = stroke)
            for (hl in highlights) {
                when (hl.part) {
                    0, 1 -> drawRect(color(hl), Offset(w * 0.26f, h * 0.42f), Size(w * 0.22f, h * 0.3f), alpha = 0.5f)
                    2, 3 -> drawRect(color(hl), Offset(w * 0.5f, h * 0.42f), Size(w * 0.2f, h * 0.3f), alpha = 0.5f)
                    4 -> drawRect(color(hl), Offset(w * 0.88f, h * 0.42f), Size(w * 0.1f, h * 0.2f), alpha = 0.5f)
                    5 -> drawCircle(color(hl), h * 0.05f, Offset(w * 0.04f, h * 0.5f))
                    6 -> drawCircle(color(hl), h * 0.05f, Offset(w * 0.86f, h * 0.48f))
                }
            }
        } else {
            drawRoundRect(outline, Offset(w * 0.05f, h * 0.2f), Size(w * 0.9f, h * 0.6f), CornerRadius(h * 0.2f), style = stroke)
            drawRoundRect(outline, Offset(w * 0.3f, h * 0.25f), Size(w * 0.4f, h * 0.5f), CornerRadius(h * 0.08f), style = stroke)
            for (hl in highlights) {
                val c = color(hl)
                when (hl.part) {
                    0 -> drawRect(c, Offset(w * 0.3f, h * 0.14f), Size(w * 0.18f, h * 0.06f))
                    1 -> drawRect(c, Offset(w * 0.3f, h * 0.8f), Size(w * 0.18f, h * 0.06f))
                    2 -> drawRect(c, Offset(w * 0.5f, h * 0.14f), Size(w * 0.18f, h * 0.06f))
                    3 -> drawRect(c, Offset(w * 0.5f, h * 0.8f), Size(w * 0.18f, h * 0.06f))
                    4 -> drawRect(c, Offset(w * 0.9f, h * 0.3f), Size(w * 0.05f, h * 0.4f))
                    5 -> drawRect(c, Offset(w * 0.02f, h * 0.25f), Size(w * 0.03f, h * 0.5f))
                    6 -> drawCircle(c, h * 0.05f, Offset(w * 0.85f, h * 0.25f))
                }
            }
        }
    }
}
