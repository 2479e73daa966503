/*
 * Composes a gauge card body as a full-size column. Non-SERIT layouts start with an icon card
 * showing the power label and, when positive, the day's peak power. A weighted spacer then pushes
 * the rest down. Every layout shows a row with the title and optional subtitle, followed by a thin
 * bar drawn by GaugeDrawer from the theme and value.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles
import app.torvetro.arac.byd.Formatters2
import app.actions.LayoutMath
import app.util.LocaleTable
import app.torvetro.sizing.SizeHelpers
import app.torvetro.widgets.BarCanvas
import app.climate.theme.TextStyles2
import app.torvetro.ui.CardKind as GaugeLayout

class GaugeTitleContent(
    private val type: GaugeLayout,
    private val power: Double,
    private val theme: AppColors,
    private val value: Double?,
    private val title: String,
    private val subtitle: String?,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = LayoutMath.spacing(6, 1.5f),
            horizontalAlignment = Alignment.Start,
        ) {
            if (type != GaugeLayout.SERIT) {
                CombinePathHelpers.drawIconCard(
                    AppIcons.lazyIcon30,
                    LocaleTable.localize(JobMode.GUC.labelKey()),
                    // Günün en yüksek gücü yalnızca sıfırdan büyükse gösterilir.
                    power.takeIf { it > 0.0 }?.let {
                        // The peak is formatted with zero decimals and the kW unit, then passed as
                        // the kw argument of the localized dz.gununEnYuksegi text.
                        LocaleTable.localize("dz.gununEnYuksegi", *arrayOf("kw" to Formatters2.formatDouble(it, 0, "kW")))
                    },
                )
            }
            if (type != GaugeLayout.SERIT) {
                // The weight-1 spacer takes all remaining height, so the title row and bar sit at
                // the bottom of the card. SERIT layouts skip it and stack from the top.
                Spacer(Modifier.weight(1f, fill = true))
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The compact SERIT layout uses a 34 title size, and every other layout uses 48.
                val valSize = if (type == GaugeLayout.SERIT) 34 else 48
                Text(
                    text = title,
                    maxLines = 1,
                    style = textStyle(valSize, 450, -0.02f).copy(color = theme.foreground),
                )
                // A null subtitle leaves the row with the title alone.
                subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = SizeHelpers.scaled(1.5f, 6)),
                        maxLines = 1,
                        style = TextStyles2.caption.copy(color = theme.foreground2),
                    )
                }
            }
            BarCanvas.draw(
                Modifier.fillMaxWidth().height((12 / 1.5f).dp),
                remember(theme, value) { GaugeDrawer(3, theme, value) },
            )
        }
    }
}
