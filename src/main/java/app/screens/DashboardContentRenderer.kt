/*
 * Draws the body of one settings card, picking the page from screenIndex. Each page reads a
 * StateFlow through collectAsState, so the card recomposes when that state changes. Each page
 * places a weighted text column beside ComponentUtils.settingSwitch and gives the switch a
 * remembered callback object. Content is an extension on ColumnScope, so it can only be called
 * inside a Column.
 */
package app.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.climate.ui.scaledSpacing
import app.functions.ratioOf
import app.torvetro.ui2.ComponentUtils
import app.input.localize
import app.recording.RecordingPolicy
import app.torvetro.ui.HomeState
import app.torvetro.ui.SettingsUpdater
import app.torvetro.ui.ShowSettingsAction
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor

/**
 * Content of a settings card: a title/note column next to a switch.
 *   0 = parking guard mode   1 = new home screen   else = bar test
 */
internal class DashboardContentRenderer(
    private val screenIndex: Int,
    private val context: Context,
    private val labels: CarColorPalette,
) {

    @Composable
    fun ColumnScope.Content() {
        // Any index other than 0 or 1, including negative ones, falls through to the third page.
        when (screenIndex) {
            0 -> RecordingPage()
            1 -> HomePage(context = context, labels = labels)
            else -> CubukAppPage(context = context, labels = labels)
        }
    }

    @Composable
    private fun ColumnScope.RecordingPage() {
        // The State holder is kept in its own variable, separate from the delegated value, because
        // SettingsUpdater needs the holder itself rather than a snapshot.
        val policyHolder = RecordingPolicy.policyState.collectAsState()
        val policy by policyHolder
        // The switch shows on only when parkingMode equals "nobet" exactly; every other mode shows
        // off.
        val enabled = policy.parkingMode == "nobet"
        Row(
            horizontalArrangement = scaledSpacing(26, 1.5f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(localize("ks.parkBaslik"), style = TextStyles2.title.copy(color = labels.text))
                Text(localize("ks.parkAlt"), style = TextStyles2.small.copy(color = labels.textMuted), modifier = Modifier.padding(top = 1.5f.ratioOf(6).dp))
            }
            ComponentUtils.settingSwitch(
                checked = enabled,
                onCheckedChange = remember(context, policyHolder) { SettingsUpdater(context, policyHolder, 26) },
                label = localize("ks.parkBaslik"),
            )
        }
    }

    @Composable
    private fun ColumnScope.HomePage(context: Context, labels: CarColorPalette) {
        val enabled by HomeState.newHomeScreenState.collectAsState()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The end padding is 16 / 1.5 ≈ 10.67 dp, which keeps the text clear of the switch.
            Column(modifier = Modifier.weight(1f).padding(end = (16.toFloat() / 1.5f).dp)) {
                Text(localize("ae.yeniAnaEkran"), style = TextStyles2.tiny.copy(color = labels.text))
                Text(localize("ae.yeniAnaEkranNot"), style = TextStyles2.label.copy(color = labels.textSecondaryColor))
                // Unlike the other pages, this one adds a third, muted line under the note.
                Text(localize("ae.modelLisansi"), style = TextStyles2.label.copy(color = labels.textMuted), modifier = Modifier.padding(top = 1.5f.ratioOf(4).dp))
            }
            ComponentUtils.settingSwitch(
                checked = enabled,
                onCheckedChange = remember(context) { ShowSettingsAction(context, 5) },
                label = localize("ae.yeniAnaEkran"),
            )
        }
    }

    @Composable
    private fun ColumnScope.CubukAppPage(context: Context, labels: CarColorPalette) {
        val enabled by HomeState.cubukAppScreenState.collectAsState()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f).padding(end = (16.toFloat() / 1.5f).dp)) {
                Text(localize("ae.cubukTest.baslik"), style = TextStyles2.tiny.copy(color = labels.text))
                Text(localize("ae.cubukTest.not"), style = TextStyles2.label.copy(color = labels.textSecondaryColor))
            }
            ComponentUtils.settingSwitch(
                checked = enabled,
                onCheckedChange = remember(context) { ShowSettingsAction(context, 6) },
                label = localize("ae.cubukTest.baslik"),
            )
        }
    }
}
