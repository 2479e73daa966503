package actions

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import app.input.localize
import app.torvetro.ui.SelectChip
import app.torvetro.ui2.composeWith
import app.trip.Appearance

/**
 * The look editor's custom colour chip (kind 13, in the swatch row): "gr.ozelRenk" is selected while
 * the look has its own body colour; a tap switches it off (back to the paint), or on starting from a
 * mid grey the tone slider then changes.
 */
class VehicleContent(
    private val config: Appearance,
    private val kind: Int,
    private val onChange: (Any?) -> Unit,
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = composeWith(composer) {
        val custom = config.renk != null
        SelectChip(localize("gr.ozelRenk"), custom) {
            onChange(config.copy(renk = if (custom) null else 0x808080))
        }
    }
}
