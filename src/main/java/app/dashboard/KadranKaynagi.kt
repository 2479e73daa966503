package app.dashboard

import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.gosterge.ProjectionManager2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

// Written: the dial's projection source loop of the state pusher.

/**
 * Asks the helper for the dial's chosen projection on "kadran", or releases it ([KadranController.refreshKadran]):
 * on each change of the chosen source ([KadranSettings.settingsState]), the helper's state and the projection's,
 * and once a second between them, so its 2 s retries and longer waits come due. A change during a call is folded
 * into one more call. Runs until the calling coroutine is cancelled.
 */
suspend fun KadranKaynagi() {
    val degisim = combine(KadranSettings.settingsState, GaugeAssistController.helperStateFlow, ProjectionManager2.projectionStateHolder) { _, _, _ -> }
    val saat = flow { while (true) { delay(1000L); emit(Unit) } }
    merge(degisim, saat).conflate().collect { KadranController.refreshKadran() }
}
