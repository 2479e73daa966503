package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/**
 * The cancel button of an edit ([kind] 11, the only one built; its label is "genel.vazgec"): stops
 * the work still running in [scope] and puts the saved [label] back into [state].
 */
class ScopeAction(
    private val scope: CoroutineScope,
    private val state: MutableState<*>,
    private val label: String,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.coroutineContext.cancelChildren()
        (state as MutableState<Any?>).value = label
    }
}
