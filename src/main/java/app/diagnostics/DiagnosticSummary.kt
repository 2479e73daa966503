package app.diagnostics

import android.content.Context
import android.net.ConnectivityManager
import app.actions.NetworkDiagnostics

/**
 * Short network diagnosis for a connection status: the active network as "ag=<transport>#<id>
 * <capabilities>" ("ag=yok" without one); [detailed] adds the related global settings.
 */
fun diagnosticSummary(context: Context, detailed: Boolean): String {
    val cm = context.getSystemService(ConnectivityManager::class.java)
    val active = cm?.activeNetwork
    val caps = active?.let { cm.getNetworkCapabilities(it) }
    val summary = if (active == null) {
        "ag=yok"
    } else {
        val kind = when {
            caps == null -> "?"
            caps.hasTransport(1) -> "W"
            caps.hasTransport(0) -> "C"
            caps.hasTransport(3) -> "E"
            caps.hasTransport(2) -> "B"
            else -> "D"
        }
        "ag=$kind#${active.networkHandle % 100_000}" + (caps?.let { " " + NetworkDiagnostics.describeCapabilities(it) } ?: "")
    }
    return if (detailed) summary + " " + NetworkDiagnostics.describeSettings(context) else summary
}
