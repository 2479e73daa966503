package app.torvetro.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.actions.NetworkState
import app.input.localize
import app.climate.theme.AppIcons

/**
 * Wi-Fi settings row. The network name is shown only while the transport is Wi-Fi;
 * the status label is highlighted when connected over Wi-Fi and [connectedOnly] is set.
 */
fun wifiPrompt(connectedOnly: Boolean, state: MutableState<NetworkState>): @Composable () -> Unit = {
    SettingRow(
        AppIcons.wifi,
        localize("ae.b.wifi"),
        state.value.ssid?.takeIf { state.value.transport == "wifi" },
    ) {
        // The label reads connected whenever the transport is Wi-Fi, but it is highlighted only if
        // connectedOnly is also set.
        StatusLabel(
            localize(if (state.value.transport == "wifi") "ae.b.bagli" else "ust.kapaliYaDaBagliDegil"),
            state.value.transport == "wifi" && connectedOnly,
        )
        // Trailing chevron glyph drawn at size 24 in the theme's secondary colour.
        Text("\u203a", style = textStyle(24).copy(color = LocalAppColors.current.secondary))
    }
}
