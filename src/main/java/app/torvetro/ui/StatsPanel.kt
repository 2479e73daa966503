/*
 * Lays out the period statistics card inside WKart in one of three ways: by period first, and then
 * by setDecomposed. Period changes go out through onPeriodChange, and card taps go out through
 * onCitaKaydirildi with the tapped period. The composable only reads rowMode and groupSelection
 * and never writes them, so the caller must update rowMode for the selection to move. Chips and
 * pills get !periodMode, so they are passed false while periodMode is true.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import format.formatDecimal
import format.formatDistance
import app.input.localize
import theme.chevronIcon
import theme.laneIcon
import app.climate.theme.sdp

/**
 * Dönem istatistik kartı. SERIT modunda seçili dönemin değerleri tek satırda gösterilir;
 * aksi halde dönem kartları, ayrıntı bağlantısı ve grup seçicileri ya da tek bir dönem kartı.
 */
@Composable
internal fun StatsPanel(
    period: HesapClock,
    formatter: CogeniScope,
    modifier: Modifier,
    periodMode: Boolean,
    onPeriodChange: (Donem) -> Unit,
    setDecomposed: Boolean,
    rowMode: MutableState<Donem>,
    setEmptyState: Int,
    onCitaKaydirildi: (Donem) -> Unit,
    pal: Palet,
    groupSelection: MutableState<List<Donem>>,
) {
    WKart {
        // SERIT is checked first, so setDecomposed has no effect while period is SERIT.
        if (period == HesapClock.SERIT) {
            // stats may be null, and each value below then falls back to "—".
            val stats = formatter.statsFor(rowMode.value)
            Row(
                modifier = Modifier.fillMaxWidth().then(modifier).padding(horizontal = 22.sdp),
                horizontalArrangement = Arrangement.spacedBy(18.sdp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppIcon(laneIcon())
                // The average is shown as a distance with the unit prefix taken from the same
                // stats. It is "—" when stats is null or average() returns null.
                StatCell(
                    label = periodLabel(formatter, rowMode.value),
                    value = stats?.average()?.let { CogeniScope.unitPrefix(stats) + formatDistance(it) } ?: "—",
                    modifier = Modifier.weight(1f),
                )
                // The total, with one decimal, serves as this cell's label, and the rate fills the
                // value. Both come from the same stats object as the average cell.
                StatCell(
                    label = formatDecimal(1, stats?.total),
                    value = stats?.rate?.let { CogeniScope.unitPrefix(stats) + formatter.formatRate(it) } ?: "—",
                    modifier = Modifier.weight(1f),
                )
            }
            PeriodChips(
                formatter,
                DonemGruplari.all,
                rowMode.value,
                !periodMode,
                onPeriodChange,
                Modifier.align(Alignment.CenterHorizontally).padding(bottom = 10.sdp),
            )
        } else if (setDecomposed) {
            // Seçili dönemin grubu: 0 → sürüş/şarj, diğerleri → bugün/ay.
            val group = DonemGruplari.groupOf(rowMode.value)
            // Group 0 maps to SURUS/SARJ, and every other group value maps to BUGUN/AY.
            val (first, second) = if (group == 0) {
                Donem.SURUS to Donem.SARJ
            } else {
                Donem.BUGUN to Donem.AY
            }
            Row(Modifier.fillMaxWidth().padding(bottom = 10.sdp).then(modifier)) {
                // The summary card appears only from 8 upward: 8 shows it and 7 does not. With
                // weights 0.78, 1 and 1, it takes about 0.78 / 2.78 ≈ 28% of the row.
                if (setEmptyState >= 8) {
                    SummaryCard(formatter, Modifier.weight(0.78f).fillMaxHeight())
                    CardGap()
                }
                // Each card reports its own period (first or second) on tap, not rowMode.
                PeriodCard(
                    formatter,
                    first,
                    Modifier.weight(1f).fillMaxHeight(),
                    onClick = { onCitaKaydirildi(first) },
                )
                CardGap()
                PeriodCard(
                    formatter,
                    second,
                    Modifier.weight(1f).fillMaxHeight(),
                    onClick = { onCitaKaydirildi(second) },
                )
            }
            // The details row has no click handler attached here.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(4.sdp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = localize("eo.ayrinti"),
                    style = appTextStyle(14).copy(color = pal.muted),
                )
                Icon(
                    chevronIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(16.sdp),
                    tint = pal.muted,
                )
            }
            // Pill index 0 or 1 is compared with group, so a group outside 0..1 leaves both pills
            // unselected. onClick reads groupSelection.value[index] at tap time, so the list needs
            // at least two entries.
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(7.sdp),
            ) {
                (0..1).forEach { index ->
                    val (label, suffix) = if (index == 0) {
                        // Only the first pill uses a period label from the formatter. The second
                        // pill is built from two fixed localized strings.
                        periodLabel(formatter, Donem.SURUS) to localize("eo.sarjdan")
                    } else {
                        localize("eo.bugun") to localize("eo.buAy")
                    }
                    GroupPill(
                        text = "$label · $suffix",
                        selected = index == group,
                        enabled = !periodMode,
                        onClick = { onPeriodChange(groupSelection.value[index]) },
                    )
                }
            }
        } else {
            // The tap reads rowMode.value when the click happens, not when the card is composed.
            PeriodCard(
                formatter,
                rowMode.value,
                Modifier.fillMaxWidth().padding(bottom = 10.sdp).then(modifier),
                onClick = { onCitaKaydirildi(rowMode.value) },
            )
            PeriodChips(
                formatter,
                DonemGruplari.all,
                rowMode.value,
                !periodMode,
                onPeriodChange,
                Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}
