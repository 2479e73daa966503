package app.support

import app.torvetro.arac.servis.TorvetroServisi

/**
 * Delegates to TorvetroServisi.runStop with this service.
 */
private suspend fun serviceStopWorker(servisi: TorvetroServisi) {
            TorvetroServisi.runStop(servisi)
        }
