/*
 * Passes a new LogoutCoroutine to AppState.sendRecord under the "cikis.hata" and "hesap" keys.
 */
package app.byd.ui

import app.sync.AppState
import app.sync.LogoutCoroutine
import kotlinx.coroutines.CoroutineScope

class AccountLogoutTask : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		AppState.instance.sendRecord("cikis.hata", "hesap", null, LogoutCoroutine(1, null))
	}
}
