package app.automation2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size of the small icons in the step settings fields. */
@JvmField
val iconSize: Modifier = Modifier.size((18 * 1.5f).dp)

/**
 * Keeps the edited HTTP request in [state] and hands the step its stored form (the request's JSON)
 * through [callback].
 */
fun updateRequest(callback: (Any?) -> Any?, state: MutableState<Any?>, request: HttpRequest) {
    state.value = request
    callback(request.toJson())
}

/** Same as [updateRequest]; the name the value setters call. */
fun update(callback: (Any?) -> Any?, state: MutableState<Any?>, request: HttpRequest) =
    updateRequest(callback, state, request)

/**
 * A choice among [options] ((key, label) pairs) with [selected] marked; a tap hands the key to
 * [onSelect]: the option row ([app.recording.RecordingSettings.OptionRow]) in the compiled form
 * ListDispatcher calls.
 */
fun choiceEditor(changed: Int, composer: androidx.compose.runtime.Composer, onSelect: (Any?) -> Unit, selected: String, options: List<*>) =
    app.recording.RecordingSettings.OptionRow(changed, composer, onSelect, selected, options)

/**
 * A message step's text field (TextLambda's other kind): labelled [title], [hint] shown while
 * empty; every change of the text goes to [onChange].
 */
@androidx.compose.runtime.Composable
fun messageEditor(title: String, hint: String, onChange: (String) -> Unit) =
    app.torvetro.ui.ComposeScreens.renderEditor(title, hint, onChange)

/**
 * A number field of the step settings (WidgetRenderer; the schedule's hour/minute and a duration
 * in SettingsSectionContent2): [label], then minus / value with [unit] / plus, moving [value] by
 * [step] inside [min]..[max]; every press hands the new value to [onChange]. Guessed: the seventh
 * argument (0 for the hour, 5 for the minute, 10 for a duration in seconds) is read as a coarse
 * step with its own −/+ buttons, none when 0.
 */
@androidx.compose.runtime.Composable
fun numberEditor(
    value: Double,
    min: Double,
    max: Double,
    step: Double,
    label: String,
    unit: String,
    coarseStep: Double = 0.0,
    onChange: (Double) -> Unit,
) {
    val number = if (value == Math.rint(value)) value.toLong().toString()
    else String.format(java.util.Locale.ROOT, "%.1f", value)
    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        if (label.isNotEmpty()) androidx.compose.material3.Text(label)
        if (coarseStep > 0.0) {
            androidx.compose.material3.TextButton(onClick = { onChange((value - coarseStep).coerceIn(min, max)) }, enabled = value > min) {
                androidx.compose.material3.Text("\u2212" + coarseStep.toLong())
            }
        }
        androidx.compose.material3.TextButton(onClick = { onChange((value - step).coerceIn(min, max)) }, enabled = value > min) {
            androidx.compose.material3.Text("\u2212")
        }
        androidx.compose.material3.Text(if (unit.isEmpty()) number else "$number $unit")
        androidx.compose.material3.TextButton(onClick = { onChange((value + step).coerceIn(min, max)) }, enabled = value < max) {
            androidx.compose.material3.Text("+")
        }
        if (coarseStep > 0.0) {
            androidx.compose.material3.TextButton(onClick = { onChange((value + coarseStep).coerceIn(min, max)) }, enabled = value < max) {
                androidx.compose.material3.Text("+" + coarseStep.toLong())
            }
        }
    }
}
