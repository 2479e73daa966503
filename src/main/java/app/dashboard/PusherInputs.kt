package app.dashboard

import app.torvetro.arac.byd.GucOlayi
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.kadran.KadranKopruServisi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Whether a trusted live power reading is published ([GucOlayi.canli] holds one); the state pusher watches its changes. */
val GucOlayi.Canli?.canli: Boolean get() = this != null

/** The environment (çevre) state CevreUpdateLoop keeps on the bridge ([KadranKopruServisi.connectionState]) for the next snapshot. */
val KadranKopruServisi.connectionEvent: KadranCevre? get() = connectionState

/**
 * Whether the helper runs an app on the cluster ("uygulama" mode with a package chosen); the state pusher
 * watches its changes.
 */
val GaugeAssistController.appEnabledFlow: Flow<Boolean> get() = helperStateFlow.map { appEnabled(it) }.distinctUntilChanged()

/** The cluster app's state word and screen channel ([appState]) as the helper state changes; the state pusher watches it. */
val GaugeAssistController.appStateFlow: Flow<Pair<String, Int>> get() = helperStateFlow.map { appState(it) }.distinctUntilChanged()

private fun appEnabled(h: ConnectionState): Boolean = h.connected && h.mode == "uygulama" && h.packageName != null

/**
 * The packet's cluster app state ("ug") and channel ("uk"): "hazir" with the helper's screen id while an app
 * runs on a known screen, else "bekliyor" while the helper connects, "kapali" otherwise, with channel -1 (the
 * dial then shows no app view).
 */
fun GaugeAssistController.appState(h: ConnectionState): Pair<String, Int> = when {
    appEnabled(h) && h.screenId >= 0 -> "hazir" to h.screenId
    h.connecting -> "bekliyor" to -1
    else -> "kapali" to -1
}

/** The cluster shows another package than [ownPackage] in app mode: the dial session closes (DialStateMonitor). */
fun GaugeAssistController.selectionOutside(h: ConnectionState, ownPackage: String): Boolean =
    appEnabled(h) && h.packageName != ownPackage
