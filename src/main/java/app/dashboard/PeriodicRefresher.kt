/*
 * Refreshes drive mode on the IO dispatcher, then waits 5 seconds, and repeats for as long as the
 * receiving scope stays active.
 */
package app.dashboard

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.PeriodicRefresher(context: Context) {
    // isActive is checked before each refresh, so cancellation during the delay ends the loop at
    // once.
    while (isActive) {
        withContext(Dispatchers.IO) {
            DriveModeRefresher(context).refresh(this)
        }
        kotlinx.coroutines.delay(5000)
    }
}
