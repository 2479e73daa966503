package app.support

import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.servis.TorvetroServisi

/**
 * The service's handshake work: the gauge helper loop, which keeps one nonce/proof-authenticated
 * session to the helper on loopback (GaugeAssistController.runIoWork). Returns when the calling
 * coroutine is cancelled.
 */
suspend fun TorvetroServisi.Companion.runHandshake(servis: TorvetroServisi) {
    GaugeAssistController.runIoWork(servis)
}
