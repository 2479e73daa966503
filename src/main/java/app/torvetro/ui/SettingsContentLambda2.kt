/*
 * Builds composable column content for settings groups, all reading and writing one shared
 * MutableState<DetectionSettings>. The short overload always gives the engine-type list. The
 * four-argument overload switches on kind to draw the target-mode group, the sensitivity group or
 * the engine list. Each control's callback is a ToggleHandler or ActionLambda whose number selects
 * the setting it changes, and each is remembered against context and the state so recomposition
 * reuses the same instance. Description keys end in the current value, so the shown text follows
 * the selection.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ActionLambda
import app.enginesound.EngineType
import app.recording.DetectionSettings
import app.ui2.ToggleHandler
import app.text4.StringUtils

/**
 * Fixes kind at 2, so callers always get the per-engine expandable rows.
 */
fun SettingsContentLambda2(
    context: Context,
    settingsState: MutableState<DetectionSettings>,
    theme: AppColors
): @Composable ColumnScope.() -> Unit {
    return SettingsContentLambda2(theme, context, settingsState, 2)
}

// kind selects the settings group drawn inside the surrounding group
fun SettingsContentLambda2(
    theme: AppColors,
    context: Context,
    settingsState: MutableState<DetectionSettings>,
    kind: Int
): @Composable ColumnScope.() -> Unit = {
    when (kind) {
        // Target group: a three-way mode selector, a text describing the selected mode, and two
        // switches.
        0 -> {
            Box(
                Modifier.padding(
                    start = 20.dp / 1.5f,
                    top = 20.dp / 1.5f,
                    end = 20.dp / 1.5f,
                )
            ) {
                // Options are keyed by the strings "0" to "2", and the selected value is
                // targetMode turned into a string so it lines up with those keys; the selection
                // goes to ToggleHandler 5.
                OptionSelector(
                    listOf(
                        "0" to StringUtils.text("na.kisi"),
                        "1" to StringUtils.text("na.kisiHayvan"),
                        "2" to StringUtils.text("na.kisiHayvanArac")
                    ),
                    "${settingsState.value.targetMode}",
                    Modifier.fillMaxWidth(),
                    onSelect = remember(context, settingsState) { ToggleHandler(settingsState, context, 5) },
                )
            }
            // The key ends in the current targetMode; e.g. mode 1 reads na.nesneAciklama.1.
            Text(
                StringUtils.text("na.nesneAciklama.${settingsState.value.targetMode}"),
                Modifier.padding(
                    start = 24.dp / 1.5f,
                    top = 12.dp / 1.5f,
                    end = 24.dp / 1.5f,
                    bottom = 16.dp / 1.5f,
                ),
                style = appTextStyle(17).copy(color = theme.textSecondary),
            )
            // The subtitle key switches with otherWarnings, so the text reflects the on or off
            // state.
            SwitchRow(
                title = StringUtils.text("na.diger"),
                sub = StringUtils.text(
                    if (settingsState.value.otherWarnings) "na.digerUyari" else "na.digerKapali"
                ),
                checked = settingsState.value.otherWarnings,
                onToggle = remember(context, settingsState) { ToggleHandler(settingsState, context, 6) },
            )
            // Same pattern for pde, toggled through ToggleHandler 7.
            SwitchRow(
                title = StringUtils.text("na.pde"),
                sub = StringUtils.text(
                    if (settingsState.value.pde) "na.pdeAcik" else "na.pdeKapali"
                ),
                checked = settingsState.value.pde,
                onToggle = remember(context, settingsState) { ToggleHandler(settingsState, context, 7) },
            )
        }
        // Sensitivity group, laid out like the target group, with ToggleHandler 8 for the level
        // and 9 for light detection.
        1 -> {
            Box(
                Modifier.padding(
                    start = 20.dp / 1.5f,
                    top = 20.dp / 1.5f,
                    end = 20.dp / 1.5f,
                )
            ) {
                OptionSelector(
                    listOf(
                        "0" to StringUtils.text("na.hass0"),
                        "1" to StringUtils.text("na.hass1"),
                        "2" to StringUtils.text("na.hass2")
                    ),
                    "${settingsState.value.sensitivity}",
                    Modifier.fillMaxWidth(),
                    onSelect = remember(context, settingsState) { ToggleHandler(settingsState, context, 8) },
                )
            }
            // The key ends in the sensitivity level; e.g. level 2 reads na.hassasiyetAciklama.2.
            Text(
                StringUtils.text("na.hassasiyetAciklama.${settingsState.value.sensitivity}"),
                Modifier.padding(
                    start = 24.dp / 1.5f,
                    top = 12.dp / 1.5f,
                    end = 24.dp / 1.5f,
                    bottom = 16.dp / 1.5f,
                ),
                style = appTextStyle(17).copy(color = theme.textSecondary),
            )
            // Unlike the other switches, this subtitle stays the same whatever the value.
            SwitchRow(
                title = StringUtils.text("na.isik"),
                sub = StringUtils.text("na.isikAlt"),
                checked = settingsState.value.lightDetection,
                onToggle = remember(context, settingsState) { ToggleHandler(settingsState, context, 9) },
            )
        }
        else -> {
            // One expandable row per entry of EngineType.all; rows after the first draw a divider,
            // so the first row has none.
            EngineType.all.forEachIndexed { index, type ->
                ExpandableRow(
                    title = StringUtils.text("mts.k." + type.key),
                    subtitle = StringUtils.text("mts.k.${type.key}.alt"),
                    divider = index > 0,
                    onToggle = remember(context, settingsState, type) {
                        // The remember keys include type, so each row keeps its own callback;
                        // ActionLambda 29 receives that engine type.
                        ActionLambda(type, settingsState, context, 29)
                    },
                    content = EngineTypeContentLambda(type, theme, settingsState, 4),
                )
            }
        }
    }
}
