/*
 * Calls readRoofState on the IO dispatcher, then waits 3000 ms. Each cycle therefore lasts the
 * read time plus the delay, and reads never overlap.
 */
package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PeriodicRefreshCoroutine(
    val context: Context
) {

    // Refreshes every three seconds until the coroutine is cancelled.
    suspend fun run() {
        while (true) {
            val ctx = this.context
            withContext(Dispatchers.IO) {
                readRoofState(ctx)
            }
            delay(3_000L)
        }
    }
}
