/*
 * Sends a deletion task through AppState.sendRecord with the "onay" key. The server branch sends
 * DeleteHistoryTask under "sunucuyuSil.hata", and the local branch sends LocalClearContinuation
 * under "yereliSil.hata".
 */
package app.byd.ui

import app.sync.AppState
import app.sync.DeleteHistoryTask
import app.sync.LocalClearContinuation
import kotlinx.coroutines.CoroutineScope

class DeleteConfirmation(
	private val type: String,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// "sunucu" deletes on the server, anything else deletes the local data
		if (type == "sunucu") {
			AppState.instance.sendRecord("sunucuyuSil.hata", "onay", null, DeleteHistoryTask(1, null))
		} else {
			AppState.instance.sendRecord("yereliSil.hata", "onay", null, LocalClearContinuation(1, null))
		}
	}
}
