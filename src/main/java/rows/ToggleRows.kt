package rows

import androidx.compose.runtime.Composer
import app.torvetro.ui2.composeWith

/** The switch and stepper rows for callers in the compiled form (they pass the Composer). */
object ToggleRows {
    /** [SettingRows.SwitchRow]: [title], [subtitle] and a switch showing [checked]; a flip calls [onChange]. */
    @JvmStatic
    fun toggleRow(title: String, subtitle: String?, checked: Boolean, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composeWith(composer) { SettingRows.SwitchRow(title, subtitle, checked) { onChange(it) } }

    /** [SettingRows.StepperRow]: [label] with [value] between a minus ([onDecrease]) and a plus ([onIncrease]) button. */
    @JvmStatic
    fun stepperRow(label: String, value: String, onDecrease: Function0<Any?>, onIncrease: Function0<Any?>, composer: Composer, changed: Int) =
        composeWith(composer) { SettingRows.StepperRow(label, value, { onDecrease() }, { onIncrease() }) }
}
