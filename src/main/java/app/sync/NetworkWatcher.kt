package app.sync

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.Channel

/**
 * The default network's watcher of the command listener ([NetworkMonitor.monitor]): each network
 * that comes up wakes the listener waiting for one.
 */
class NetworkWatcher : ConnectivityManager.NetworkCallback() {
    val available = Channel<Unit>(Channel.CONFLATED)

    override fun onAvailable(network: Network) {
        available.trySend(Unit)
    }
}
