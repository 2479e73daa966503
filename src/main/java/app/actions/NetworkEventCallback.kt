/*
 * Handles network events according to kind. Kind 0 feeds default-network changes into WifiTracker,
 * but only while this instance is WifiTracker.networkCallback, so a callback left from an earlier
 * start is ignored. Kind 1 writes every event it overrides to NetworkDiagnostics with a short tag.
 * Any other kind keeps TrafficTracker.networkType current, taking a per-UID traffic sample before
 * each change of that label. Events a kind does not handle go to the base NetworkCallback.
 */
package app.actions

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import app.sync.TrafficTracker

internal class NetworkEventCallback(val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (this.kind) {
            // The identity check ignores events from a callback that release has already replaced
            // or cleared.
            0 -> if (this === WifiTracker.networkCallback) {
                // Stores the new default network's handle with the time. onLost,
                // updateCapabilities and updateAddress later compare incoming handles against it.
                WifiTracker.stateHolder.setLastUpdate(System.currentTimeMillis(), network.networkHandle)
                WifiTracker.publishState()
            }
            1 -> NetworkDiagnostics.writeLog("ag+", "${NetworkDiagnostics.describeNetwork(network)} aglar=${NetworkDiagnostics.describeNetworks()}")
            else -> super.onAvailable(network)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (this.kind) {
            1 -> NetworkDiagnostics.writeLog("engel", "${NetworkDiagnostics.describeNetwork(network)} engelli=$blocked")
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        val kind = this.kind
        when (kind) {
            0 -> if (this === WifiTracker.networkCallback) {
                WifiTracker.updateCapabilities(network, capabilities)
            }
            1 -> NetworkDiagnostics.writeLog("yetenek", "${NetworkDiagnostics.describeNetwork(network)} ${NetworkDiagnostics.describeCapabilities(capabilities)}")
            else -> {
                // Transport 1 is TRANSPORT_WIFI and 0 is TRANSPORT_CELLULAR, so wifi wins when a
                // network reports both.
                val transport = when {
                    capabilities.hasTransport(1) -> "wifi"
                    capabilities.hasTransport(0) -> "hucresel"
                    else -> "diger"
                }
                // A sample is taken only when the label actually changes. runCatching lets a
                // failing sample still be followed by the label update.
                if (transport != TrafficTracker.networkType) {
                    runCatching {
                        TrafficTracker.sampleUidTraffic(System.currentTimeMillis(), true)
                    }
                    TrafficTracker.networkType = transport
                }
            }
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        when (this.kind) {
            0 -> if (this === WifiTracker.networkCallback) {
                WifiTracker.updateAddress(network, linkProperties)
            }
            else -> super.onLinkPropertiesChanged(network, linkProperties)
        }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        when (this.kind) {
            1 -> NetworkDiagnostics.writeLog("agKaybediyor", "${NetworkDiagnostics.describeNetwork(network)} ms=$maxMsToLive")
            else -> super.onLosing(network, maxMsToLive)
        }
    }

    override fun onLost(network: Network) {
        when (this.kind) {
            0 -> if (this === WifiTracker.networkCallback) {
                val stateHolder = WifiTracker.stateHolder
                val networkHandle = network.networkHandle
                val timestamp = System.currentTimeMillis()
                // The record is cleared only if the lost network is the recorded one. Losing an
                // older network after a switch keeps the new handle, but the state is republished
                // either way.
                val last = stateHolder.value as Long?
                if (last != null && networkHandle == last) {
                    stateHolder.setLastUpdate(timestamp, null)
                }
                WifiTracker.publishState()
            }
            1 -> NetworkDiagnostics.writeLog("ag-", "${NetworkDiagnostics.describeNetwork(network)} aglar=${NetworkDiagnostics.describeNetworks()}")
            else -> {
                // This branch does not look at which network was lost: every loss takes a sample
                // and sets the label to diger.
                runCatching {
                    TrafficTracker.sampleUidTraffic(System.currentTimeMillis(), true)
                }
                TrafficTracker.networkType = "diger"
            }
        }
    }
}
