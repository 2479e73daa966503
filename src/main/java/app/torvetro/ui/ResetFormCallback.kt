/*
 * Sets five form states from a single callback value, with kind choosing how the value is cast and
 * what each state receives.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.tasks2.SettingAction

class ResetFormCallback(
    private val nameState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
    private val itemsState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a String, and any other value type makes this cast throw.
                val name = value as String
                nameState.value = name
                visibleState.value = true
                itemsState.value = emptyList<Any>()
                errorState.value = null
                loadingState.value = false
            }
            else -> {
                // Other kinds expect a Boolean: they clear name to null, put empty strings in
                // three states, and pick BELIRLE for true or KAPAT for false.
                val enabled = value as Boolean
                nameState.value = null
                visibleState.value = ""
                itemsState.value = ""
                errorState.value = ""
                loadingState.value = if (enabled) SettingAction.BELIRLE else SettingAction.KAPAT
            }
        }
    }
}
