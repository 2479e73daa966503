/*
 * Draws a section body chosen by kind. Kind 0 shows a localized title, plus a secondary line for
 * two or more items. Kind 1 shows one RiskChip per string. Kind 2 shows a header per FreeText. Any
 * other kind shows badges from buildReasonGroups.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.automation.FreeText
import app.recording.buildReasonGroups
import app.theme.primaryTextStyle
import app.theme.secondaryTextStyle
import app.theme.showBadge
import app.util.LocaleTable
import app.torvetro.ui.RiskChip
import app.torvetro.ui.SectionHeader

class SectionContent(
    val kind: Int,
    val items: List<Any?>,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Text(LocaleTable.localize("pp.kokpitte"), style = primaryTextStyle())
                if (items.size > 1) {
                    Text(LocaleTable.localize("pp.surukle"), style = secondaryTextStyle())
                }
            }
            1 -> items.forEach { c -> RiskChip(c as String) }
            2 -> items.forEachIndexed { index, r ->
                val ft = r as FreeText
                // With a sira value, the title is built from that number and the localized type.
                // Without one, a fixed localized title is used.
                val name = if (ft.sira != null) {
                    LocaleTable.localize("tp.metin.adim", "n" to ft.sira, "tur" to LocaleTable.localize("v9.oto." + ft.type))
                } else {
                    LocaleTable.localize("tp.metin.ad")
                }
                // Every header after the first gets a divider.
                SectionHeader(ft.text, name, showDivider = index > 0)
            }
            else -> items.buildReasonGroups().forEach { badge -> badge.showBadge() }
        }
    }
}
