/*
 * Runs ProbeRunnable for the service as a coroutineScope block, waiting for all its children to
 * finish.
 */
package app.support

import app.climate.ui.ProbeRunnable
import app.torvetro.arac.servis.TorvetroServisi
import kotlinx.coroutines.coroutineScope

internal suspend fun serviceSyncWorker(servisi: TorvetroServisi) {
            coroutineScope(ProbeRunnable(servisi))
        }
