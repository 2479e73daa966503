/*
 * Runs the settings-initialising coroutine on the IO dispatcher, then waits, and repeats until the
 * calling coroutine is cancelled.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.withContext

// Durumları iki saniyede bir yeniler; kendiliğinden bitmez.
class PeriodicRefreshTask(private val context: Context, private val firstState: MutableState<Any?>, private val secondState: MutableState<Any?>) {
    suspend operator fun invoke() {
        while (true) {
            // withContext suspends until the load finishes, so each two-second wait starts after a
            // load completes rather than on a fixed clock.
            withContext(kotlinx.coroutines.Dispatchers.IO, InitSettingsCoroutine(null, firstState, secondState, context) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            kotlinx.coroutines.delay(2_000)
        }
    }
}
