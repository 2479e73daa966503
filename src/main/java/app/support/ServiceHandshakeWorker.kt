package app.support

import app.torvetro.arac.servis.TorvetroServisi

/**
 * Delegates to TorvetroServisi.runHandshake with this service.
 */
internal suspend fun serviceHandshakeWorker(servisi: TorvetroServisi) {
            TorvetroServisi.runHandshake(servisi)
        }
