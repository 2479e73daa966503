package app.torvetro.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.torvetro.scale.ScaledUnits
import app.climate.theme.TextStyles2
import app.consumption.ui.BydScreens
import app.i18n.Strings
import app.trip.ConsumptionState
import kotlin.math.roundToInt

/*
 * The pieces of the energy usage card (energyUsageCard): the value columns, the header, the range badge and the
 * consumption chart, in the card's palette and design sizes (ScaledUnits).
 */

private fun packed(value: Long): Color = Color(value.toULong())

/** A text style in a palette colour in its packed form (CamColorScheme's long fields, e.g. accent). */
internal fun TextStyle.copy(color: Long): TextStyle = copy(color = packed(color))

/**
 * The same in a Color, so that a style whose receiver is not resolved yet does not take the packed form above (the
 * member copy serves every resolved TextStyle).
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal fun TextStyle.copy(color: Color): TextStyle = this.merge(TextStyle(color = color))

/** The consumption series of the running drive (seyir), the points the card's chart draws. */
val ConsumptionState.points: List<Double> get() = seyir

/** kWh/100 km as the card shows it (BydScreens.formatConsumption, "—" when unknown). */
fun formatConsumption(kwh100: Double?): String = BydScreens.formatConsumption(kwh100)

/** [icon] over a soft round glow of the content colour. */
@Composable
fun GlowIcon(icon: ImageVector) {
    val tint = LocalContentColor.current
    Box(
        modifier = Modifier.size(ScaledUnits.dp(54)).background(tint.copy(alpha = 0.12f), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        androidx.compose.material3.Icon(icon, contentDescription = null, modifier = Modifier.size(ScaledUnits.dp(28)), tint = tint)
    }
}

/** [icon] and [text] on one line: the card's header. */
@Composable
fun IconHeader(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(ScaledUnits.dp(8))) {
        androidx.compose.material3.Icon(icon, contentDescription = null, modifier = Modifier.size(ScaledUnits.dp(20)))
        LabelText(text)
    }
}

/** A muted caption line in [color]. */
@Composable
fun captionText(text: String, color: Color) {
    Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = TextStyles2.caption.copy(color = color))
}

/** [value] at [size] design px in [color], with [unit] beside it when the value holds a number. */
@Composable
fun ValueWithUnit(colors: CamColorScheme, value: String, unit: String, size: Int, color: Color) {
    Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(ScaledUnits.dp(6))) {
        Text(value, maxLines = 1, style = textStyle(size, 500).copy(color = color))
        if (value.any { it.isDigit() }) {
            Text(
                unit,
                maxLines = 1,
                modifier = Modifier.padding(bottom = ScaledUnits.dp(6)),
                style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(14)),
            )
        }
    }
}

/** A value column: [value] at [size] design px in [color], its [unit] (when a number) and its [label] below. */
@Composable
fun MetricColumn(colors: CamColorScheme, unit: String, label: String, value: String, color: Color, size: Int, modifier: Modifier?) {
    Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(ScaledUnits.dp(2))) {
        ValueWithUnit(colors, value, unit, size, color)
        Text(
            label,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(12)),
        )
    }
}

/** As [MetricColumn], in a palette colour in its packed form. */
@Composable
fun MetricColumn(colors: CamColorScheme, unit: String, label: String, value: String, color: Long, size: Int, modifier: Modifier?) =
    MetricColumn(colors, unit, label, value, packed(color), size, modifier)

/**
 * How this drive compares with the driver's average, as a pill: [deltaPercent] is the difference in percent
 * (below the average is better): "tu.iyi" in the good colour, "tu.fazla" in the warning colour, "tu.ayni" when it
 * rounds to zero; nothing when unknown.
 */
@Composable
fun RangeBadge(deltaPercent: Double?, colors: CamColorScheme) {
    if (deltaPercent == null || deltaPercent.isNaN()) return
    val n = kotlin.math.abs(deltaPercent).roundToInt()
    val (text, color) = when {
        n == 0 -> Strings.get("tu.ayni") to colors.muted
        deltaPercent < 0 -> Strings.get("tu.iyi", "n" to n) to packed(colors.good)
        else -> Strings.get("tu.fazla", "n" to n) to packed(colors.warning)
    }
    Box(
        modifier = Modifier
            .background(color.copy(alpha = 0.14f), RoundedCornerShape(ScaledUnits.dp(12)))
            .padding(horizontal = ScaledUnits.dp(12), vertical = ScaledUnits.dp(4)),
    ) {
        Text(text, maxLines = 1, style = TextStyles2.caption.copy(color = color, fontSize = ScaledUnits.sp(13)))
    }
}

/** The drive's consumption line ([ChartDrawer] line kind) with [threshold] dashed when given. */
@Composable
fun ConsumptionChart(points: List<Double>, threshold: Double?, colors: CamColorScheme, modifier: Modifier) {
    val drawer = ChartDrawer(points, colors, threshold, 1)
    Canvas(modifier) { drawer(this) }
}
