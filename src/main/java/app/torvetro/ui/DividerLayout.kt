/*
 * Builds the Compose pieces of a home-screen settings area and keeps one on/off flag for a home
 * interface in step across a stored preference, the shortcut settings store and a role check in
 * HomeState. connectionToggleSection merges the preference flow and the role into one enabled
 * value, and routes both its row click and its switch through setWidgetEnabled. setWidgetEnabled
 * saves the preference, then the store, then compares the request with a fresh role check to
 * decide whether to post an event.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles
import app.climate.ui.ClimateShortcuts
import app.input.TextResources
import app.climate.theme.scaledSp
import app.climate.theme.accent
import app.climate.theme.onAccent
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textSecondaryColor

// Draws the status label, the info and connection rows, and holds the
// setting helpers for the home screen. Sizes are scaled down by 1.5.
object DividerLayout {

    /**
     * Pill button whose colours flip with active: active fills with colors.text and draws the
     * label in onAccent at weight 500, inactive fills with surface and uses text colour at weight
     * 400. Height is 64 / 1.5, about 42.7 dp.
     */
    @Composable
    fun statusLabel(label: String, active: Boolean, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        // Clip comes before background and clickable, so the fill and the press feedback stay
        // inside the circle; padding comes last so it sits inside the touch area.
        Box(
            modifier = Modifier
                .height((64 / 1.5f).dp)
                .clip(CircleShape)
                .background(if (active) colors.text else colors.surface)
                .clickable(role = Role.Button, onClick = onClick)
                .padding(horizontal = (30 / 1.5f).dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                style = textStyle(21, if (active) 500 else 400)
                    .copy(color = if (active) colors.onAccent else colors.text)
            )
        }
    }

    /**
     * Hint icon at 22 / 1.5, about 14.7 dp, with a null contentDescription, so accessibility
     * services treat it as decorative.
     */
    @Composable
    fun drawIcon() {
        Icon(
            imageVector = AppIcons.hint,
            contentDescription = null,
            modifier = Modifier.size((22 / 1.5f).dp),
            tint = LocalAppColors.current.textSecondaryColor
        )
    }

    /**
     * Emits its parts straight into the caller's layout with no wrapping container: top bar,
     * vehicle header only when active, title and description, the current value, an optional
     * footnote, then any extra content.
     */
    @Composable
    fun infoCard(xd: ChoiceRow, label: String, active: Boolean, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        BackTopBar(label, onClick)
        if (active) {
            VehicleHeader()
        }
        InfoRow(null, xd.title, xd.description)
        // current() runs during composition, so its value is read again on each recomposition.
        val currentText = xd.current()
        Box(modifier = Modifier.padding(top = (22 / 1.5f).dp)) {
            PaddedContent {
                Text(
                    text = currentText,
                    style = textStyle(18).copy(color = colors.text)
                )
            }
        }
        // Copying into a local lets the null check smart-cast the footnote to String.
        val footnote = xd.footnote
        if (footnote != null) {
            Text(
                text = footnote,
                modifier = Modifier.padding(
                    start = (8 / 1.5f).dp,
                    top = (18 / 1.5f).dp,
                    end = (8 / 1.5f).dp
                ),
                style = textStyle(18).copy(
                    color = colors.textSecondaryColor,
                    lineHeight = scaledSp(26)
                )
            )
        }
        // A null extraContent draws nothing.
        xd.extraContent?.invoke()
    }

    @Composable
    fun connectionToggleSection() {
        val colors = LocalAppColors.current
        val context = LocalContext.current
        // collectAsState makes the section recompose whenever the preference flow emits.
        val homeScreenState = HomeState.newHomeScreenState.collectAsState()
        // The role is read synchronously for the first frame, then once more inside produceState.
        // With no keys, produceState runs only on entering composition, so later role changes show
        // only after re-entry.
        val initialRoleState = HomeState.updateHomeRoleState(context)
        val roleState = produceState(initialValue = initialRoleState) {
            value = HomeState.updateHomeRoleState(context)
        }
        // The interface counts as on only while both the preference and the role are set
        val enabled = homeScreenState.value && roleState.value
        // The whole row toggles with Role.Switch semantics and sends the inverse of the combined
        // flag, so a set preference without the role still counts as off and a tap requests on.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = (68 / 1.5f).dp)
                .clip(RoundedCornerShape((20 / 1.5f).dp))
                .clickable(role = Role.Switch) { setWidgetEnabled(context, !enabled) }
                .padding(horizontal = (14 / 1.5f).dp, vertical = (8 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size((48 / 1.5f).dp)
                    .clip(RoundedCornerShape((14 / 1.5f).dp))
                    .background(if (enabled) colors.accent else colors.surface),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = AppIcons.interfaceToggle,
                    contentDescription = null,
                    modifier = Modifier.size((24 / 1.5f).dp),
                    tint = if (enabled) colors.onAccent else colors.text
                )
            }
            // Weight with fill takes the leftover width, so long labels ellipsize instead of
            // pushing the switch out of the row.
            Column(modifier = Modifier.weight(1.0f, true)) {
                Text(
                    text = TextResources.text("ay.torvetroArayuz"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(21, 500).copy(color = colors.text)
                )
                Text(
                    text = TextResources.text(if (enabled) "ay.torvetroArayuz.acik" else "ay.torvetroArayuz.kapali"),
                    modifier = Modifier.padding(top = (2 / 1.5f).dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle(15).copy(color = colors.textSecondaryColor)
                )
            }
            // The switch and the row click share setWidgetEnabled, so both paths write the same
            // state.
            SettingSwitch(
                enabled,
                TextResources.text("ay.torvetroArayuz"),
                onCheckedChange = { checked -> setWidgetEnabled(context, checked) }
            )
        }
    }

    fun setWidgetEnabled(context: Context, enabled: Boolean) {
        HomeState.saveHomeScreenPreference(context, enabled)
        // runCatching swallows any failure of the store save, so the role check and event still
        // run even though the preference was already written.
        runCatching {
            // copy replaces only widgetEnabled and keeps the other settings fields.
            ClimateShortcuts.save(
                context,
                ClimateShortcuts.settingsStore.state.value.copy(widgetEnabled = enabled)
            )
        }
        // An event is posted only when the request differs from the role: requesting off while the
        // role is held posts false, requesting on without it posts true, and a match posts
        // nothing.
        val currentWidgetEnabled = HomeState.updateHomeRoleState(context)
        if (!enabled && currentWidgetEnabled) {
            HomeState.cubukAppScreenEvents.post(false)
        } else if (enabled && !currentWidgetEnabled) {
            HomeState.cubukAppScreenEvents.post(true)
        }
    }

    fun readList(state: MutableState<*>): List<*> {
        // A non-list value, or null, makes this cast throw.
        return state.value as List<*>
    }

    fun statusText(enabled: Boolean): String {
        // Chooses the on or off text key by the flag.
        return TextResources.text(if (enabled) "ys.s.acik" else "ys.s.kapali")
    }

}
