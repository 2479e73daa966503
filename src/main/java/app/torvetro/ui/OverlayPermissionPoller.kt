/*
 * Runs until its coroutine is cancelled, writing Settings.canDrawOverlays into canDraw so that
 * Compose readers see changes to the overlay permission.
 */
package app.torvetro.ui

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Üstte çizim izninin durumunu 3 saniyede bir yoklar. */
class OverlayPermissionPoller(private val canDraw: MutableState<Boolean?>, private val appContext: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // The first check runs before any delay, so a null starting value is replaced right
            // away.
            canDraw.value = Settings.canDrawOverlays(appContext)
            delay(3000L)
        }
    }
}
