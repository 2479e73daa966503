package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Clears a shown value three seconds after it was set.
class ClearValueAfterDelay(val stateValue: K.c0_2<Any?>) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// A null value skips the wait. Cancelling during the delay leaves the value set.
		if (stateValue.value as String? != null) {
			delay(3000L)
			stateValue.value = null
		}
	}
}
