/*
 * Runs a key operation under the cloud sync lock and marks the account state busy while it runs. A
 * failure is turned into an error status and a telemetry event. A 401 API response also removes
 * the stored key preference. Cancellation passes through unchanged.
 */
package app.sync

import app.telemetry.ErrorMapper
import app.telemetry.RecognitionUploader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * Bulut kilidi altında [body] işini çalıştırır; hata olursa olayı bildirir ve
 * 401 yanıtında kayıtlı anahtarı siler.
 */
internal class KeyRevokeCoroutine(
    private val quiet: Boolean,
    private val body: suspend () -> Unit,
    private val source: String,
    private val category: String,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CloudSync.eventChannel.withLock {
            val state = CloudSync.accountState
            // The busy flag is set before the quiet-mode clear and the body, and the finally block
            // below resets it in every outcome.
            state.update { it.copy(busy = true) }
            if (quiet) RecognitionUploader.clearMainState()
            try {
                body()
            } catch (e: Exception) {
                handleKeyOpFailure(e)
            } finally {
                state.update { it.copy(busy = false) }
            }
        }
    }

    private fun handleKeyOpFailure(e: Exception) {
        // This rethrows cancellation before anything is recorded, so a cancelled job neither
        // deletes the key nor reports an error.
        if (e is CancellationException) throw e
        // Only a 401 API error clears the stored key. Other failures leave it in place.
        if (e is ApiException && e.code == 401) CloudSync.p.edit().remove("anahtar").apply()
        val info = ErrorMapper.fromThrowable(source, e)
        // The derived status is published after the event is posted. The detail text goes into the
        // event.
        val (status, detail) = CloudSync.buildErrorState(e, info)
        RecognitionUploader.postEvent(category, token, "hata", info.httpCode, info.errorCode, detail, supportCode = quiet, pin = if (quiet) 0L else 10 * 60_000L)
        CloudSync.publishStatus(status)
    }
}
