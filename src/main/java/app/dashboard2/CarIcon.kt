/*
 * Renders a charging scene into a Compose DrawScope: a battery module on the left, a car on the
 * right, a sagging cable from the module's socket to the car's port, and a level track above the
 * roof. Positions are fractions of the canvas width or height, and strokes, radii and insets are
 * in dp, so the scene scales with the canvas. The two animation states are read only when animated
 * is true: startAnim shifts the dots along the cable and endAnim pulses the port halo and the
 * track fill. Shapes are painted in order, so each block overlaps the ones drawn before it.
 */
package app.dashboard2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.recording.CurveMath
import app.torvetro.arac.byd.HashCombiner
import kotlin.math.PI
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.sin

/**
 * Draws a battery module wired to a car: the module's charge fill, the charging cable
 * with a flow animation or a direction arrow, and a level track above the car.
 */
class CarIcon(
    val animated: Boolean,
    val startAnim: State<Float>,
    val endAnim: State<Float>,
    val baseColor: Color,
    val accentColor: Color,
    val intensity: Float,
    val mainColor: Color,
    val enabled: Boolean,
    val dimColor: Color,
    val secondaryColor: Color,
    val glowColor: Color,
    val level: Float,
    val levelAlt: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        // With animation off, the dash phase is 0 and breathe is 1, so the scene is static: the
        // port halo sits at alpha 0.18 and the enabled track fill at full alpha.
        val dash = if (animated) startAnim.value else 0f
        val breathe = if (animated) endAnim.value else 1f
        // Converts a dp value to pixels.
        val px: (Float) -> Float = { value -> with(scope) { value.dp.toPx() } }

        // Battery module body.
        val bMinX = w * 0.030f
        val bMaxX = w * 0.150f
        val bMinY = h * 0.160f
        // bMaxY is also the road line and the wheel centre line, so the module, the road and the
        // wheels share one baseline.
        val bMaxY = h * 0.860f
        scope.drawRoundRect(
            color = baseColor,
            topLeft = Offset(bMinX, bMinY),
            size = Size(bMaxX - bMinX, bMaxY - bMinY),
            cornerRadius = CornerRadius(px(10f)),
        )
        scope.drawRoundRect(
            color = accentColor,
            topLeft = Offset(bMinX, bMinY),
            size = Size(bMaxX - bMinX, bMaxY - bMinY),
            cornerRadius = CornerRadius(px(10f)),
            style = Stroke(width = px(1.5f)),
        )

        // Charge level fill inside the module.
        val fillFraction = 0.35f + intensity * 0.65f
        // fillFraction maps intensity 0..1 onto alpha 0.35..1.0, so intensity 0.5 gives 0.675,
        // while a disabled icon uses a flat 0.25; the bar is inset 10 dp on each side and 14 dp
        // from the top, with height 0.14h.
        scope.drawRoundRect(
            color = mainColor.copy(
                alpha = if (enabled) {
                    fillFraction
                } else {
                    0.25f
                },
            ),
            topLeft = Offset(bMinX + px(10f), bMinY + px(14f)),
            size = Size(bMaxX - bMinX - px(20f), h * 0.14f),
            cornerRadius = CornerRadius(px(6f)),
        )

        // Lightning bolt on the module.
        val bolt = Offset((bMinX + bMaxX) / 2, bMinY + px(14f) + h * 0.07f)
        // The bolt centre is the fill bar's top plus half its 0.14h height, so the bolt is centred
        // on the charge bar both ways.
        val boltPath = Path()
        val bs = px(15f)
        // The six points are offsets from the centre in units of bs (15 dp), spanning ±bs
        // vertically and ±0.5 bs horizontally; close() joins the last point back to the first.
        boltPath.moveTo(bolt.x + bs * 0.15f, bolt.y - bs)
        boltPath.lineTo(bolt.x - bs * 0.5f, bolt.y + bs * 0.15f)
        boltPath.lineTo(bolt.x + bs * 0.02f, bolt.y + bs * 0.15f)
        boltPath.lineTo(bolt.x - bs * 0.15f, bolt.y + bs)
        boltPath.lineTo(bolt.x + bs * 0.5f, bolt.y - bs * 0.2f)
        boltPath.lineTo(bolt.x - bs * 0.02f, bolt.y - bs * 0.2f)
        boltPath.close()
        scope.drawPath(boltPath, color = dimColor.copy(alpha = if (enabled) 1f else 0.7f))

        // Road.
        scope.drawLine(
            color = accentColor,
            start = Offset(0f, bMaxY),
            end = Offset(w, bMaxY),
            strokeWidth = px(1.5f),
        )

        // Cable socket on the module.
        val socket = Offset(bMaxX, 0.42f * h)
        // The socket is centred on the module's right edge at 42% height, so half of it sticks
        // out; the cable starts here.
        scope.drawCircle(
            color = mainColor,
            radius = px(7f),
            center = socket,
        )

        // Chassis.
        val bodyX = w * 0.5f
        val chassisR = 0.955f * w
        val beltY = h * 0.52f
        val roofTop = h * 0.31f
        val wheelY = bMaxY
        // The outline starts bottom-left at bodyX on the wheel line, rises to the belt line,
        // curves over the roof between the belt line and roofTop, drops to chassisR and closes
        // back along the wheel line.
        val chassis = Path().apply {
            moveTo(bodyX, wheelY)
            lineTo(bodyX, px(6f) + beltY)
            quadraticBezierTo(bodyX, beltY, 0.05f * w + bodyX, beltY)
            lineTo(0.585f * w, beltY)
            quadraticBezierTo(w * 0.6f, roofTop, 0.665f * w, roofTop)
            lineTo(0.79f * w, roofTop)
            quadraticBezierTo(w * 0.85f, roofTop, 0.875f * w, beltY)
            lineTo(chassisR - w * 0.02f, beltY)
            quadraticBezierTo(chassisR, beltY, chassisR, px(10f) + beltY)
            lineTo(chassisR, wheelY)
            close()
        }
        // The gradient runs from roofTop to wheelY, matching the car's painted height.
        scope.drawPath(
            chassis,
            Brush.verticalGradient(listOf(baseColor, secondaryColor), startY = roofTop, endY = wheelY),
        )
        scope.drawPath(chassis, color = accentColor, style = Stroke(width = px(1.5f)))
        // The window follows the roof curve 8 dp below roofTop and 2 dp above the belt line, and
        // is filled with a faint 14% alpha tint.
        val window = Path().apply {
            moveTo(w * 0.6f, beltY - px(2f))
            quadraticBezierTo(w * 0.61f, px(8f) + roofTop, 0.668f * w, px(8f) + roofTop)
            lineTo(0.788f * w, px(8f) + roofTop)
            quadraticBezierTo(0.84f * w, px(8f) + roofTop, w * 0.865f, beltY - px(2f))
            close()
        }
        scope.drawPath(window, color = mainColor.copy(alpha = 0.14f))

        // Wheels are centred on the road line with radius 0.115h, so their lower half falls below
        // it; each is a dark tyre, a hub at 55% radius and an outline.
        val wheelR = h * 0.115f
        for (cx in listOf(0.605f * w, w * 0.865f)) {
            scope.drawCircle(Color.Black.copy(alpha = 0.55f), wheelR, Offset(cx, wheelY))
            scope.drawCircle(baseColor, wheelR * 0.55f, Offset(cx, wheelY))
            scope.drawCircle(accentColor, wheelR, Offset(cx, wheelY), style = Stroke(width = px(1.5f)))
        }

        // Charging port on the car.
        val p1 = Offset(0.012f * w + bodyX, 0.62f * h)
        // The halo alpha follows breathe, so breathe 0.5 gives 0.09; it is drawn first so the 10
        // dp port disc and ring sit on top.
        scope.drawCircle(color = mainColor.copy(alpha = breathe * 0.18f), radius = px(20f), center = p1)
        scope.drawCircle(color = secondaryColor, radius = px(10f), center = p1)
        scope.drawCircle(
            color = mainColor,
            radius = px(10f),
            center = p1,
            style = Stroke(width = px(2.5f)),
        )

        // Charging cable, sagging below its two ends.
        val midX = (p1.x + socket.x) / 2f
        // The control point sits midway between the two ends and 0.20h below the lower one, so the
        // curve sags under both; with the socket at 0.42h and the port at 0.62h it lands at 0.82h.
        val control = Offset(midX, max(socket.y, p1.y) + h * 0.20f)
        val plugWire = Path().apply {
            moveTo(socket.x, socket.y)
            quadraticBezierTo(control.x, control.y, p1.x, p1.y)
        }
        // The cable is layered as an 11 dp dark shadow, a 7 dp body and, when enabled, a 3 dp glow
        // core, each with round caps.
        scope.drawPath(
            plugWire,
            color = Color.Black.copy(alpha = 0.45f),
            style = Stroke(width = px(11f), cap = StrokeCap.Round),
        )
        scope.drawPath(plugWire, color = baseColor, style = Stroke(width = px(7f), cap = StrokeCap.Round))
        if (enabled) {
            // Glow alpha rises from 0.35 at intensity 0 to 0.70 at intensity 1.
            scope.drawPath(
                plugWire,
                color = glowColor.copy(alpha = intensity * 0.35f + 0.35f),
                style = Stroke(width = px(3f), cap = StrokeCap.Round),
            )
            if (animated) {
                // Six dots sit 1/6 apart in curve parameter and are all shifted by the dash phase,
                // wrapping past 1; with dash 0.25, dot 5 gets 0.8333 + 0.25 = 1.0833, which wraps
                // to 0.0833.
                repeat(6) { index ->
                    val t = ((index.toFloat() / 6 + dash) % 1f)
                    val p = CurveMath.quadraticPoint(socket, control, p1, t)
                    // sin(t·π) is 0 at both cable ends and 1 midway; it goes to
                    // HashCombiner.scaleBetween with 0.3, 0.7 and a base of 3.5·intensity + 2.5 dp
                    // (6 dp at intensity 1), and the result is the dot radius, with a halo at 2.4
                    // times it.
                    val flow = HashCombiner.scaleBetween(sin(t * PI).toFloat(), 0.3f, 0.7f, px(3.5f * intensity + 2.5f))
                    scope.drawCircle(color = glowColor.copy(alpha = 0.18f), radius = flow * 2.4f, center = p)
                    scope.drawCircle(color = glowColor, radius = flow, center = p)
                }
            } else {
                // Arrow head pointing along the cable towards the car.
                val end = CurveMath.quadraticPoint(socket, control, p1, 0.86f)
                // Samples at t 0.80 and 0.86 give the cable's direction near the port, so the
                // arrow points towards the car; the tip is the later sample.
                val head = CurveMath.quadraticPoint(socket, control, p1, 0.80f)
                val dx = end.x - head.x
                val dy = end.y - head.y
                // The 0.001 floor keeps the division below from dividing by zero when both samples
                // coincide.
                val headLength = hypot(dx, dy).coerceAtLeast(0.001f)
                val size = px(9f)
                val hx = dx / headLength * size
                val hy = dy / headLength * size
                // (hx, hy) is the direction scaled to 9 dp, and the spread is 0.6 times its
                // perpendicular, with the sign flipped for each barb; for direction (1, 0) the
                // barbs end at (end.x − 9, end.y ± 5.4).
                val spreadX = hy * 0.6f
                val spreadY = 0.6f * hx
                scope.drawLine(
                    glowColor,
                    end,
                    Offset(end.x - hx - spreadX, end.y - hy + spreadY),
                    strokeWidth = px(3f),
                    cap = StrokeCap.Round,
                )
                scope.drawLine(
                    glowColor,
                    end,
                    Offset(end.x - hx + spreadX, end.y - hy - spreadY),
                    strokeWidth = px(3f),
                    cap = StrokeCap.Round,
                )
            }
        }

        // Level track above the car.
        val trackTop = h * 0.10f
        // The track spans 0.61w to 0.85w horizontally and 0.10h to 0.185h vertically, above
        // roofTop at 0.31h.
        val trackBottom = h * 0.185f
        val trackHeight = trackBottom - trackTop
        val socT0 = w * 0.61f
        val mpgT0 = w * 0.85f
        scope.drawRoundRect(baseColor, Offset(socT0, trackTop), Size(mpgT0 - socT0, trackHeight), CornerRadius(px(6f)))
        scope.drawRoundRect(
            color = accentColor,
            topLeft = Offset(socT0, trackTop),
            size = Size(mpgT0 - socT0, trackHeight),
            cornerRadius = CornerRadius(px(6f)),
            style = Stroke(width = px(1.5f)),
        )

        // Terminal nub on the right end of the track.
        scope.drawRoundRect(
            color = accentColor,
            topLeft = Offset(mpgT0, trackTop + trackHeight * 0.30f),
            size = Size(px(6f), trackHeight * 0.40f),
            cornerRadius = CornerRadius(px(2f)),
        )

        // The fill is inset 3 dp inside the track; with w = 1000 px at 1 px per dp, fillLeft is
        // 613, fillRight is 847 and fillWidth is 234.
        val fillInset = px(3f)
        val fillLeft = fillInset + socT0
        val fillTop = fillInset + trackTop
        val fillRight = mpgT0 - fillInset
        val fillBottom = trackBottom - fillInset
        val fillWidth = fillRight - fillLeft
        // level is clamped before scaling, so 0.5 puts levelX at 613 + 117 = 730; an out-of-range
        // level stops at a track end, and level 0 gives a zero-width fill.
        val levelX = level.coerceIn(0f, 1f) * fillWidth + fillLeft
        val socFillColor = if (enabled) {
            // Enabled fill alpha is 0.85 + 0.15·breathe, so breathe 1 gives full alpha; disabled
            // fill stays at 0.85.
            glowColor.copy(alpha = breathe * 0.15f + 0.85f)
        } else {
            glowColor.copy(alpha = 0.85f)
        }
        scope.drawRoundRect(
            color = socFillColor,
            topLeft = Offset(fillLeft, fillTop),
            size = Size(levelX - fillLeft, fillBottom - fillTop),
            cornerRadius = CornerRadius(px(4f)),
        )
        // The marker uses the same clamp and scale as the fill, and its line reaches 3 dp past the
        // track at top and bottom.
        val markerX = levelAlt.coerceIn(0f, 1f) * fillWidth + fillLeft
        scope.drawLine(
            color = mainColor,
            start = Offset(markerX, trackTop - fillInset),
            end = Offset(markerX, fillInset + trackBottom),
            strokeWidth = px(2.5f),
        )
    }
}
