/*
 * The panel is built from three settings sections followed by the settings bar, all drawn in one
 * pass. The theme, the service and the three mutable states are handed unchanged to the section
 * contents. Those contents read and write the same state objects that the caller owns.
 */
package app.automation2

import app.climate.theme.CarColorPalette
import app.input.localize
import app.screens.PanelContent
import app.settings.SettingsService
import app.recording.AracHelpers
import app.torvetro.ui.SettingsSectionContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Mode 0 draws the settings panel body, any other mode wraps that body in [PanelGovdesi].
 */
class PanelLambda(
    private val theme: CarColorPalette,
    private val service: SettingsService,
    private val stateHolder: MutableIntState,
    private val valueState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val mode: Int,
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the changed bits masked with 0x11 equal 16 and the composer is skipping,
                // the previous output of this group is kept and nothing is drawn again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val policyTitle = localize("ys.s.politikaBaslik")
                    SettingsSection(null, policyTitle, null, S.f_2.c(-1793977621, PanelContent(theme, 3), composer), composer, 3072, 5)
                    val protectionTitle = localize("ys.s.korumaBaslik")
                    val protectionSubtitle = localize("ys.s.korumaAlt")
                    // Only the protection section gets a subtitle, and its content shares
                    // stateHolder with the caller.
                    SettingsSection(null, protectionTitle, protectionSubtitle, S.f_2.c(1485022306, ProtectionContent(service, 3, stateHolder), composer), composer, 3072, 1)
                    // This section has no title or subtitle, and it carries the editable value and
                    // its error text through valueState and errorState.
                    SettingsSection(null, null, null, S.f_2.c(-1543874205, SettingsSectionContent(service, valueState, errorState, 1), composer), composer, 3072, 7)
                    AracHelpers.drawSettingsBar(0, composer)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The inner instance receives the same fields with mode 0, so both levels work
                    // on the same state.
                    PanelGovdesi(S.f_2.c(-365052569, PanelLambda(theme, service, stateHolder, valueState, errorState, 0), composer), composer, 6)
                }
            }
        }
    }
}
