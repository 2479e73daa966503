/*
 * Runs an account operation under the handover manager's lock and mirrors its progress in that
 * manager's view state. Nothing happens unless the manager has started. The busy flag is raised
 * before the body runs and lowered in all outcomes. Failures other than cancellation are reported
 * to telemetry, and in quiet mode they are also turned into a localized error message on the
 * state.
 */
package app.sync

import app.input.localize
import app.lazy.CodeHelpers
import app.telemetry.ErrorMapper
import app.telemetry.RecognitionUploader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock

/**
 * Devir etkinse, devir kilidi altında [body] işini çalıştırır; meşgul durumunu ve
 * hata mesajını [DevirManager.stateFlow] üzerinde günceller.
 */
internal class AccountLoginCoroutine(
    private val quiet: Boolean,
    private val body: suspend () -> Unit,
    private val source: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!DevirManager.started) return
        DevirManager.kilit.withLock {
            if (quiet) RecognitionUploader.clearMainState()
            val state = DevirManager.stateFlow
            // Quiet mode clears any earlier error message. Otherwise the current message is kept
            // while the body runs.
            state.value = state.value.copy(islemde = true, hata = if (quiet) "" else state.value.hata)
            try {
                body()
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general catch. Without this, a cancelled job
                // would be reported as a login error.
                throw e
            } catch (e: Exception) {
                reportLoginError(e, state)
            } finally {
                // Runs in every outcome, including cancellation, so the busy flag is never left
                // set.
                state.value = state.value.copy(islemde = false)
            }
        }
    }

    private fun reportLoginError(e: Exception, state: MutableStateFlow<ViewState>) {
        val code = if (e is ApiException) ErrorMapper.extractErrorCode(e) else null
        // The code comes from the API exception when one is found. Otherwise it comes from mapping
        // the throwable with an empty source.
        val errorCode = code ?: (ErrorMapper.fromThrowable("", e).errorCode)
        // The pin value is 0 in quiet mode and 10 * 60_000 = 600,000 otherwise.
        RecognitionUploader.reportError(source, "hesap", e, supportCode = quiet, pin = if (quiet) 0L else 10 * 60_000L)
        if (quiet) {
            state.value = state.value.copy(hata =
                when {
                    // API errors show the localized text for the mapped key, falling back to the
                    // exception message when no key exists. Any other error shows a fixed
                    // localized message.
                    e is ApiException -> CodeHelpers.toMessageKey(errorCode)?.let { localize(it) } ?: e.message
                    else -> localize("bm.baglantiYok")
                })
        }
    }
}
