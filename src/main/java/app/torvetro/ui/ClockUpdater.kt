/*
 * Repeatedly recomputes the home-role state into the given Compose state. The loop stops only when
 * its coroutine is cancelled.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Durumu 1,5 saniyede bir yeniden hesaplar. */
class ClockUpdater(val context: Context) {
    suspend fun run(sink: MutableState<Boolean>) {
        while (true) {
            sink.value = HomeState.updateHomeRoleState(context)
            delay(1_500)
        }
    }
}
