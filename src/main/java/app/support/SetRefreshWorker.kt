/*
 * Runs MenuActions for the service as a coroutineScope block and returns only after every
 * coroutine it launches has finished.
 */
package app.support

import app.climate.ui.MenuActions
import app.climate.ui.SetHolder
import app.torvetro.arac.servis.TorvetroServisi
import kotlinx.coroutines.coroutineScope

internal suspend fun setRefreshWorker(servisi: TorvetroServisi) {
                SetHolder.items
                coroutineScope(MenuActions(servisi))
            }
