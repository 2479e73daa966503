package app.commands

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.ScreenState

/**
 * The car control cards under the holder name their callers use (CarControlCards.x); each member
 * hands on to the card function of the same file set.
 */
object CarControlCards {
    /** The scope the card commands run in (CarControlCards.kt's scope). */
    @JvmField
    val scope: kotlinx.coroutines.CoroutineScope = commandScope()

    /** Opens the climate card's panel (the climate tile's open and click actions). */
    @JvmStatic
    fun showPrimaryCard(b: ScreenState) = openClimatePanel(b)

    /** Opens the doors panel, which holds the lock (the lock tile's open action). */
    @JvmStatic
    fun showSecondaryCard(b: ScreenState) = openDoorsPanel(b)

    /** Opens the windows panel (the windows tile's open actions). */
    @JvmStatic
    fun showExtraCard(b: ScreenState) = openWindowsPanel(b)

    @JvmStatic
    fun sendCommand(context: Context, b: ScreenState, komut: String, deger: Int?) =
        app.commands.sendCommand(context, b, komut, deger)

    @JvmStatic
    fun setSentryMode(context: Context, b: ScreenState, enabled: Boolean) =
        app.commands.setSentryMode(context, b, enabled)

    @Composable
    @JvmStatic
    fun showWindowsCard(b: ScreenState, onClick: () -> Unit) = app.commands.showWindowsCard(b, onClick)

    @Composable
    @JvmStatic
    fun showDoorsCard(b: ScreenState, onClick: () -> Unit) = app.commands.showDoorsCard(b, onClick)

    @Composable
    @JvmStatic
    fun showClimateCard(b: ScreenState, onClick: () -> Unit) = app.commands.showClimateCard(b, onClick)

    @Composable
    @JvmStatic
    fun showStatusChip(icon: ImageVector, label: String, enabled: Boolean, onDisabledClick: () -> Unit, onClick: () -> Unit) =
        app.commands.showStatusChip(icon, label, enabled, onDisabledClick, onClick)

    @Composable
    @JvmStatic
    fun showStatusTile(
        label: String,
        modifier: Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        holdToConfirm: Boolean = false,
        highlighted: Boolean = false,
        onDisabledClick: (() -> Unit)? = null,
        onClick: () -> Unit,
    ) = app.commands.showStatusTile(label, modifier, icon, enabled, holdToConfirm, highlighted, onDisabledClick, onClick)
}
