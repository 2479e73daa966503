package settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.torvetro.ui.SettingsCard
import rows.SettingRows

/** A switch row: [title] over [subtitle], the switch showing [checked]; a flip calls [onChange]. */
@Composable
fun SwitchRow(title: String, subtitle: String?, checked: Boolean, onChange: (Boolean) -> Any?) {
    SettingRows.SwitchRow(title, subtitle, checked, onChange)
}

/** A stepper row: [label] and its [value] between minus ([onDecrease]) and plus ([onIncrease]). */
@Composable
fun StepperRow(label: String, value: String, onDecrease: () -> Any?, onIncrease: () -> Any?) {
    SettingRows.StepperRow(label, value, onDecrease, onIncrease)
}

/** A panel section ("bölüm"): the rounded settings card around [content]. */
@Composable
fun PanelBolumu(content: @Composable ColumnScope.() -> Unit) {
    SettingsCard(content)
}
