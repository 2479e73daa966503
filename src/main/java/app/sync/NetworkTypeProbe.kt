package app.sync

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.torvetro.arac.guncelleme.ConnectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import net.NetworkProbeResult

/**
 * The connection test: every Wi-Fi and mobile network that offers internet is measured against the
 * update endpoint (LatencyProbe) at the same time on the IO dispatcher; the list is in the order
 * the system lists the networks. No connectivity service gives an empty list.
 */
class NetworkTypeProbe(private val context: Context) : suspend (CoroutineScope) -> List<NetworkProbeResult> {
    override suspend fun invoke(scope: CoroutineScope): List<NetworkProbeResult> {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return emptyList()
        val probes = cm.allNetworks.mapNotNull { network ->
            val caps = cm.getNetworkCapabilities(network) ?: return@mapNotNull null
            if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return@mapNotNull null
            val kind = when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionListener.WIFI
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionListener.SIM
                else -> return@mapNotNull null
            }
            val validated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            scope.async(Dispatchers.IO) {
                val (latency, error) = LatencyProbe(network).measure()
                NetworkProbeResult(kind, validated, latency, error)
            }
        }
        return probes.awaitAll()
    }
}
