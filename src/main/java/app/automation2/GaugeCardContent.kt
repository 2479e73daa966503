package app.automation2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.theme.success
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning
import app.input.localize
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.ui.PhoneKeyTuning
import app.torvetro.ui.SettingsToggleHandler
import app.trip.AppPreferences
import status.StatusReason
import java.text.NumberFormat

/**
 * The settings' park card body ("pk.baslik"), as the park panel (DashboardSection mode 2) draws it:
 * the status line (off while [enabled] is false, helper needed while [helperNeeded], the [reason] it
 * is off, else active / waiting by the helper's park word), the battery and 12 V limits and the
 * park Wi-Fi switch ("parkWifi", on by default).
 */
@Composable
fun ColumnScope.GaugeCardContent(
    enabled: Boolean,
    colors: CarColorPalette,
    helperNeeded: Boolean,
    reason: StatusReason?,
    settings: AppPreferences,
    format: NumberFormat,
    gauge: State<ConnectionState>,
    percentLimit: MutableIntState,
    voltageLimitTenths: MutableIntState,
) {
    val (statusText, statusColor) = when {
        !enabled -> localize("pk.durumKapali") to colors.warning
        helperNeeded -> localize("pk.durumYardimci") to colors.warning
        reason != null -> localize("pk.durumNeden", "neden" to localize(reason.key, *reason.args.toTypedArray())) to colors.warning
        gauge.value.parkCode == "aktif" || gauge.value.parkCode == "hazir" || gauge.value.parkCode == "aracAcik" ->
            localize("pk.durumAktif") to colors.success
        else -> localize("pk.durumBekliyor") to colors.textSecondaryColor
    }
    Text(statusText, style = TextStyles2.body.copy(color = statusColor))
    PhoneKeyTuning(settings, format, percentLimit, voltageLimitTenths)
    // The park Wi-Fi switch's handler (SettingsToggleHandler 11) stores it, marks the settings changed
    // and tells the helper.
    val wifiEnabled = remember { mutableStateOf<Any?>(settings.prefs.getBoolean("parkWifi", true)) }
    val onWifiChange = remember(settings) { SettingsToggleHandler(settings, wifiEnabled, 11) }
    showSwitchRow(localize("pk.wifi"), localize("pk.wifiAlt"), wifiEnabled.value as Boolean) { onWifiChange(it) }
}
