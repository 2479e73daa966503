package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

// Clears a shown value three seconds after it was set.
class ClearValueAfterDelay(val stateValue: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// A null value skips the wait. Cancelling during the delay leaves the value set.
		if (stateValue.value as String? != null) {
			delay(3000L)
			stateValue.value = null
		}
	}
}
