/*
 * Builds the content of a column for a meter session. It shows a two-column chip grid of six
 * stats, an optional comparison line computed from distance, a fixed note and, when controls are
 * shown, a button whose label follows the running flag and whether the meter has started.
 * FuelCostPanel returns a lambda rather than being composable itself, so the caller must invoke it
 * inside a ColumnScope. Every stat shows an em dash while usage.startMs is null.
 */
package app.energy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.Olcu as Measurement
import app.climate.theme.TextStyles2
import app.common.concat
import util.spacing as panelSpacing
import app.input.localize
import app.panel.ActionClickHandler
import androidx.compose.runtime.MutableLongState
import app.trip.AppPreferences
import app.trip.EnergyScope
import app.trip.MeterSummary
import app.consumption.ui.BydScreens.formatDistance
import app.torvetro.arac.byd.formatDouble
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui2.PanelModifiers
import app.climate.theme.textMuted
import app.climate.theme.warning
import app.climate.theme.warningBackground

/** Yakıt/şarj ücreti, anlık maliyet ve süre göstergesi */
fun FuelCostPanel(
    usage: MeterSummary,
    kwhRate: Double?,
    unit: String,
    priceInfo: EnergyScope?,
    discount: Pair<Double?, Double?>?,
    currencyCode: String,
    labels: CarColorPalette,
    showControls: Boolean,
    timerAction: AppPreferences,
    sessionId: String,
    running: MutableState<Boolean>,
    onAction: MutableLongState
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = PanelModifiers.applyPanelState(Modifier.fillMaxWidth(), PanelModifiers.rememberPanelState()),
        verticalArrangement = panelSpacing(16, 1.5f)
    ) {
        val sayac = usage
        // Sayaç başlatılmamışsa değerler yerine tire gösterilir
        val now = sayac.startMs == null
        val bos = "\u2014"
        val items = listOf(
            Measurement(etiket = localize("yb.mesafe"), deger = if (now) bos else formatDistance(1, sayac.km)),
            Measurement(etiket = localize("ys.y.sure"), deger = if (now) bos else DashboardComponents.formatDurationSeconds(sayac.durationMs)),
            Measurement(etiket = localize("ys.y.harcanan"), deger = if (now) bos else DashboardComponents.formatStatValue(0, sayac.battery)),
            Measurement(
                etiket = localize("ys.y.enerji"),
                deger = if (now || kwhRate == null) bos else unit.concat(DashboardComponents.formatNumberWithUnit(kwhRate, 1, "kWh")),
                alt = if (now || kwhRate == null) null
                else if (unit.isEmpty()) localize("ys.y.aractan") else localize("ys.y.tahmini")
            ),
            Measurement(
                etiket = localize("ys.y.tutar"),
                deger = when {
                    // The amount's sub-label depends only on whether a price amount exists, not on
                    // the start state, so it can appear next to a dash either way.
                    priceInfo?.amount == null -> bos
                    now -> bos
                    else -> unit.concat(priceInfo.amount.formatDouble(decimals = 0, currencyCode = currencyCode)) ?: bos
                },
                alt = if (priceInfo?.amount == null) localize("ys.y.fiyatYok") else null
            ),
            Measurement(etiket = localize("ys.y.adet"), deger = if (now) bos else DashboardComponents.formatNumber(sayac.count, 0, 6))
        )
        ComponentUtils.ChipGrid(items, columns = 2)

        val km = sayac.km
        // The line is shown only when a pair was supplied and some distance has been covered.
        if (discount != null && km > 0) {
            val sf = discount.first
            val ts = discount.second
            // The value is first times km divided by 100, times second. For example, 6.5 and 40
            // over 200 km gives 6.5 * 200 / 100 * 40 = 520. If either factor is missing or not
            // positive, fb stays null and is still passed to the formatter.
            val fb = if (sf != null && sf > 0 && ts != null && ts > 0 && km >= 0) (sf * km / 100) * ts else null
            Text(
                localize("yb.benzinli", "tutar" to DashboardComponents.formatNumberWithUnit(fb, decimals = 0, unit = currencyCode)),
                style = TextStyles2.tiny.copy(color = labels.warningBackground)
            )
        }
        Text(
            localize("ys.y.sayacNot"),
            style = TextStyles2.tiny.copy(color = labels.textMuted)
        )
        if (showControls) {
            // Running takes priority over the not-started check, so a running meter always shows
            // the yb.emin label; only a stopped, started meter gets yb.sifirla.
            ComponentUtils.drawLabeledText(label = when {
                running.value -> localize("yb.emin")
                now -> localize("yb.baslat")
                else -> localize("yb.sifirla")
            }, icon = AppIcons.resetIcon(), color = if (running.value) labels.warning else null,
                onClick = remember(sayac, timerAction, sessionId) {
                    ActionClickHandler(
                        sayac, timerAction, sessionId, running as MutableState<Any?>, onAction
                    )
                })
        }
    }
}
