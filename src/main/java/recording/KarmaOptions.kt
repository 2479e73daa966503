package recording

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.torvetro.ui.MixSlotChips
import app.torvetro.ui2.composeWith
import app.ui2.DashboardContentLambda
import core.KarmaLayout

/**
 * The chips of one mosaic slot of the composite camera ("dc.karmaYer" [slot] 0, "dc.karmaYer2" slot 1,
 * MixSlotChips); a pick stores the new layout as the recording source (DashboardContentLambda.updateDriveSettings).
 */
class KarmaOptions(
    private val layout: KarmaLayout,
    private val context: Context,
    private val configState: State<Any?>,
    private val slot: Int,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer) {
            with(scope) {
                MixSlotChips(layout, { DashboardContentLambda.updateDriveSettings(context, configState, it) }, slot)
            }
        }
    }
}
