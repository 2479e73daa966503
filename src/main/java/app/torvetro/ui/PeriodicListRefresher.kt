/*
 * Keeps a Compose list state filled with BluetoothMonitor's device list for as long as the
 * coroutine runs.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.rssi.observer.BluetoothMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Refreshes the list after 1.5 s and then every 3 s until cancelled. */
class PeriodicListRefresher(
    private val listState: MutableState<List<Any>>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(1500L)
        // The loop never exits on its own. It ends only when the coroutine is cancelled, which
        // takes effect at a delay.
        while (true) {
            val devices =
                BluetoothMonitor.getDeviceList(context)

            // Each poll replaces the whole list rather than merging it.
            listState.value = devices
            delay(3000L)
        }
    }
}
