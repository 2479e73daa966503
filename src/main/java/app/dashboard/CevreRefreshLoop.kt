/*
 * Repeats forever every five seconds: it builds a new DriveModeRefresher from the app context and
 * calls refresh on the IO dispatcher, passing that IO scope. Only cancellation ends it.
 */
package app.dashboard

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class CevreRefreshLoop(private val appContext: Context) {
    suspend fun CoroutineScope.execute(): Unit {
        // Yenileme 5 saniyede bir IO iş parçacığında çalıştırılır.
        while (true) {
            withContext(Dispatchers.IO) {
                DriveModeRefresher(appContext).refresh(this)
            }
            delay(5000)
        }
    }
}
