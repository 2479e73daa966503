/*
 * Shows one of two settings panels for a camera dial settings value inside a Compose column. Mode
 * 0 shows a switch for each display rule, plus a threshold picker. Any other mode shows sliders
 * for correction, near distance and horizon distance, plus a mirror switch. Every control reports
 * an edit by passing onChange a copy of the settings it was built with. The class never changes
 * its own settings, so the caller must rebuild it with the new value before the controls show the
 * change.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.CameraDialSettings
import app.dashboard.DisplayRule
import app.i18n.AppLanguages
import app.input.localize

class CameraSettingsGroup(
    private val mode: Int,
    private val settings: CameraDialSettings,
    private val onChange: (CameraDialSettings) -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        if (mode == 0) {
            StatTile(localize("kkm.zaman"), localize("kkm.zamanAlt"))
            DisplayRule.entries.forEach { rule ->
                val active = rule == DisplayRule.YAVASTA
                // Only the YAVASTA rule's label is rewritten: every "40" in the localized text
                // becomes the current threshold, so a threshold of 25 shows 25 in its place.
                val mins = if (active) localize(rule.labelKey).replace("40", settings.threshold.toString()) else localize(rule.labelKey)
                StatTile(mins, null, true) {
                    // Turning the switch on adds the rule to the layout set and turning it off
                    // removes it, so the rule's membership in the layout is the only state this
                    // switch reads or writes.
                    Switch(
                        checked = rule in settings.layout,
                        onCheckedChange = { on ->
                            onChange(settings.copy(layout = if (on) settings.layout + rule else settings.layout - rule))
                        },
                    )
                }
                // The threshold picker appears only while the YAVASTA rule is on, directly under
                // that rule's switch.
                if (active && rule in settings.layout) {
                    // Each allowed time is its own key and label in string form; the selected key
                    // is parsed back with toInt when the picker reports a choice.
                    val options = CameraDialSettings.times.map { t -> t.toString() to t.toString() }
                    val current = settings.threshold.toString()
                    // The top padding works out to 8 / 1.5 ≈ 5.33 dp.
                    OptionPicker(
                        options,
                        current,
                        Modifier
                            .fillMaxWidth(1f)
                            .padding(top = (8f / 1.5f).dp),
                    ) { value -> onChange(settings.copy(threshold = value.toInt())) }
                }
            }
        } else {
            StatTile(localize("kkm.goruntu"), localize("kkm.goruntuAlt"))
            val correction = settings.correction
            val range = 0f..1f
            // Correction runs from 0 to 1, and its label comes from sliderLabel of the same value.
            SliderRow(localize("kkm.duzeltme"), correction, range, sliderLabel(correction)) { value ->
                onChange(settings.copy(correction = value))
            }
            // The near distance label has one decimal in the current app language's locale, so 1.5
            // reads "×1.5".
            SliderRow(
                localize("kdp.yakin"),
                settings.nearDistance,
                0.7f..2.5f,
                "×${String.format(AppLanguages.current.locale, "%.1f", settings.nearDistance)}",
            ) { value -> onChange(settings.copy(nearDistance = value)) }
            val s1 = localize("kkm.ufuk")
            val h2 = settings.horizonDistance
            val range2 = -0.5f..0.5f
            // The horizon value is divided by 0.5 before labelling, so the range -0.5..0.5 is
            // shown as -1..1; for example, 0.25 is labelled as 0.5.
            SliderRow(s1, h2, range2, sliderLabel(h2 / 0.5f)) { value ->
                onChange(settings.copy(horizonDistance = value))
            }
            StatTile(localize("kkm.ayna"), localize("kkm.aynaAlt"), true) {
                Switch(
                    checked = settings.mirror,
                    onCheckedChange = { on -> onChange(settings.copy(mirror = on)) },
                )
            }
        }
    }
}
