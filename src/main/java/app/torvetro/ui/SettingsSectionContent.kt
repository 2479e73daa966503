/*
 * Renders one settings section chosen by the integer state: 0 is a settings tile, 1 is the
 * welcome-message switch and text field, 2 is the measurement-log switch with its row count and
 * size, and any other value is the discovery-log switch with its scan count and last scan time.
 * The recording state holds a different type in each section and is cast to it, so the caller must
 * pass the type that matches state. Switch and field changes are written through
 * viewModel.savePreferences as a copy with one field changed.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.torvetro.arac.gosterge.ConnectionState
import components.showLabeledValueRow
import components.showSwitchRow
import components.welcomeMessageLabel
import format.formatNumber
import format.formatNumberWithUnit
import app.input.localize
import app.trip.DiscoveryState
import app.trip.RecordingStatus
import settings.ScanStatus
import app.torvetro.ui.LocalAppColors as LocalPalette
import theme.defaultTextStyle
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.text
import app.climate.theme.textMuted

@Composable
private fun ColumnScope.SettingsSectionContent(
    state: Int, viewModel: DiscoveryState, recording: MutableState<*>, enabled: MutableState<Boolean>,
) {
    when (state) {
            // The status asks for the helper only when enabled is true and the connection state
            // reports not connected; in every other case it shows the usual subtitle.
            0 -> {
                StatTile(
                    title = localize("ue.ayar"),
                    statusExtra = if (enabled.value && !(recording.value as ConnectionState).connected)
                        localize("ue.yardimciGerek") else localize("ue.ayar.alt"),
                    onToggleContent = { PanelContent3(viewModel, enabled) },
                )
            }
            1 -> {
                showSwitchRow(
                    title = localize("ek.karsilamaBaslik"),
                    subtitle = localize("ek.karsilamaAlt"),
                    checked = enabled.value,
                    onToggle = { viewModel.savePreferences { copy(isWelcomeEnabled = it) } },
                )
                // The message field exists only while the welcome switch is on, and its text is
                // read from recording as a String.
                if (enabled.value) {
                    val value = recording.value as String
                    val palette = LocalPalette.current
                    // Colors come from the current app palette: accent when focused, border and
                    // muted text when not focused.
                    val colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = palette.text,
                        unfocusedTextColor = palette.text,
                        cursorColor = palette.accent,
                        focusedBorderColor = palette.accent,
                        unfocusedBorderColor = palette.border,
                        focusedLabelColor = palette.accent,
                        unfocusedLabelColor = palette.textMuted,
                    )
                    // The field shows whatever recording holds and only saves each edit to
                    // preferences, so typed text appears once recording reflects the saved value.
                    OutlinedTextField(
                        value = value,
                        onValueChange = { viewModel.savePreferences { copy(welcomeMessage = it) } },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = defaultTextStyle,
                        label = welcomeMessageLabel,
                        singleLine = true,
                        colors = colors,
                    )
                }
            }
            2 -> {
                // CSV Kayit
                showSwitchRow(
                    title = localize("sy.olcumKaydi"),
                    subtitle = localize("sy.olcumKaydiAlt"),
                    checked = enabled.value,
                    onToggle = { viewModel.savePreferences { copy(isLoggingEnabled = it) } },
                )
                // The row count comes from the RecordingStatus in recording and is converted to
                // Double for formatting.
                showLabeledValueRow(localize("sy.satir"),
                        formatNumber((recording.value as RecordingStatus).rowCount.toDouble(), 0, 6))
                // Bytes are divided by 1024 before the KB unit is added, so 5120 bytes becomes
                // 5.0.
                showLabeledValueRow(localize("sy.boyut"),
                        formatNumberWithUnit((recording.value as RecordingStatus).sizeBytes / 1024.0, 0, "KB"))
            }
            else -> {
                // Kesif Kaydi
                showSwitchRow(
                    title = localize("sy.kesifKaydi"),
                    subtitle = localize("sy.kesifKaydiAlt"),
                    checked = enabled.value,
                    onToggle = { viewModel.savePreferences { copy(isDiscoveryLogEnabled = it) } },
                )
                showLabeledValueRow(localize("sy.taranan"),
                        formatNumber((recording.value as ScanStatus).readCount.toDouble(), 0, 6))
                // A scan type of 0 shows a dash instead of a time; any other type shows lastScanMs
                // with the ms unit.
                showLabeledValueRow(localize("sy.sonTarama"),
                        if ((recording.value as ScanStatus).type == 0L) "—"
                        else formatNumberWithUnit((recording.value as ScanStatus).lastScanMs.toDouble(), 0, "ms"))
            }
    }
}
