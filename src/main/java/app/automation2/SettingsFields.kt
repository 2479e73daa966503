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
