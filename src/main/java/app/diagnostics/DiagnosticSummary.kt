package app.diagnostics

import android.content.Context
import app.actions.NetworkDiagnostics

/**
 * The network picture kept with a failed or empty ICE gathering: the networks with their
 * capabilities, and when [detailed] also the global network settings and the cellular state.
 */
fun diagnosticSummary(context: Context, detailed: Boolean): String {
    val networks = "ag=" + NetworkDiagnostics.describeNetworks()
    return if (detailed) networks + " " + NetworkDiagnostics.describeSettings(context) else networks
}
