/*
 * Composable content lambda whose mode picks one of six layouts: a metric row, a plan settings
 * card with before and after rows, a recording's details, a scaled gauge, key-trigger toggles for
 * a rule, or a list of openings. The content, extra and expanded fields are read differently in
 * each mode and are cast where they are used, so each mode must be paired with matching types or
 * invoke can throw ClassCastException. The two secondary constructors fix modes 3 and 1, and the
 * other modes come only from the primary constructor. The scope argument is cast to RowScope in
 * mode 0 and to BoxWithConstraintsScope in mode 3.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.automation.AutomationRule
import app.automation2.KeyLabels
import app.automation2.Opening
import app.automation2.ToggleOption
import app.automation2.showCapitalizedLabel
import app.climate.theme.CarColorPalette
import app.screens.VehicleStyles
import app.input.localize
import app.dashboard.GaugeData
import app.dashboard.StringCallback
import app.recording.RecordingSession as Recording
import app.recording.RegistrationPlan
import app.recording.StorageCleaner
import app.climate.theme.success
import app.climate.theme.textMuted

class ContentSectionLambda(
    private val mode: Int,
    private val content: Any?,
    private val extra: Any?,
    private val expanded: Boolean
) {
    /**
     * Fixes mode 3, the scaled gauge, and stores the callback as extra so it reaches GaugeContent
     * unchanged.
     */
    constructor(content: GaugeData, expanded: Boolean, extra: StringCallback) : this(3, content, extra, expanded)

    /**
     * Fixes mode 1, the settings card for a RegistrationPlan, and keeps the Context as extra for
     * the card's actions.
     */
    constructor(content: RegistrationPlan, extra: Context, expanded: Boolean) : this(1, content, extra, expanded)

    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                // Collapsed rows get the Double held in extra, and expanded rows get null, so
                // extra is not read when expanded.
                val onAction: Double? = if (!expanded) extra as Double? else null
                drawMetricRow(scope as RowScope, content as String, onAction)
            }
            1 -> {
                val title = localize("kk.aniKoru")
                // Holds the card's second text, which is picked by the expanded flag.
                var onAction = if (expanded) localize("kk.aniKoruAlt") else localize("kk.aniKoruSurekli")
                val content = content as RegistrationPlan
                val extra = extra as Context
                // The toggle shows as on only when the card is expanded and the plan has
                // keepsFrenAssist set.
                val checked = expanded && content.keepsFrenAssist
                // Remembered per Context and plan, so recomposition reuses the same action until
                // either one changes.
                val toggleAction = remember(extra, content) { KadranTextKt(content, extra, 1) }
                settingCard(
                    title,
                    onAction,
                    checked,
                    false,
                    expanded,
                    toggleAction
                )
                // The before and after rows appear only when drivingMode differs from the string
                // kapali.
                if (content.drivingMode != "kapali") {
                    val beforeLabel = localize("kk.once")
                    val secondsUnit = localize("kk.sn")
                    val lines = "${content.minutesBefore} $secondsUnit"
                    // Indices 0 and 1 give the two actions of the before row, and 2 and 3 below
                    // give those of the after row.
                    val beforeAction = remember(extra, content) { PositionNudgeAction(content, extra, 0) }
                    val beforeAction2 = remember(extra, content) { PositionNudgeAction(content, extra, 1) }
                    showConfirmDialog(
                        beforeAction,
                        beforeAction2,
                        beforeLabel,
                        lines,
                        null,
                        true
                    )
                    val str = localize("kk.sonra")
                    val secondsUnit2 = localize("kk.sn")
                    val lines2 = "${content.minutesAfter} $secondsUnit2"
                    val afterAction = remember(extra, content) { PositionNudgeAction(content, extra, 2) }
                    val afterAction2 = remember(extra, content) { PositionNudgeAction(content, extra, 3) }
                    showConfirmDialog(afterAction, afterAction2, str, lines2, null, true)
                }
            }
            2 -> {
                val oemLabel = localize("dc.oem")
                renderLabel((content as ListColors).accent, oemLabel)
                val extra = extra as Recording
                // The duration, size and resolution are drawn in foreground2, after the label in
                // the accent colour.
                val duration = formatDuration(extra)
                renderLabel((content as ListColors).foreground2, duration)
                val file = extra.file
                renderLabel((content as ListColors).foreground2, formatSize(file.size))
                val s = extra.filePath
                // Keyed on path, size, duration and expanded state, so a changed file is looked up
                // again. When expanded there is no lookup, so no resolution line is shown.
                val videoInfo = remember(s, file.size, extra.durationMs, expanded) {
                    if (!expanded) StorageCleaner.getCachedVideoInfo(file) else null
                }
                if (videoInfo != null) {
                    val width = videoInfo.width
                    if (width > 0) {
                        val height = videoInfo.height
                        if (height > 0) {
                            renderLabel((content as ListColors).foreground2, "${width}\u00d7$height")
                        }
                    }
                }
            }
            3 -> {
                // Constraints are in pixels: for a box 620 px wide, f2 is 0.5, so the gauge is
                // placed at x = 310 - 480 = -170 and y = maxHeight - 360.
                val constraints = (scope as BoxWithConstraintsScope).constraints
                val float = constraints.maxWidth.toFloat()
                val float2 = constraints.maxHeight.toFloat()
                // Scale factor from the 1240 px wide layout to the available width
                val f2 = float / 1240.0F
                // With density and font scale at 1, each dp and sp inside GaugeContent equals one
                // pixel, so the pixel offsets and scale above line up.
                CompositionLocalProvider(LocalDensity provides Density(1.0F, 1.0F)) {
                    GaugeContent(
                        f2,
                        float / 2 - 960.0F * f2,
                        float2 - 720.0F * f2,
                        content as GaugeData,
                        expanded,
                        extra as StringCallback
                    )
                }
            }
            4 -> {
                val rule = content as AutomationRule
                // Keeps the key triggers whose name, with the tus: prefix removed, is not a
                // reserved name.
                val keyTriggers = rule.triggers.filter {
                    KeyLabels.isKeyTrigger(it) && !KeyLabels.RESERVED_KEY_NAMES.contains(it.removePrefix("tus:"))
                }
                val keyNames = keyTriggers.map { it.removePrefix("tus:") }
                // Reserved names are always listed first, in their own order, and then any other
                // key names from the rule, so a reserved name is not listed twice.
                for (name in KeyLabels.RESERVED_KEY_NAMES + keyNames) {
                    val string = KeyLabels.toKeyTrigger(name)
                    val selected = rule.triggers.contains(string)
                    val defaultLabel = KeyLabels.defaultLabel(name)
                    val callback = extra as (Any?) -> Unit
                    // Also keyed on selected, so the click handler is rebuilt after each selection
                    // change.
                    val onClick = remember(callback, selected, rule, string) {
                        ArtworkCandidate(callback, selected, rule, string)
                    }
                    // The last argument is true when the key is selected or the section is not
                    // expanded.
                    ToggleOption(onClick, null, null, defaultLabel, selected, selected || !expanded)
                }
            }
            else -> {
                val list = content as List<Opening>
                val palette = extra as CarColorPalette
                for (item in list) {
                    val label = localize(item.labelKey)
                    showCapitalizedLabel(if (expanded) palette.success else palette.textMuted, label)
                }
                // A muted note follows the list only when the list contains Opening.BAGAJ.
                if (list.contains(Opening.BAGAJ)) {
                    Text(
                        localize("ys.s.bagajNot"),
                        style = VehicleStyles.tiny.copy(color = palette.textMuted)
                    )
                }
            }
        }
    }
}
