package app.torvetro.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.actions.LayoutMath
import app.automation2.LabeledTextLambda
import app.i18n.AppLanguages
import app.input.localize
import app.ui2.ToggleHandler

// The row forms SettingsScreenContent calls: the same settings rows with the argument shapes its pages pass.

/** The stepper row ([showConfirmDialog]) with a divider above it when [subtitle] is set. */
@Composable
fun showConfirmDialog(onDecrease: () -> Any?, onIncrease: () -> Any?, title: String, value: String, subtitle: Boolean) =
    showConfirmDialog(onDecrease, onIncrease, title, value, null, subtitle)

/** The switch row ([settingCard]) whose switch runs [toggle] with the new value. */
@Composable
fun settingCard(title: String, subtitle: String, checked: Boolean, showDivider: Boolean = true, toggle: ToggleHandler) =
    settingCard(title, subtitle, checked, showDivider, onCheckedChange = { toggle(it) })

/** The status row ([actionCard]) with [hint] under the title (none when null). */
@Composable
fun actionCard(title: String, enabled: Boolean, showDivider: Boolean = true, hint: CharSequence?) =
    actionCard(title, enabled, showDivider, subtitle = hint?.toString())

/** [StatTile] whose trailing content is a dial-item section ([DashboardSectionContent]). */
@Composable
fun StatTile(title: String, text: String? = null, subtitle: Boolean = false, trailing: DashboardSectionContent) =
    StatTile(title, text, subtitle, trailing = { trailing() })

/** [StatTile] whose trailing content is one of the compiled settings-panel rows ([SettingsPanelLambdas]). */
@Composable
fun StatTile(title: String, text: String? = null, subtitle: Boolean = false, trailing: SettingsPanelLambdas) =
    StatTile(title, text, subtitle, trailing = { trailing.invoke(currentComposer, 0) })

/** A material3 filter chip whose label is a [LabeledTextLambda]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterChip(selected: Boolean, onClick: () -> Unit, label: LabeledTextLambda) =
    androidx.compose.material3.FilterChip(selected = selected, onClick = onClick, label = { label() })

/** A full-width action row: [title] on an [ActionButton] ([primary] fill) that runs [onClick]. */
@Composable
fun showSettingRow(title: String, primary: Boolean = false, onClick: () -> Any?) =
    ActionButton(
        text = title,
        primary = primary,
        modifier = Modifier.fillMaxWidth().padding(start = LayoutMath.scale(1.5f, 24), end = LayoutMath.scale(1.5f, 24), bottom = LayoutMath.scale(1.5f, 10)),
        onClick = { onClick() },
    )

/** [text] with its first letter in upper case, in the app language's rules. */
fun capitalize(text: String): String = text.replaceFirstChar { it.titlecase(AppLanguages.current.locale) }

/** A whole-percent value (0..100 units) in the app language's percent format. */
fun formatPercent(minFractionDigits: Int, value: Int): String = AppLanguages.formatPercent(minFractionDigits, value.toDouble())

/** A design size in dp: [value] divided by [scale] (24 at 1.5 gives 16.dp), as the other LayoutMath helpers do. */
fun LayoutMath.scale(scale: Float, value: Int): Dp = scaled(scale, value).dp

/** The speeds offered for the camera window's speed limit. */
private val speedLimitChoices = listOf(0, 20, 30, 40, 50, 60, 80, 100)

/**
 * The speed-limit chips: key = the limit as text, label = "sk.herHizda" for 0 (no limit), else the number (the
 * chip adds the speed unit). A stored limit that is not one of the fixed choices is offered too.
 */
fun buildSpeedOptions(current: Int): List<Pair<String, String>> =
    (speedLimitChoices + current).distinct().sorted().map { limit ->
        "$limit" to if (limit == 0) localize("sk.herHizda") else "$limit"
    }
