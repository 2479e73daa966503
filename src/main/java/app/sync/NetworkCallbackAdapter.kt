/*
 * A single callback class plays two roles, chosen by type. Type 0 completes a CompletableDeferred
 * with an available network. Type 1 keeps a ParkWakeController's network fields current. Any other
 * type falls back to the base callback.
 */
package app.sync

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.power.ParkWakeController
import kotlinx.coroutines.CompletableDeferred

class NetworkCallbackAdapter(
    private val type: Int,
    private val target: Any,
) : ConnectivityManager.NetworkCallback() {

    /** The (target, type) order ParkWakeController constructs it in. */
    constructor(target: Any, type: Int) : this(type, target)

    override fun onAvailable(network: Network) {
        when (type) {
            // Completing the deferred again has no effect, so the first network delivered is the
            // one kept.
            0 -> (target as CompletableDeferred<Network>).complete(network)
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (type) {
            1 -> (target as ParkWakeController).updateNetwork(network, capabilities)
            else -> super.onCapabilitiesChanged(
                network, capabilities
            )
        }
    }

    override fun onLost(network: Network) {
        when (type) {
            1 -> {
                val ctrl = target as ParkWakeController
                // State is cleared only when the lost network is the active one, so losing some
                // other network leaves it intact.
                if (network == ctrl.activeNetwork) {
                    ctrl.activeNetwork = null; ctrl.hasInternet = false; ctrl.wifiTransport = false
                }
            }
            else -> super.onLost(network)
        }
    }
}
