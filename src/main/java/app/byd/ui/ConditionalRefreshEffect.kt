/*
 * Suspend effect that calls AppController.refresh only when the current AppState is not busy and
 * the live-update flag is false; in any other case it does nothing.
 */
package app.byd.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import state.AppController
import state.AppState

/**
 * Gereksiz refresh komutunu engelleyen effect processor.
 */
class ConditionalRefreshEffect(
    private val qpid: State<AppState>,
    private val liveUpdateReceiver: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!qpid.value.isBusy && !liveUpdateReceiver.value) {
            AppController.refresh()
        }
    }
}
