/*
 * Releases the projection under the given two keys; notifyClosed is a one-call shortcut.
 */
package app.dashboard

import app.torvetro.arac.gosterge.ProjectionManager2

class GaugeClosedNotifier {
    suspend fun run() {
        ProjectionManager2.releaseProjection("kadranKapandi", "kadran")
    }

    companion object {
        suspend fun notifyClosed() = GaugeClosedNotifier().run()
    }
}
