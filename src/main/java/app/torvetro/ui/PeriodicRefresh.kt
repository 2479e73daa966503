/*
 * Prepares DeviceSync with the given context, then writes the current time in milliseconds into
 * clock on a 30-second cycle.
 */
package app.torvetro.ui

import android.content.Context
import app.torvetro.sync.DeviceSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableLongState

class PeriodicRefresh(
    val input: Context?,
    val clock: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null context throws NullPointerException here, before any delay.
        DeviceSync.prepare(input!!)
        // The first write comes 30 seconds after preparation, so clock keeps its earlier value
        // until then.
        delay(30000L)
        // Publishes the current time every 30 seconds; never returns.
        while (true) {
            clock.longValue = System.currentTimeMillis()
            delay(30000L)
        }
    }
}
