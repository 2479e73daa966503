/*
 * Each invocation asks AppController to show the "yenile.hata" message with "onay" and null.
 */
package app.byd.ui

import kotlinx.coroutines.CoroutineScope
import state.AppController

/**
 * Shows the refresh error message.
 */
class RetryErrorEffect : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppController.showMessage("yenile.hata", "onay", null)
    }
}
