package app.support

import app.torvetro.arac.servis.TorvetroServisi

/**
 * Delegates to TorvetroServisi.runStop with this service.
 */
internal suspend fun serviceStopWorker(servisi: TorvetroServisi) {
            TorvetroServisi.runStop(servisi)
        }
