package app.dashboard

import app.torvetro.arac.kadran.KadranKopruServisi
import kotlinx.coroutines.awaitCancellation

/**
 * Waits beside the state pusher for as long as it serves a client of the bridge [servis]; when the push ends
 * (client gone or replaced) the bridge's çevre state is dropped, so the next client starts from a fresh scan
 * (CevreUpdateLoop) instead of the last one's.
 */
suspend fun ServisKoprusuBeklemeAnteni(servis: KadranKopruServisi) {
    try {
        awaitCancellation()
    } finally {
        servis.connectionState = null
    }
}
