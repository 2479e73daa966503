package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.automation.AutomationRule
import app.automation2.KeyLabels
import app.automation2.ToggleOption
import app.automation2.TriggerRules
import app.automation2.showCapitalizedLabel
import app.climate.theme.AppIcons
import app.climate.theme.text
import app.recording.RecordingPolicy
import app.recording.RegistrationPlan

// The names ContentSectionLambda's bodies call, in the argument order its calls use.

/** The recording details' colours (mode 2): the card scheme, accent for the source label, foreground2 for the rest. */
typealias ListColors = CamColorScheme

/** One detail label of a recording (mode 2) in [color], a packed colour of the card scheme. */
@Composable
fun renderLabel(color: Long, text: String) {
    Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis, style = BatteryScreens.tabularTextStyleDefault(18, 0, 6).copy(color = Color(color.toULong())))
}

/** The metric row (mode 0) with its RowScope passed first, as the compiled call gives it. */
@Composable
fun drawMetricRow(scope: RowScope, metin: String, percent: Double?) {
    scope.drawMetricRow(metin, percent)
}

/**
 * The stepper row of the recording plan (mode 1): [title] with [value] between a minus and a plus button; the
 * buttons run [onDecrease] / [onIncrease] (PositionNudgeAction steps and saves the plan).
 */
@Composable
fun showConfirmDialog(onDecrease: () -> Any?, onIncrease: () -> Any?, title: String, value: String, subtitle: String?, showDivider: Boolean) {
    val colors = LocalAppColors.current
    SettingsRow(title, subtitle, showDivider) {
        Row(horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp), verticalAlignment = Alignment.CenterVertically) {
            showIconButton(AppIcons.minus, "\u2212") { onDecrease() }
            Text(value, style = textStyle(19, 500).copy(color = colors.text))
            showIconButton(AppIcons.plus, "+") { onIncrease() }
        }
    }
}

/** The hard-brake protection switch of the recording plan ("kk.aniKoru", kind 1): the plan with keepsFrenAssist set is saved. */
class KadranTextKt(private val plan: RegistrationPlan, private val context: Context, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        RecordingPolicy.save(context, plan.copy(keepsFrenAssist = checked))
    }
}

/** A key-trigger option of an automation rule (mode 4): a tap removes [trigger] when [selected], else adds it; the new rule goes to [onChange]. */
class ArtworkCandidate(
    private val onChange: (Any?) -> Unit,
    private val selected: Boolean,
    private val rule: AutomationRule,
    private val trigger: String,
) : () -> Unit {
    override fun invoke() {
        onChange(if (selected) TriggerRules.removeTrigger(rule, trigger) else rule.copy(triggers = rule.triggers + trigger))
    }
}

/** [ToggleOption] with the click first, as mode 4 calls it. */
@Composable
fun ToggleOption(
    onClick: () -> Any?,
    modifier: Modifier? = null,
    icon: ImageVector? = null,
    label: String,
    selected: Boolean,
    enabled: Boolean = true,
) {
    ToggleOption(label, selected, { onClick() }, modifier ?: Modifier, icon, enabled)
}

/** [showCapitalizedLabel] with the colour first, as the openings list calls it. */
@Composable
fun showCapitalizedLabel(color: Color, text: String) {
    showCapitalizedLabel(text, color)
}

/** The key names always offered first ([KeyLabels.reservedKeyNames]). */
internal val KeyLabels.RESERVED_KEY_NAMES: List<String> get() = reservedKeyNames
