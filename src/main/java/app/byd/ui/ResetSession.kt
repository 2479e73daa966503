/*
 * Calls AppState.instance.connectVehicle when invoked and does not use the given scope.
 */
package app.byd.ui

import app.sync.AppState
import kotlinx.coroutines.CoroutineScope

class ResetSession : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		AppState.instance.connectVehicle()
	}
}
