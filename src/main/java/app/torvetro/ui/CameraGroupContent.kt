/*
 * Builds a stat tile that shows a shadow summary for the given date, the rule's code and the
 * entries, with a localized description and an icon.
 */
package app.torvetro.ui

import app.automation.AutomationRule
import app.automation2.MessageFormatter
import app.climate.theme.AppIcons
import app.input.localize
import androidx.compose.runtime.Composer

/** CamGrup içeriği: gölge özetini açıklamasıyla birlikte gösterir. */
class CameraGroupContent(val vehicleState: AutomationRule, val entries: List<*>, val dateMillis: Long) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        // When the change bits masked with 0x11 equal 16 and the composer allows skipping, the
        // previous tile is kept and nothing below runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val emptyPair = MessageFormatter.emptyPair
            // The summary is rebuilt on every composition that is not skipped, so changes to
            // dateMillis, the rule code or the entries all show up.
            val shadow = MessageFormatter.buildShadowSummary(dateMillis, vehicleState.code, entries)
            ActionHelper.StatTile(shadow, localize("v9.oto.golgeAciklama"), false, AppIcons.lazyIcon43, null, null, composer, 0, 52)
        }
    }
}
