/*
 * Builds the connection panel in two levels. Any nonzero mode wraps a mode-0 instance in a panel
 * body. Mode 0 stacks three sections: an untitled screen section, a cloud toggle section and a
 * connection retry section.
 */
package app.automation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.climate.theme.CarColorPalette
import app.sync.CloudState
import app.input.localize
import app.torvetro.ui.CloudToggleContent

class ConnectionPanelContent(
    private val uiState: CarColorPalette,
    private val cloudEnabled: MutableState<Boolean>,
    private val cloudInfo: MutableState<CloudState>,
    private val onCloudToggle: () -> Unit,
    private val connecting: MutableState<Boolean>,
    private val onConnectRetry: () -> Unit,
    private val connectState: MutableState<Boolean>,
    private val mode: Int,
) {
    val content: @Composable ColumnScope.() -> Unit = {
        if (mode == 0) {
            // The first section has no title or subtitle.
            PanelBolumu(content = ScreenContentLambda(uiState, 2, cloudEnabled).content)
            // When cloudInfo's bytes flag is set, the subtitle reports limitMb as parameter n;
            // otherwise it shows the off text.
            PanelBolumu(title = localize("ys.s.bulut"), subtitle = if (cloudInfo.value.bytes) localize("sy.bulutAcik", "n" to cloudInfo.value.limitMb) else localize("sy.bulutKapali"), content = CloudToggleContent(3, onCloudToggle).content)
            // Reading connecting.value here makes the subtitle switch to the in-progress text
            // whenever the flag changes.
            PanelBolumu(title = localize("ek.baglantiBaslik"), subtitle = if (connecting.value) localize("ek.baglantiSinaniyor") else localize("ek.baglantiAlt"), content = ConnectionRetryContent(
                    onConnectRetry, connecting, connectState, uiState, 6
                ).content)
        } else PanelGovdesi(ConnectionPanelContent(
            uiState, cloudEnabled, cloudInfo, onCloudToggle, connecting, onConnectRetry, connectState, 0
        ).content)
    }
}
