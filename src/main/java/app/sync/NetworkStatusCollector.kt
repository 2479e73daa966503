package app.sync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Collects one network report for a network of the given type. */
class NetworkStatusCollector(
    private val connectivityManager: ConnectivityManager,
    private val networkType: Int,
    private val listener: CommandType,
) {
    /**
     * Returns null when no network of this type could be acquired.
     */
    suspend fun collect(): Sonuc? {
        val net = VehicleCloudClient.acquireNetwork(connectivityManager, networkType) ?: return null
        val network = net.first
        val callback = net.second
        return try {
            val caps = connectivityManager.getNetworkCapabilities(network)
            // Active reachability + latency: a real HTTPS call on this network, not only a capability check.
            val (ms, err) = withContext(Dispatchers.IO) { LatencyProbe(network).measure() }
            Sonuc(
                listener,
                caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true,
                ms,
                err,
            )
        } finally {
            // Runs even on failure or cancellation, so the callback never leaks; unregister errors
            // are ignored.
            runCatching { connectivityManager.unregisterNetworkCallback(callback) }
        }
    }

}
