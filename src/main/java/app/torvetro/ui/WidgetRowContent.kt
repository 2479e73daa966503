/*
 * Computes statuses from the rule and JSON data and emits one item per status in a FlowRow. Kind 0
 * uses showStatusLabel, and every other kind uses BadgeChip.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import app.automation.AutomationRule
import app.automation2.AracKategoriYardimcisi
import app.torvetro.ui2.BadgeChip
import org.json.JSONObject

@Composable
internal fun FlowRowScope.WidgetRowContent(
    state: AutomationRule,
    data: JSONObject,
    kind: Int
) {
    when (kind) {
        0 -> {
            for (s in AracKategoriYardimcisi.durumlariHesapla(state, data)) {
                showStatusLabel(s)
            }
        }

        else -> {
            for (s in AracKategoriYardimcisi.durumlariHesapla(state, data)) {
                BadgeChip(s, null)
            }
        }
    }
}
