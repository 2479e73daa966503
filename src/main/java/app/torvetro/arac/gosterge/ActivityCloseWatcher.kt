/*
 * Polls licence, lock and helper-connection state every 500 ms while the scope is active, and
 * finishes the activity once any closing condition holds.
 */
package app.torvetro.arac.gosterge

import app.torvetro.arac.lisans.LisansYoneticisi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.pinlock.AppLock

internal class ActivityCloseWatcher(private val activity: GostergeAynaActivity) {

    suspend fun watch(scope: CoroutineScope) {
        while (scope.isActive) {
            val settings = LisansYoneticisi.durum.value
            val lock = AppLock.locked.value
            val connection = GaugeAssistController.helperStateFlow.value
            // && binds tighter than ||, so a connected helper closes the screen only when its mode
            // is not "uygulama".
            if (!settings.type.isValid() || lock || connection.connected && connection.mode != "uygulama") {
                activity.finish()
                return
            }
            delay(500)
        }
    }
}
