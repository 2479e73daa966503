package app.sync

import android.net.NetworkCapabilities
import app.actions.WifiTracker

/** Etkin ağın bağlantı halini ConnectivityManager üzerinden okur. */
object NetworkMonitor {

    /** Bağlantı yöneticisi henüz kurulmadıysa ya da etkin ağ yoksa YOK döner. */
    fun currentState(): ConnectionMode {
        val cm = WifiTracker.connectivityManager ?: return ConnectionMode.YOK
        val network = cm.activeNetwork ?: return ConnectionMode.YOK
        val caps = cm.getNetworkCapabilities(network) ?: return ConnectionMode.YOK
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return ConnectionMode.YOK
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) return ConnectionMode.DOGRULANMAMIS
        return if (caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) ConnectionMode.CANLI
        else ConnectionMode.OLCULU
    }

    fun currentMode(): ConnectionMode = currentState()
}
