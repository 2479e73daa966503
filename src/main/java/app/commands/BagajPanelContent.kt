/*
 * Builds the Compose content of a panel with lock controls, a trunk button and a status line,
 * drawn into the ColumnScope passed to invoke. The lock and unlock row appears only while
 * showLockControls is true. A PanelCard then shows TwinSummary for content. The trunk row shows a
 * stop button while trunkState reports calisiyor, and otherwise a toggle button. A status text
 * comes last. Lock, unlock, trunk and message actions go through the ScreenState in actions, and
 * the stop button calls BagajKontrolu.durdur directly. Reading showLockControls.value and
 * trunkState.value during composition makes the panel recompose when either State changes.
 */
package app.commands

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.CarColorPalette
import app.climate.theme.LockIcon
import app.climate.theme.PanelTextStyle
import app.climate.theme.ScreenState
import app.climate.theme.TrunkIcon
import app.climate.theme.UnlockIcon
import app.trip.DigitalTwin
import app.ui2.TwinSummary
import app.input.localize
import app.torvetro.arac.byd.BagajKontrolu
import app.torvetro.ui2.PanelCard
import app.climate.theme.danger
import app.climate.theme.textMuted

class BagajPanelContent(
    private val errorMessage: String?,
    private val colors: CarColorPalette,
    private val showLockControls: State<Boolean>,
    private val lockState: Boolean?,
    private val actions: ScreenState,
    private val context: Context,
    private val content: DigitalTwin,
    private val trunkOpen: Boolean?,
    private val trunkState: State<BagajKontrolu.Durum>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        if (showLockControls.value) {
            // The spacing works out to 12 dp divided by 1.5, which is 8 dp between the two
            // buttons.
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp / 1.5f), Alignment.CenterVertically) {
                // When lockState is null, the fourth PanelButton argument is false for both
                // buttons. It is true for lock only when lockState is false, and for unlock only
                // when lockState is true.
                val lockKnown = lockState != null
                val lockText = localize("yko.kilitle")
                PanelButton(
                    lockText,
                    Modifier.weight(1f),
                    LockIcon,
                    lockKnown && lockState == false,
                    true,
                    false,
                    onLongClick = { actions.confirmLock() },
                    onClick = { actions.lock(context) }
                )
                val unlockText = localize("yko.kilidiAc")
                PanelButton(
                    unlockText,
                    Modifier.weight(1f),
                    UnlockIcon,
                    lockKnown && lockState == true,
                    true,
                    false,
                    onLongClick = { actions.confirmUnlock() },
                    onClick = { actions.unlock(context) }
                )
            }
        }
        PanelCard(Modifier.fillMaxWidth()) {
            TwinSummary(content, colors)
        }
        Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp / 1.5f), Alignment.CenterVertically) {
            // While calisiyor is set, the stop button replaces the toggle, so no toggle can be
            // sent until trunkState reports it is no longer running.
            if (trunkState.value.calisiyor) {
                PanelButton(
                    localize("yko.durdur"),
                    Modifier.weight(1f),
                    danger = true,
                    onClick = { BagajKontrolu.durdur(context) }
                )
            } else {
                // Only trunkOpen == true picks "yko.bagaj.kapat", so both null and false show
                // "yko.bagaj.ac". The fourth argument is true only when there is no errorMessage,
                // and a long press passes errorMessage, which may be null, to actions.sendText.
                PanelButton(
                    localize(if (trunkOpen == true) "yko.bagaj.kapat" else "yko.bagaj.ac"),
                    Modifier.weight(1f),
                    TrunkIcon,
                    errorMessage == null,
                    true,
                    false,
                    onLongClick = { actions.sendText(errorMessage) },
                    onClick = { actions.toggleTrunk(context, trunkOpen) }
                )
            }
        }
        // errorMessage takes precedence over sonMesaj. With errorMessage "x" and sonMesaj "y", "x"
        // shows in the danger color. With errorMessage null and sonMesaj "y", "y" shows in the
        // muted color. With both null, no text is shown.
        val sonMesaj = if (errorMessage == null) trunkState.value.sonMesaj else errorMessage
        if (sonMesaj != null) {
            Text(
                sonMesaj,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = PanelTextStyle.copy(color = if (errorMessage != null) colors.danger else colors.textMuted)
            )
        }
    }
}
