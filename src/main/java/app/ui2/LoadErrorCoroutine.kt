package app.ui2

import androidx.compose.runtime.MutableState
import app.input.localize
import app.recording.ItemStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * "Clear unfinished files" (dc.yarimTemizle), launched on the confirming second tap: the orphan
 * sweep of every recording store ([TotalSizeCoroutine]) runs on the IO dispatcher; when it fails,
 * [errorState] gets the "dc.dosyaHata" text, as [StorageCheckCoroutine] does.
 */
class LoadErrorCoroutine(val recordings: ItemStore, val errorState: MutableState<Any?>) : suspend (CoroutineScope) -> Unit {

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope) {
		val result = withContext(Dispatchers.IO, TotalSizeCoroutine(recordings, null) as suspend CoroutineScope.() -> Any?)
		if ((result as Result<*>).exceptionOrNull() != null) {
			errorState.value = localize("dc.dosyaHata")
		}
	}
}
