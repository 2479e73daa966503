/*
 * Builds the body of the energy usage card as a BoxScope composable lambda and picks one of five
 * layouts from the ordinal of the CardKind. Ordinals 0 to 3 each have their own arrangement, and
 * any higher ordinal uses a two-column layout with a chart. Every layout draws from the same
 * inputs: title is the main value, subtitle is the unit shared by all values, and currentValue and
 * historyValue go under the labels stored at keys tu.anlik and tu.gecmis. The wide layout also
 * reads statsState, so a change to its value recomposes the card.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.trip.CarSnapshot
import app.trip.ConsumptionState
import app.cache.ValueParser
import app.climate.theme.AppIcons
import app.torvetro.scale.ScaledUnits
import app.climate.theme.TextStyles
import app.consumption.ui.BydScreens
import app.i18n.Strings
import app.text.Placeholders
import app.torvetro.arac.byd.HashCombiner
import app.climate.theme.TextStyles2

/** Content of the energy usage card; the layout is chosen by the ordinal of [size]. */
fun energyUsageCard(
    size: CardKind,
    colors: CamColorScheme,
    startTime: Color,
    title: String,
    subtitle: String,
    heading: String,
    mileage: Color,
    currentValue: String,
    historyValue: String,
    note: String,
    chargeLabel: String,
    chargeTime: Color,
    energyKwh: Double?,
    costPerKm: Double,
    rangeKm: Double?,
    extraKm: Double?,
    statsState: State<ConsumptionState>,
    statistics: CarSnapshot?
): @Composable BoxScope.() -> Unit = {
    when (size.ordinal) {
        // Ordinal 0 is a compact, centred stack: icon, title, optional unit, then the heading
        // label.
        0 -> Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                AppIcons.consumption,
                contentDescription = null,
                modifier = Modifier.size(ScaledUnits.dp(22)),
                tint = colors.accent
            )
            // maxLines = 1 keeps the value to a single line, so a long title is cut off rather
            // than wrapped.
            Text(
                title,
                modifier = Modifier.padding(top = ScaledUnits.dp(2)),
                maxLines = 1,
                style = textStyle(28, 500).copy(color = startTime)
            )
            // The unit is only shown when the value contains a digit.
            if (title.any { it.isDigit() }) {
                // For example, a title of "--" hides the unit, while "14.2" shows it.
                Text(
                    subtitle,
                    maxLines = 1,
                    style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(11))
                )
            }
            LabelText(heading)
        }

        // Ordinal 1 is a horizontal strip, and its three MetricColumns split the width left after
        // the GlowIcon equally because each has weight 1f.
        1 -> Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = ScaledUnits.dp(22)),
            horizontalArrangement = Arrangement.spacedBy(ScaledUnits.dp(18)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GlowIcon(AppIcons.consumption)
            MetricColumn(colors, subtitle, Strings.get("tu.anlik"), currentValue, mileage, 26, Modifier.weight(1f))
            // The middle column shows the main title under heading, so it sits between the current
            // and history values.
            MetricColumn(colors, subtitle, heading, title, startTime, 26, Modifier.weight(1f))
            MetricColumn(colors, subtitle, Strings.get("tu.gecmis"), historyValue, colors.accent, 26, Modifier.weight(1f))
        }

        // Ordinal 2 is a tall column with the main value at the top and the current and history
        // pairs at the bottom.
        2 -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(ScaledUnits.dp(8)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                AppIcons.consumption,
                contentDescription = null,
                modifier = Modifier.size(ScaledUnits.dp(24)),
                tint = colors.accent
            )
            Text(title, maxLines = 1, style = textStyle(28, 500).copy(color = startTime))
            Text(
                heading,
                maxLines = 1,
                style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(13))
            )
            // The weighted Spacer takes up all the leftover height, which pushes everything below
            // it to the bottom edge.
            Spacer(Modifier.weight(1f))
            Text(currentValue, maxLines = 1, style = textStyle(22, 500).copy(color = mileage))
            Text(
                Strings.get("tu.anlik"),
                maxLines = 1,
                style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(13))
            )
            Text(historyValue, maxLines = 1, style = textStyle(22, 500).copy(color = colors.accent))
            Text(
                Strings.get("tu.gecmis"),
                maxLines = 1,
                style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(13))
            )
            // The unit is shown once, below both values, instead of beside each one.
            Text(
                subtitle,
                maxLines = 1,
                style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(11))
            )
        }

        // Ordinal 3 puts the header at the top and the large 52-sized value with its charge
        // caption and a two-metric row at the bottom.
        3 -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(ScaledUnits.dp(6))
        ) {
            IconHeader(AppIcons.consumption, note)
            Spacer(Modifier.weight(1f))
            Text(
                heading,
                maxLines = 1,
                style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(14))
            )
            ValueWithUnit(colors, title, subtitle, 52, startTime)
            captionText(chargeLabel, chargeTime)
            Spacer(Modifier.height(ScaledUnits.dp(6)))
            Row(horizontalArrangement = Arrangement.spacedBy(ScaledUnits.dp(16))) {
                MetricColumn(colors, subtitle, Strings.get("tu.anlik"), currentValue, mileage, 22, Modifier.weight(1f))
                MetricColumn(colors, subtitle, Strings.get("tu.gecmis"), historyValue, colors.accent, 22, Modifier.weight(1f))
            }
        }

        else -> Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy((24 / 1.5f).dp)
        ) {
            // The enclosing row spaces its columns by 24/1.5 = 16 dp, and this column spaces its
            // children by 6/1.5 = 4 dp, both plain dp values that do not go through ScaledUnits.
            // With weights 1 and 1.15, this column gets about 46.5% of the width and the right
            // column about 53.5%.
            Column(
                modifier = Modifier.weight(1f, fill = true).fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp)
            ) {
                IconHeader(AppIcons.consumption, note)
                Spacer(Modifier.weight(1f))
                Text(
                    heading,
                    maxLines = 1,
                    style = TextStyles2.caption.copy(color = colors.muted, fontSize = ScaledUnits.sp(14))
                )
                // In this branch only the value size depends on the kind: 72 for BUYUK and 58 for
                // any other ordinal above 3.
                ValueWithUnit(colors, title, subtitle, if (size == CardKind.BUYUK) 72 else 58, startTime)
                captionText(chargeLabel, chargeTime)
                // A null energyKwh leaves energy out of the summary.
                val energyText = if (energyKwh != null) HashCombiner.formatDouble(energyKwh, 1, "kWh") else null
                // The cost is shown only when it is above 0.05, so 0.03 is dropped and 0.12 is
                // passed to formatDistance with precision 1.
                val costText = costPerKm.takeIf { it > 0.05 }?.let { BydScreens.formatDistance(1, it) }
                // The parts are joined with a middle dot, and when both are null the string is
                // empty.
                val summary = listOfNotNull(energyText, costText).joinToString(" \u00b7 ")
                // The empty-summary case is skipped here, so no blank accent line is drawn.
                if (!summary.isBlank()) {
                    Text(summary, maxLines = 1, style = TextStyles2.body.copy(color = colors.accent))
                }
            }
            Column(
                modifier = Modifier.weight(1.15f).fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(ScaledUnits.dp(8))
            ) {
                // The current value gets the largest metric size in this column, 30, and no weight
                // modifier.
                MetricColumn(colors, subtitle, Strings.get("tu.anlik"), currentValue, mileage, 30, null)
                RangeBadge(rangeKm, colors)
                // The chart takes weight 1f, so it fills the height between the range badge and
                // the bottom row.
                ConsumptionChart(statsState.value.points, extraKm, colors, Modifier.weight(1f).fillMaxSize())
                Row(horizontalArrangement = Arrangement.spacedBy(ScaledUnits.dp(16))) {
                    MetricColumn(colors, subtitle, Strings.get("tu.gecmis"), historyValue, colors.accent, 20, Modifier.weight(1f))
                    // The label fills the mesafe placeholder of key tu.byd50 with 50.0 formatted
                    // at zero precision.
                    val recentLabel = Strings.format(
                        "tu.byd50",
                        Placeholders.arg("mesafe", BydScreens.formatDistance(0, 50.0))
                    )
                    val recentValue = if (statistics != null) {
                        ValueParser.toDouble(statistics.read("statistic.getLastElecConPHMValue"))
                    } else {
                        null
                    }
                    MetricColumn(colors, subtitle, recentLabel, formatConsumption(recentValue), colors.accent, 20, Modifier.weight(1f))
                }
            }
        }
    }
}
