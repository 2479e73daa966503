/*
 * Turns vehicle gauge state into display strings and draws dashboard text, badges, icons, glows
 * and a speed-limit sign. The formatters read charge, range, energy mode and fuel fields from the
 * state and fall back to a dash or zero when a value is missing. The text and badge composables
 * draw one ellipsized line and turn box anchors into absolute points for placedAt. The DrawScope
 * helpers stack translucent shapes to make glows, and parsed icon paths go into a file-level cache
 * shared by every drawPathIcon call. drawSign draws only when the layout holds a "levha" box,
 * which registerSigns adds when the "tabela" flag is enabled.
 */
package app.dashboard

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.Stats
import app.input.localize
import app.numbers.ValueFormat
import app.dashboard.GaugeData as VehicleState
import kotlinx.coroutines.delay

// Parsed icon paths, keyed by their SVG path data.
private val cache = HashMap<String, Path>()
private val gearNames = listOf("P", "R", "N", "D")

/**
 * A null mode gives a dash. Other modes are clamped to 0..3 before the key is built, so 7 reads
 * the key for mode 3 and -2 reads mode 0. A missing localization also falls back to a dash.
 */
fun getModeName(mode: Int?): String {
    return if (mode == null) {
        "—"
    } else {
        localize("kdn.mod${mode.coerceIn(0, 3)}") ?: "—"
    }
}

/**
 * Only the energy modes "ev" and "hev" get a label. Any other string, or null, returns null, and
 * drawCellBadge then draws nothing.
 */
fun getModeLabel(v: VehicleState): String? {
    return when (v.extra.enerjiModu) {
        "ev" -> localize("hb.mod.EV")
        "hev" -> localize("hb.mod.HEV")
        else -> null
    }
}

/**
 * Returns the shared list itself, so every caller gets the same instance.
 */
fun getGearNames(): List<String> = gearNames

/**
 * Keeps yakit only when it lies in (0, 100] and an energy mode is set. For example 0 or 150 gives
 * null, and so does 50 when enerjiModu is null.
 */
fun getValidatedPercent(v: VehicleState): Float? {
    val powertrain = v.extra
    return powertrain.yakit?.takeIf { percent ->
        percent > 0.0f && percent <= 100.0f && powertrain.enerjiModu != null
    }
}

/**
 * Prefers preciseSoc with one decimal. Otherwise it uses stateOfCharge truncated toward zero, so
 * 87.9 formats as 87, and otherwise a dash.
 */
fun formatSpeedValue(v: VehicleState): String {
    return v.preciseSoc?.let { Stats.format(1, it.toDouble()) }
        ?: v.stateOfCharge?.toInt()?.let { Stats.format(0, it.toDouble()) } ?: "—"
}

/**
 * toInt truncates before formatting, so 9.99 and -0.5 format as 9 and 0.
 */
fun formatWholeNumber(value: Float): String {
    return Stats.format(0, value.toInt().toDouble())
}

/**
 * Uses the same fallback order as formatSpeedValue. The precise value goes through
 * Stats.formatShort, while the integer fallback uses plain toString and skips Stats formatting.
 */
fun formatDistanceValue(v: VehicleState): String {
    return v.preciseSoc?.let { Stats.formatShort(it.toDouble(), 1, 4) }
        ?: v.stateOfCharge?.toInt()?.toString() ?: "—"
}

/**
 * Draws at most one line with no wrapping, and overflow ends in an ellipsis. Placement and the
 * optional width limit come from placedAt with the given anchor fractions.
 */
@Composable
fun drawText(
    metin: String,
    stil: TextStyle,
    x: Float,
    y: Float,
    anchorX: Float = 0f,
    anchorY: Float = 0f,
    width: Float? = null,
) {
    Text(
        metin,
        modifier = placedAt(x, y, anchorX, anchorY, width),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = stil,
    )
}

/**
 * Turns box-relative anchors into an absolute point: for a box with left 100 and width 200,
 * anchorX 0.5 gives x = 200. The default anchorY of 0.5 centers the text vertically, and the box
 * width caps the text so it ellipsizes at the box edge.
 */
@Composable
fun drawCellText(metin: String, stil: TextStyle, kutu: Rect, anchorX: Float = 0f, anchorY: Float = 0.5f) {
    drawText(
        metin,
        stil,
        kutu.left + kutu.width * anchorX,
        kutu.top + kutu.height * anchorY,
        anchorX,
        anchorY,
        kutu.width,
    )
}

/**
 * Works like drawText but takes an AnnotatedString, so span styles such as the smaller unit from
 * buildValueWithUnit survive.
 */
@Composable
fun drawTextBlock(
    metin: AnnotatedString,
    stil: TextStyle,
    x: Float,
    y: Float,
    anchorX: Float = 0f,
    anchorY: Float = 0f,
    width: Float? = null,
) {
    Text(
        metin,
        modifier = placedAt(x, y, anchorX, anchorY, width),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = stil,
    )
}

@Composable
fun drawCellTextBlock(metin: AnnotatedString, stil: TextStyle, kutu: Rect, anchorX: Float = 0f, anchorY: Float = 0.5f) {
    drawTextBlock(
        metin,
        stil,
        kutu.width * anchorX + kutu.left,
        kutu.height * anchorY + kutu.top,
        anchorX,
        anchorY,
        kutu.width,
    )
}

/**
 * The number keeps the caller's base style. The unit follows after a space at unitSize / 1.5, so a
 * unitSize of 30 gives 20sp, at weight 400 in the given color.
 */
fun buildValueWithUnit(color: Color, sayi: String, birim: String, unitSize: Int): AnnotatedString {
    return buildAnnotatedString {
        append(sayi)
        withStyle(
            SpanStyle(
                color = color,
                fontSize = (unitSize / 1.5f).sp,
                fontWeight = FontWeight(400),
                letterSpacing = 0.sp,
            ),
        ) {
            append(" $birim")
        }
    }
}

@Composable
fun drawBadge(
    text: String,
    modifier: Modifier,
    height: Dp,
    fontSize: Int,
    textColor: Color,
    borderColor: Color,
    background: Color? = null,
    cornerSize: Float? = null,
) {
    // A null cornerSize gives RoundedCornerShape(50), meaning 50 percent corners, which makes a
    // pill.
    val shape = if (cornerSize == null) RoundedCornerShape(50) else RoundedCornerShape(cornerSize.dp)
    val sized = modifier.height(height)
    // The background is applied before the border so the border draws over the fill. Horizontal
    // padding is 0.42 of the height, so a 40dp badge gets 16.8dp on each side.
    Box(
        modifier = (if (background != null) sized.background(background, shape) else sized)
            .border(1.5.dp, borderColor, shape)
            .padding(horizontal = height * 0.42f),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = textStyle(fontSize, 700, 0.14f, textColor),
        )
    }
}

@Composable
fun drawCellBadge(
    v: VehicleState,
    kutu: Rect,
    fontSize: Int,
    textColor: Color,
    borderColor: Color,
    background: Color? = null,
    anchorX: Float = 0f,
) {
    // Returns before composing anything when the state has no mode label.
    val label = getModeLabel(v) ?: return
    val x = kutu.width * anchorX + kutu.left
    // The box height number is passed straight to dp as the badge height.
    drawBadge(
        label,
        placedAt(x, kutu.top, anchorX, 0f, kutu.width),
        kutu.height.dp,
        fontSize,
        textColor,
        borderColor,
        background,
        null,
    )
}

/**
 * A missing charge, or one ValueFormat.sanitize rejects, becomes 0f.
 */
fun getFloatValue(v: VehicleState): Float {
    return ValueFormat.sanitize(v.stateOfCharge?.toDouble())?.toFloat() ?: 0f
}

fun formatIntValue(v: VehicleState): String {
    return ValueFormat.format(0, v.rangeKm?.toDouble())
}

/**
 * Returns the lit state as (left, right). produceState is keyed on active, so its coroutine
 * restarts whenever active flips.
 */
@Composable
fun rememberSignState(v: VehicleState, animate: Boolean): Pair<Boolean, Boolean> {
    val right = v.rightSignal
    val left = v.leftSignal
    val active = animate && (left || right)
    // Toggles while a signal is active, stays on otherwise.
    val on by produceState(initialValue = true, active) {
        if (active) {
            // While a signal is active, the value flips every 500 ms. When animate is false, an
            // active signal stays lit steadily.
            while (true) {
                delay(500L)
                value = !value
            }
        } else {
            value = true
        }
    }
    return Pair(left && on, right && on)
}

fun DrawScope.drawArrowIndicator(
    pointsRight: Boolean,
    x: Float,
    y: Float,
    size: Float,
    active: Boolean,
    color: Color,
    inactiveAlpha: Float,
) {
    // Icon paths use a 24-unit grid, so size / 24 scales them to the requested size.
    val iconScale = size / 24f
    if (active) {
        // The glow is drawn before the icon so the icon sits on top. It is centered on the icon
        // square with radius 0.9 × size at alpha 0.55.
        val glow = color.copy(alpha = 0.55f)
        val half = size / 2
        drawGlowDot(glow, Offset(x + half, half + y), size * 0.9f)
    }
    drawPathIcon(
        if (pointsRight) "M14 4l8 8-8 8v-5H2V9h12Z" else "M10 4 2 12l8 8v-5h12V9H10Z",
        x,
        y,
        iconScale,
        if (active) color else color.copy(alpha = inactiveAlpha),
    )
}

fun DrawScope.drawPathIcon(pathData: String, x: Float, y: Float, iconScale: Float, color: Color) {
    // Translates first and then scales around the origin, so path coordinates grow from the icon's
    // top-left at (x, y).
    translate(x, y) {
        scale(iconScale, iconScale, pivot = Offset.Zero) {
            // Each distinct path string is parsed once. The shown code never removes entries, so
            // the cache grows by one per new string.
            val path = cache.getOrPut(pathData) {
                PathParser().parsePathString(pathData).toPath()
            }
            drawPath(path, color)
        }
    }
}

fun DrawScope.drawGlowLine(path: Path, color: Color, width: Float, intensity: Float) {
    if (intensity <= 0f) return
    // Draws four strokes of equal alpha, with widths of 2, 1.5, 1 and 0.5 times width; for width 4
    // that is 8, 6, 4 and 2. The overlaps make the center denser, and an intensity of zero or less
    // draws nothing.
    for (step in 4 downTo 1) {
        drawPath(
            path,
            color.copy(alpha = (0.16f * intensity).coerceIn(0f, 1f)),
            style = Stroke(
                width = step * width / 2.0f,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round,
            ),
        )
    }
}

fun DrawScope.drawGlowDot(color: Color, center: Offset, radius: Float) {
    // The radial gradient runs from the given color at the center to transparent at the radius
    // edge.
    val colors = listOf(color.copy(alpha = color.alpha * 1.0f), Color.Transparent)
    drawCircle(Brush.radialGradient(colors, center, radius), radius, center)
}

fun DrawScope.drawGlowRing(
    color: Color,
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    spread: Float,
    intensity: Float,
) {
    if (intensity <= 0f) return
    // Draws seven rounded rects from outermost to innermost, each grown by step × spread / 7. For
    // a spread of 14 the offsets are 14, 12, … down to 2. Each layer has alpha 0.42 × intensity /
    // 7, so the stacked inner area reaches the full 0.42 × intensity.
    for (step in 7 downTo 1) {
        val steps = 7f
        val offset = step * spread / steps
        val stepColor = color.copy(alpha = (0.42f * intensity / steps).coerceIn(0f, 1f))
        val topLeft = Offset(x - offset, y - offset)
        val grow = 2f * offset
        val ringSize = Size(width + grow, height + grow)
        // A corner of height / 2 + offset keeps every layer pill-shaped.
        val corner = height / 2f + offset
        drawRoundRect(stepColor, topLeft, ringSize, CornerRadius(corner, corner))
    }
}

fun DrawScope.drawSpeedDial(olcer: TextMeasurer, limit: Int, center: Offset, radius: Float, lightStyle: Boolean) {
    // Draws a shadow disc, then the red ring, then an inner disc at radius minus 20 percent, which
    // leaves a red band 0.2 × radius wide.
    val ring = radius * 0.2f
    if (lightStyle) {
        drawCircle(Color(0x33000000), radius + 1.5f, center)
    } else {
        drawCircle(Color(0x66000000), radius + 6.0f, center)
    }
    drawCircle(Color(0xFFE3262B), radius, center)
    drawCircle(if (lightStyle) Color.White else Color(0xFFEDEDED), radius - ring, center)
    val text = limit.toString()
    val layout = olcer.measure(
        text,
        textStyle(
            ((if (text.length >= 3) 0.74f else 0.92f) * radius).toInt(),
            700,
            -0.03f,
            Color(0xFF111111),
        ),
    )
    // Centers the text on the dial using the measured layout size.
    drawText(
        layout,
        topLeft = Offset(center.x - layout.size.width / 2.0f, center.y - layout.size.height / 2.0f),
    )
}

fun DrawScope.drawCenteredLabel(olcer: TextMeasurer, metin: String, kutu: Rect, lightStyle: Boolean) {
    val color = Color(if (lightStyle) 0xFF0A9C72 else 0xFF34E08A)
    // The font size is 62 percent of the box height, clamped to 12..30. A 40px box gives 24, which
    // makes the dot radius 8.64 and the gap 10.8.
    val fontSize = (kutu.height * 0.62f).toInt().coerceIn(12, 30)
    val layout = olcer.measure(metin, textStyle(fontSize, 700, 0.16f, color))
    val size = fontSize.toFloat()
    val dotRadius = 0.36f * size
    val dotWidth = dotRadius * 2
    val gap = size * 0.45f
    // Dot, gap and text are centered together inside the box.
    val startX = kutu.center.x - (dotWidth + gap + layout.size.width) / 2.0f
    val glow = color.copy(alpha = if (lightStyle) 0.25f else 0.45f)
    val dotX = startX + dotRadius
    // The glow spreads to three times the dot radius and is drawn under the solid dot.
    drawGlowDot(glow, Offset(dotX, kutu.center.y), dotRadius * 3.0f)
    drawCircle(color, dotRadius, Offset(dotX, kutu.center.y))
    drawText(
        layout,
        topLeft = Offset(startX + dotWidth + gap, kutu.center.y - layout.size.height / 2.0f),
    )
}

@Composable
fun drawSign(layout: DashboardLayout, v: VehicleState, lightStyle: Boolean) {
    val levha = layout.boxes["levha"]
    val limit = v.speedLimit
    // Draws nothing for a missing or nonpositive limit, or when the layout has no "levha" box.
    if (limit == null || levha == null || limit <= 0) return
    val olcer = rememberTextMeasurer()
    val readyText = localize("kdn.hazirKisa")
    // The draw lambda is rebuilt only when one of its keys changes, so Canvas gets the same lambda
    // across recompositions.
    val onDraw = remember<DrawScope.() -> Unit>(limit, levha, olcer, lightStyle, readyText) {
        {
            drawSpeedDial(olcer, limit, levha.center, levha.minDimension / 2f, lightStyle)
        }
    }
    Canvas(Modifier.fillMaxSize(), onDraw)
}

/**
 * Adds the default boxes under "levha" and "hazir" when their flags are enabled, overwriting any
 * entry with the same key. A disabled flag leaves the map as it is and does not remove an earlier
 * entry.
 */
fun registerSigns(boxes: MutableMap<String, Rect>, k: LayoutConfig) {
    val levha = LayoutConfig.defaultLevha
    val hazir = LayoutConfig.defaultHazir
    if (k.isEnabled("tabela")) boxes["levha"] = levha
    if (k.isEnabled("ok")) boxes["hazir"] = hazir
}
