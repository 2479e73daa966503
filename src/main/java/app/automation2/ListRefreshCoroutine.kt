/*
 * Polls nearby Bluetooth devices into a Compose state, first after 1.5 s and then every 3 s.
 */
package app.automation2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.rssi.observer.BluetoothMonitor
import app.rssi.observer.PhoneEntry
import kotlinx.coroutines.delay

class ListRefreshCoroutine(
    private val listState: MutableState<List<PhoneEntry>>,
    private val context: Context
) {

    suspend operator fun invoke() {
        delay(1500L)
        // The loop has no exit; it stops only when the calling coroutine is cancelled at a delay.
        while (true) {
            val devices = BluetoothMonitor.getDeviceList(context)
            listState.value = devices
            delay(3000L)
        }
    }
}
