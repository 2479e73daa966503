/*
 * Suspends while ScreenLock.runMonitor runs for the given service.
 */
package app.support

import app.gate.ScreenLock
import app.torvetro.arac.servis.TorvetroServisi

internal suspend fun serviceStartWorker(servisi: TorvetroServisi) {
                ScreenLock.runMonitor(servisi)
            }
