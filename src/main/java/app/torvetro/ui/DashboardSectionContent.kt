/*
 * Renders one of several small dashboard pieces chosen by the integer kind. holder, state and
 * extra are kept untyped and cast inside invoke to whatever that kind needs. The pieces are a
 * gauge status text, a check mark beside a matching choice or mode, a settings group, a checkbox
 * row, and text buttons whose click actions are built once per key set with remember. The
 * secondary constructors only reorder their arguments into the primary one.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.climate.theme.AppIcons
import app.torvetro.actions.ActionLabels
import app.torvetro.arac.gosterge.GaugeReading
import app.torvetro.arac.gosterge.GaugeValue
import app.byd.ui.ButtonStyleTable
import app.util.LocaleTable
import app.torvetro.modes.ModeOption
import app.torvetro.modes.ModeState
import app.torvetro.panel.SelectableItem
import app.torvetro.panel.SelectionState
import app.automation.ProcessStatus
import app.torvetro.sizing.SelectionToggle
import app.torvetro.sizing.SizeHelpers
import app.torvetro.widgets.ChoiceOption
import kotlinx.coroutines.CoroutineScope
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.success

/**
 * Each kind expects specific runtime types for holder, state and extra. Any other combination
 * throws ClassCastException during composition.
 */
class DashboardSectionContent(
    private val holder: Any?,
    private val state: Any?,
    private val extra: Any?,
    private val kind: Int,
) {
    constructor(kind: Int, state: MutableState<*>, holder: Any?, extra: Any?) : this(holder, state, extra, kind)

    /**
     * This form narrows holder to AppColors and extra to an Enum, which fits the check-mark kinds
     * 1 and 4.
     */
    constructor(extra: Enum<*>, holder: AppColors, state: MutableState<*>, kind: Int) : this(holder, state, extra, kind)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val reading = state as MutableState<GaugeReading>
                val gaugeValue = extra as MutableState<GaugeValue?>
                // When the reading is unavailable, both status and text stay null. The localized
                // bg.okunamadi fallback is then shown in foreground2.
                val status = if (reading.value.available) gaugeValue.value?.status else null
                val text = if (reading.value.available) GaugeFormat.describe(gaugeValue.value) else null
                val colors = holder as AppColors
                Text(
                    text ?: LocaleTable.localize("bg.okunamadi"),
                    style = TypeScale.textStyle(18, 0, 6).copy(
                        color = if (status == "var") {
                            colors.success
                        } else if (status == "yok") {
                            colors.danger
                        } else {
                            colors.foreground2
                        },
                    ),
                )
            }

            1 -> {
                val selected = (state as MutableState<ChoiceOption>).value
                // Only the option equal to the current selection draws the mark. Every other
                // option renders nothing.
                if (extra as ChoiceOption == selected) {
                    Icon(
                        AppIcons.selectedMark,
                        null,
                        SizeHelpers.fractionSize(28, 1.5f, Modifier),
                        tint = (holder as AppColors).accent,
                    )
                }
            }

            2 -> {
                // Here state is a plain ThemeSettings rather than a MutableState, and extra is the
                // callback that receives changed settings.
                SettingsGroup(
                    holder as SettingsGroupSpec,
                    state as ThemeSettings,
                    extra as (ThemeSettings) -> Unit,
                )
            }

            3 -> {
                val selection = state as MutableState<SelectionState>
                val item = holder as SelectableItem
                // The checkbox state comes from whether the item is in the current selected set,
                // so it is re-read on every recomposition.
                val checked = selection.value.selected.contains(item)
                val label = LocaleTable.localize(item.labelKey)
                val context = extra as Context
                // The toggle is rebuilt only when context, selection or item changes. The constant
                // 15 is passed through to SelectionToggle unchanged.
                val onToggle = remember(context, selection, item) { SelectionToggle(context, item, selection, 15) }
                CheckRow(checked = checked, label = label, onCheckedChange = onToggle)
            }

            4 -> {
                // Unlike kind 1, the comparison uses the mode field inside ModeState rather than
                // the state value itself.
                val selected = (state as MutableState<ModeState>).value.mode
                if (extra as ModeOption == selected) {
                    Icon(
                        AppIcons.selectedMark,
                        null,
                        SizeHelpers.fractionSize(28, 1.5f, Modifier),
                        tint = (holder as AppColors).accent,
                    )
                }
            }

            5 -> {
                val scope = holder as CoroutineScope
                val label = extra as String
                // state is not a remember key, so a different state with the same scope and label
                // keeps the earlier ScopeAction.
                val onClick = remember(scope, label) { ScopeAction(scope, state as MutableState<*>, label, 11) }
                TextButton(onClick = onClick, content = ButtonStyleTable.buttonContent)
            }

            else -> {
                // Any kind other than 0 through 5, for example 6, lands here and treats holder as
                // a ProcessStatus.
                val status = holder as ProcessStatus
                val label = extra as String
                // The action is keyed on status and label only, so, as in kind 5, a changed state
                // does not rebuild it.
                val onClick = remember(status, label) { ProcessAction(status, label, state as MutableState<*>, 1) }
                TextButton(onClick = onClick, content = ActionLabels.actionLambda)
            }
        }
    }
}
