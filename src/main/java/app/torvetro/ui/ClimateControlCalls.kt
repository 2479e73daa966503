package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.accent
import app.climate.theme.onAccent
import app.climate.theme.surface2
import app.climate.theme.text
import app.ui2.MultiActionFunction

// The climate card's reads of its page state, as SettingsSync fills it (ClimateStateLoader's
// order): the A/C state in ignitionState, the fan level in speedState, recirculation in engineState.

/** Whether the A/C runs (null unread). */
val PageStateHolder.acOn: Boolean? get() = isIgnitionOn()

/** Whether the air comes from inside (recirculation; null unread). */
val PageStateHolder.airInside: Boolean? get() = isEngineOn()

/** The fan level 0..7 (null unread). */
@Suppress("UNCHECKED_CAST")
val PageStateHolder.fanLevel: MutableState<Int?> get() = speedState as MutableState<Int?>

/** Sends the card's A/C command (its on/off command as the card was given it). */
fun ScreenState.toggleAc(command: String?, context: Context, page: PageStateHolder) {
    if (command != null) sendSeatSaveRequest(context, this, command, null) {}
}

/** Sends the target temperature one degree lower (the command takes tenths of a degree; the car whole degrees). */
fun ScreenState.decreaseTemperature(command: String?, target: Double?, context: Context, page: PageStateHolder) =
    stepTemperature(command, target, -1, context, this)

/** Sends the target temperature one degree higher. */
fun ScreenState.increaseTemperature(command: String?, target: Double?, context: Context, page: PageStateHolder) =
    stepTemperature(command, target, 1, context, this)

private fun stepTemperature(command: String?, target: Double?, step: Int, context: Context, state: ScreenState) {
    if (command == null || target == null) return
    sendSeatSaveRequest(context, state, command, (Math.round(target).toInt() + step) * 10) {}
}

/** Switches the air source: inside (1) when it is outside, else outside (0). */
fun ScreenState.toggleRecirculation(command: String?, context: Context, page: PageStateHolder) {
    if (command != null) sendSeatSaveRequest(context, this, command, if (page.airInside == true) 0 else 1) {}
}

/**
 * The card's detail tap: a note the card was given is shown; without one the climate panel opens
 * (the home's climate panel handler, MultiActionFunction 13).
 */
fun ScreenState.openDetail(detail: String?) {
    if (detail != null) sendText(detail) else MultiActionFunction(13).invoke(this)
}

/** A climate card button: its icon and label, in the accent colour while [selected], dimmed while not [enabled]. */
@Composable
fun iconTextRow(
    colors: AppColors,
    icon: ImageVector,
    label: String,
    selected: Boolean,
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val content = if (selected) colors.onAccent else colors.text
    Column(
        modifier
            .alpha(if (enabled) 1f else 0.4f)
            .background(if (selected) colors.accent else colors.surface2, RoundedCornerShape((16 / 1.5f).dp))
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size((28 / 1.5f).dp), tint = content)
        Text(label, maxLines = 1, overflow = TextOverflow.Ellipsis, style = textStyle(14).copy(color = content))
    }
}

/** The climate card's header row: its icon, title and detail ([SettingRow]). */
@Composable
fun IconLabelRow(icon: ImageVector, label: String?, detail: String?) = SettingRow(icon, label.orEmpty(), detail) {}
