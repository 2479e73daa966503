/*
 * Turns one value from the UI into writes on three caller-owned Compose states, with kind, fixed
 * at construction, choosing the branch. Each branch casts arg to its own expected type, so a
 * mismatch throws ClassCastException.
 */
package app.ui2

import app.automation2.Network2
import app.automation2.StepIndex
import app.torvetro.ui.ConsumptionMode
import app.torvetro.ui.DriveMode
import app.torvetro.ui.Duzenle as EditSelection
import app.torvetro.ui.updateStates
import androidx.compose.runtime.MutableState

// Several small state handlers share this class; kind selects which one runs.
@Suppress("UNCHECKED_CAST")
class ActionHandlerLambda(
	val kind: Int,
	val valueState: MutableState<Any?>,
	val selectionState: MutableState<Any?>,
	val callbackState: MutableState<Any?>
) : (Any?) -> Unit {

	override fun invoke(arg: Any?) {
		when (kind) {
			0 -> {
				// keep only ASCII digits, at most six of them
				val digits = (arg as String).filter { it in '0'..'9' }
				// For example "12a34-5678" filters to "12345678" and is cut to "123456".
				valueState.value = digits.take(6)
				selectionState.value = emptyList<Any?>()
				callbackState.value = false
			}
			1 -> {
				val mode = arg as DriveMode
				valueState.value = mode
				selectionState.value = null
				callbackState.value = null
			}
			2 -> {
				val mode = arg as ConsumptionMode
				if (mode != valueState.value as ConsumptionMode?) {
					selectionState.value = mode
					// The callback gets mode.key, or null when the mode is SARJ; nothing is called
					// if no callback is stored.
					val cb = callbackState.value as ((String?) -> Any?)?
					if (cb != null) cb.invoke(if (mode != ConsumptionMode.SARJ) mode.key else null)
				}
			}
			3 -> {
				val network = arg as Network2
				updateStates(valueState, selectionState, callbackState, EditSelection(network))
			}
			else -> {
				val stepIndex = arg as Int
				updateStates(valueState, selectionState, callbackState, EditSelection(StepIndex(stepIndex)))
			}
		}
	}

}
