package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.sdp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.consumption.ui.BydScreens
import app.input.localize
import app.torvetro.ui2.ComponentUtils
import app.trip.EnergyScope

/** The statistics card's period (drive, since charge, today, month): [ConsumptionMode]. */
typealias Donem = ConsumptionMode

/** The statistics card's figures by period: the consumption report ([DrivingReport]). */
typealias CogeniScope = DrivingReport

/** The report's figures for [period] ([DrivingReport.rateFor]). */
fun DrivingReport.statsFor(period: ConsumptionMode): EnergyScope? = rateFor(period)

/** A consumption per 100 km in the chosen unit, with its unit (as the consumption card writes it). */
fun DrivingReport.formatRate(rate: Double): String =
    BydScreens.formatConsumption(rate) + " " + BydScreens.formatValueOrBlank(rate)

/** "≈" before an estimated period's figures ([DrivingReport.approxMarker]). */
fun DrivingReport.Companion.unitPrefix(stats: EnergyScope): String = DrivingReport.approxMarker(stats)

/** The period's distance in km (what the strip writes as a distance). */
fun EnergyScope.average(): Double = km

/** The period's energy in kWh. */
val EnergyScope.total: Double get() = totalKwh

/** The period's consumption per 100 km, when it has one. */
val EnergyScope.rate: Double? get() = rate100

/** The periods in the card's order, and their two groups (0: this drive and since charge; 1: today and the month). */
object DonemGruplari {
    val all: List<ConsumptionMode> = ConsumptionMode.entries

    fun groupOf(period: ConsumptionMode): Int =
        if (period == ConsumptionMode.SURUS || period == ConsumptionMode.SARJ) 0 else 1
}

/**
 * A period's name: the drive is "this drive" while it runs (the report has no end yet), else "last drive"
 * (guessed reading of periodEnd); since charge, today, this month.
 */
fun periodLabel(report: DrivingReport, period: ConsumptionMode): String = localize(
    when (period) {
        ConsumptionMode.PRIMARY -> if (report.periodEnd == null) "eo.buSurus" else "eo.sonSurus"
        ConsumptionMode.SECONDARY -> "eo.sarjdan"
        ConsumptionMode.TERTIARY -> "eo.bugun"
        ConsumptionMode.QUATERNARY -> "eo.buAy"
    },
)

/** The statistics card's frame (ComponentUtils.card). */
@Composable
fun WKart(content: @Composable ColumnScope.() -> Unit) = ComponentUtils.card(Modifier, content = content)

/** An icon in the text colour. */
@Composable
fun AppIcon(icon: ImageVector) = Icon(icon, contentDescription = null, tint = LocalAppColors.current.text)

/** A figure under its label. */
@Composable
fun StatCell(label: String, value: String, modifier: Modifier) {
    Column(modifier) {
        Text(label, style = appTextStyle(14).copy(color = LocalAppColors.current.textMuted))
        Text(value, style = appTextStyle(20, 500).copy(color = LocalAppColors.current.text))
    }
}

/** One chip per period, [selected] marked; a tap hands the period to [onSelect] while [enabled]. */
@Composable
fun PeriodChips(
    report: DrivingReport, periods: List<ConsumptionMode>, selected: ConsumptionMode, enabled: Boolean,
    onSelect: (ConsumptionMode) -> Unit, modifier: Modifier,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(7.sdp)) {
        for (period in periods) {
            SelectChip(periodLabel(report, period), period == selected) { if (enabled) onSelect(period) }
        }
    }
}

/** A chip of a period group; a tap runs [onClick] while [enabled]. */
@Composable
fun GroupPill(text: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) =
    SelectChip(text, selected) { if (enabled) onClick() }

/** The gap between two cards of a row. */
@Composable
fun CardGap() = Spacer(Modifier.width(10.sdp))

/** A period's card: its name, consumption and cost (DashboardComponents.drawMetricCard); a tap runs [onClick]. */
@Composable
fun PeriodCard(report: DrivingReport, period: ConsumptionMode, modifier: Modifier, onClick: () -> Unit) {
    Column(modifier.clickable(onClick = onClick)) {
        val stats = report.statsFor(period)
        if (stats != null) {
            DashboardComponents.drawMetricCard(report, period, stats)
        } else {
            Text(periodLabel(report, period), style = appTextStyle(14).copy(color = LocalAppColors.current.textMuted))
            Text("—", style = appTextStyle(20, 500).copy(color = LocalAppColors.current.text))
        }
    }
}

/** The month's figures beside the period cards (DashboardComponents.drawSummary); guessed: the month. */
@Composable
fun SummaryCard(report: DrivingReport, modifier: Modifier) {
    Column(modifier) {
        report.statsFor(ConsumptionMode.AY)?.let { DashboardComponents.drawSummary(report, ConsumptionMode.AY, it) }
    }
}
