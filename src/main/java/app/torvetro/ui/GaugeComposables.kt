/*
 * Draws the status and metric rows, their tile frame, the gear legend and the text styles for the
 * gauge UI. All sizes come from the GaugeStyle in LocalGaugeStyle and are divided by 1.5f when
 * turned into dp. The layout branches come from the ChartEntry in LocalDisplayMode. drawInfoTile
 * gives the clipped, clickable Row that the row composables fill. Those rows call drawLabel,
 * drawMarker or drawIndicator for the level graphic, and those three call pickLevelColor; the
 * rows, legend and label take their text style from createTextStyle.
 */
package app.torvetro.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.trip.ChargeReading
import app.climate.theme.danger
import app.climate.theme.surface3
import app.climate.theme.warning

/**
 * Composables read these with .current, so without a provider they get a default GaugeStyle() and
 * TORVETRO mode; being static, a change recomposes the whole provided subtree.
 */
val LocalGaugeStyle = staticCompositionLocalOf { GaugeStyle() }
val LocalDisplayMode = staticCompositionLocalOf { ChartEntry.TORVETRO }

/**
 * Draws a level graphic and text inside a RowScope (such as drawInfoTile's content), plus an
 * optional charging icon; it handles every display mode, with any ordinal other than 2 or 3
 * falling to the marker layout.
 */
@Composable
fun RowScope.drawStatusRow(
    percent: Double,
    metin: String,
    showChargeGlyph: Boolean,
) {
    val colors = LocalAppColors.current
    val gauge = LocalGaugeStyle.current
    // Branches follow the declaration order of ChartEntry.
    when (LocalDisplayMode.current.ordinal) {
        2 -> {
            // Bold style uses the circle marker beside plain text, while non-bold draws the level
            // as a pill behind the text itself.
            if (gauge.bold) {
                drawMarker(percent)
                Text(text = metin, maxLines = 1, style = createTextStyle(colors.foreground))
            } else {
                drawLabel(
                    percent,
                    metin,
                    createTextStyle(colors.foreground, fontWeight = 500),
                )
            }
        }
        3 -> {
            drawIndicator(percent)
            Text(text = metin, maxLines = 1, style = createTextStyle(colors.foreground, fontWeight = 500))
        }
        else -> {
            drawMarker(percent)
            Text(
                text = metin,
                maxLines = 1,
                style = createTextStyle(colors.foreground, fontWeight = if (gauge.bold) 400 else 500),
            )
        }
    }
    // The glyph is 0.8 of the gauge size, so gauge.size 30 gives 30 * 0.8 / 1.5 = 16 dp, tinted
    // with the good colour whatever the level.
    if (showChargeGlyph) {
        Icon(
            imageVector = AppIcons.chargingIcon(),
            contentDescription = null,
            modifier = Modifier.size((gauge.size * 0.8f / 1.5f).dp),
            tint = colors.good,
        )
    }
}

/**
 * Lays out a text metric; percent is optional, and without it modes 2 and 3 show text only, while
 * mode 0 always adds the label icon and mode 1 is text alone.
 */
@Composable
fun RowScope.drawMetricRow(
    metin: String,
    percent: Double?,
) {
    val colors = LocalAppColors.current
    val gauge = LocalGaugeStyle.current
    val textStyle = createTextStyle(colors.foreground, fontWeight = if (gauge.bold) 400 else 500)
    // Branches follow the declaration order of ChartEntry.
    when (LocalDisplayMode.current.ordinal) {
        0 -> {
            Icon(
                imageVector = AppIcons.labelIcon(),
                contentDescription = null,
                modifier = Modifier.size((gauge.size / 1.5f).dp),
                tint = colors.foreground,
            )
            Text(text = metin, maxLines = 1, style = textStyle)
        }
        1 -> {
            Text(text = metin, maxLines = 1, style = textStyle)
        }
        2 -> {
            // The pill needs a percent to fill, and bold style skips it, the same rule
            // drawStatusRow follows.
            if (percent != null && !gauge.bold) {
                drawLabel(percent, metin, textStyle)
            } else {
                Text(text = metin, maxLines = 1, style = textStyle)
            }
        }
        3 -> {
            if (percent != null) drawIndicator(percent)
            Text(text = metin, maxLines = 1, style = textStyle)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Draws the text with two rounded bars behind it, a backdrop and a fill as wide as the text, so
 * the bar width follows the measured text.
 */
@Composable
fun drawLabel(
    percent: Double,
    metin: String,
    style: TextStyle,
) {
    val colors = LocalAppColors.current
    val gauge = LocalGaugeStyle.current
    val color = pickLevelColor(percent, colors.good)
    val trailColor = colors.foreground3
    val backdrop = trailColor.copy(alpha = 0.6f)
    // Clamped to 0..1, so 150 fills the full width and a negative value draws an empty fill.
    val percentF = (percent / 100.0).toFloat().coerceIn(0f, 1f)

    Text(
        text = metin,
        modifier = Modifier.drawBehind {
            // Bar height is three quarters of gauge.size, e.g. 24 → 18 dp; both bars start at the
            // top left of the text box.
            val height = (gauge.size * 3 / 4f).dp.toPx()
            val corner = CornerRadius(height)

            drawRoundRect(
                cornerRadius = corner,
                color = backdrop,
                size = Size(height = height, width = size.width),
            )
            // Drawn after the backdrop so the fill sits on top; at 45% it covers 0.45 of the text
            // width.
            drawRoundRect(
                cornerRadius = corner,
                color = color,
                size = Size(height = height, width = size.width * percentF),
            )
        },
        maxLines = 1,
        style = style,
    )
}

/**
 * Draws two concentric circles: a full track circle and a level circle whose radius scales with
 * percent, so 50 gives half the radius.
 */
@Composable
fun drawMarker(percent: Double) {
    val colors = LocalAppColors.current
    val gauge = LocalGaugeStyle.current
    val color = pickLevelColor(percent, colors.foreground)
    val trackColor = colors.surface3

    Canvas(
        modifier = Modifier.size((gauge.size * 1.45f / 1.5f).dp, (gauge.size * 0.72f / 1.5f).dp),
    ) {
        // The canvas is wider than tall (1.45 vs 0.72), so minDimension is the height and the
        // circle fits vertically, centred horizontally.
        drawCircle(color = trackColor, radius = size.minDimension / 2f)
        drawCircle(color = color, radius = size.minDimension / 2f * (percent / 100.0).toFloat())
    }
}

/**
 * Draws a thin horizontal bar: a full track line, then a level line from the left edge to percent
 * of the width.
 */
@Composable
fun drawIndicator(percent: Double) {
    val colors = LocalAppColors.current
    val gauge = LocalGaugeStyle.current
    val color = pickLevelColor(percent, colors.good)

    Canvas(
        modifier = Modifier.size((gauge.size * 1.6f / 1.5f).dp, (gauge.size * 0.3f / 1.5f).dp),
    ) {
        // The stroke width equals the canvas height and the line runs along the vertical middle,
        // so each line fills the canvas height.
        drawLine(
            color = colors.surface3,
            start = Offset(0f, size.height / 2f),
            end = Offset(size.width, size.height / 2f),
            strokeWidth = size.height,
        )
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2f),
            end = Offset(size.width * (percent / 100.0).toFloat(), size.height / 2f),
            strokeWidth = size.height,
        )
    }
}

/**
 * Wraps content in a pill-shaped Row with height, padding and border chosen by display mode and
 * style, and exposes taps, long presses and one merged accessibility description.
 */
@Composable
fun drawInfoTile(
    aciklama: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = LocalAppColors.current
    val gauge = LocalGaugeStyle.current
    val displayMode = LocalDisplayMode.current
    val frameMode = displayMode == ChartEntry.CERCEVE
    // Framed plus bold gives 10, framed alone 16, bold in any other mode 0, a non-TORVETRO mode
    // 10, and plain TORVETRO 16; e.g. 16 becomes about 10.7 dp.
    val padding = when {
        frameMode && gauge.bold -> 10
        frameMode -> 16
        gauge.bold -> 0
        displayMode != ChartEntry.TORVETRO -> 10
        else -> 16
    }
    val tileHeight = if (frameMode) gauge.framedTileHeight else gauge.tileHeight
    val shape = CircleShape
    // Clipping comes before the border so both use the same CircleShape outline.
    val shaped = modifier
        .height((tileHeight.toFloat() / 1.5f).dp)
        .clip(shape)
        .then(if (frameMode) Modifier.border(1.5.dp, colors.foreground3, shape) else Modifier)
    var gestures: Modifier = Modifier
    if (onClick != null || onLongClick != null) {
        // Keying on both lambdas restarts the gesture detector when either changes; a null handler
        // is passed as null so that gesture is not handled.
        gestures = gestures.pointerInput(onClick, onLongClick) {
            detectTapGestures(
                onLongPress = onLongClick?.let { action -> { _: Offset -> action() } },
                onTap = onClick?.let { action -> { _: Offset -> action() } },
            )
        }
    }
    // Gestures and semantics are applied before padding, so the whole tile, padding included,
    // takes taps.
    val column = shaped
        .then(gestures)
        .semantics(mergeDescendants = true) {
            contentDescription = aciklama
            // Only the tap is given to accessibility as a click action; the long press has no
            // semantic action here.
            if (onClick != null) {
                this.onClick(action = {
                    onClick()
                    true
                })
            }
        }
        .padding(horizontal = (padding.toFloat() / 1.5f).dp)

    Row(
        column,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy((gauge.spacing.toFloat() / 1.5f).dp),
        content = content,
    )
}

/**
 * Shows the gear letters P, R, N and a drive letter, with the one matching v bold in the
 * foreground colour and the rest dim.
 */
@Composable
fun drawLegend(
    v: ChargeReading,
) {
    val colors = LocalAppColors.current
    val gauge = LocalGaugeStyle.current
    val gearMode = LocalDisplayMode.current == ChartEntry.GOSTERGE
    // Gauge mode uses a fixed 2 (about 1.33 dp) because the slashes already separate the letters;
    // other modes space by a quarter of the text size.
    Row(
        horizontalArrangement = Arrangement.spacedBy(((if (!gearMode) gauge.textSize / 4 else 2).toFloat() / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // M and S show their own label in the fourth slot; any other reading shows "D" there, and
        // that slot is active for D, M or S.
        val driveLabel = if (v != ChargeReading.M && v != ChargeReading.S) "D" else v.label
        val entries = listOf(
            Pair("P", v == ChargeReading.P),
            Pair("R", v == ChargeReading.R),
            Pair("N", v == ChargeReading.N),
            Pair(
                driveLabel,
                v == ChargeReading.D || v == ChargeReading.M || v == ChargeReading.S,
            ),
        )
        entries.forEachIndexed { index, (name, active) ->
            // In gauge mode the letters are separated by a slash,
            // except before the first one.
            if (gearMode && index > 0) {
                Text(
                    text = "/",
                    maxLines = 1,
                    style = createTextStyle(colors.foreground3, fontWeight = 300),
                )
            }
            Text(
                text = name,
                maxLines = 1,
                style = createTextStyle(
                    color = if (active) {
                        colors.foreground
                    } else {
                        colors.foreground3
                    },
                    fontWeight = if (active) 700 else 400,
                ),
            )
        }
    }
}

/**
 * Maps a percent to a colour: danger or warning at low levels, otherwise the caller's default.
 */
@Composable
fun pickLevelColor(percent: Double, default: Color): Color {
    val colors = LocalAppColors.current
    // Bounds are inclusive, so 10.0 is KRITIK, 15 or 20.0 is DUSUK, and 20.1 is OLAGAN.
    val level = when {
        percent <= 10.0 -> ChargeLevel.KRITIK
        percent <= 20.0 -> ChargeLevel.DUSUK
        else -> ChargeLevel.OLAGAN
    }
    // Branches follow the declaration order of ChargeLevel.
    return when (level.ordinal) {
        0 -> colors.danger
        1 -> colors.warning
        2 -> default
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Builds a text style from fractionalSp with the gauge text size, then sets the colour and a
 * shadow.
 */
@Composable
fun createTextStyle(
    color: Color,
    fontWeight: Int = 400,
    fontSizeFactor: Float = 1f,
    letterSpacingEm: Float = 0f,
): TextStyle {
    // The scaled size is cut to an Int, so textSize 15 with factor 0.9 gives 13.5, passed as 13.
    val font = fractionalSp(
        letterSpacingEm,
        (LocalGaugeStyle.current.textSize * fontSizeFactor).toInt(),
        fontWeight,
    )
    // No shadow in compact style, nor in the plain TORVETRO mode unless bold.
    val shadow = LocalGaugeStyle.current.compact || LocalDisplayMode.current == ChartEntry.TORVETRO && !LocalGaugeStyle.current.bold
    return font.copy(
        color = color,
        shadow = if (shadow) {
            null
        } else {
            fractionalShadow()
        },
    )
}
