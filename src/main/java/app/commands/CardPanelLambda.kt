/*
 * Renders a settings card in two passes of one composable: any kind other than 0 opens a
 * full-width Kart and calls itself with kind 0 inside it, which draws the rows.
 */
package app.commands

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.climate.theme.AppIcons
import app.trip.DigitalTwin
import app.torvetro.ui2.Kart
import app.torvetro.ui2.SettingRow
import app.torvetro.ui2.buildSettingItems

/** Yan panel içeriği (kind 1) tam genişlikte bir kart açar; kart içeriği (kind 0) ayar satırlarını sıralar, ilki dışındakiler ayraçlı. */
@Composable
internal fun CardPanelLambda(
    kind: Int,
    packageName: DigitalTwin,
) {
    when (kind) {
        0 -> {
            // The index sets each row's divider flag: i > 0 is false only for the first item, so
            // three items give false, true, true.
            buildSettingItems(packageName).forEachIndexed { i, item ->
                SettingRow(
                    item.title,
                    null,
                    item.value,
                    AppIcons.rowIcon,
                    i > 0,
                    null,
                    null,
                    null,
                )
            }
        }
        else -> {
            Kart(Modifier.fillMaxWidth(1.0f)) {
                CardPanelLambda(0, packageName)
            }
        }
    }
}
