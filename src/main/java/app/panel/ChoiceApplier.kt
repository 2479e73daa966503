/*
 * Reads the storage choice and card-only flag from the shared settings and hands them to
 * StorageLocator.resolveStorage, dropping its result and any exception it throws.
 */
package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.RecordingSettings
import app.recording.StorageLocator
import kotlinx.coroutines.CoroutineScope

// Applies the selected storage location; failures are ignored.
class ChoiceApplier(private val settings: MutableState<*>, private val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // These casts sit outside runCatching, so a value that is not RecordingSettings still
        // throws.
        val storage = (settings.value as RecordingSettings).storage
        val cardOnly = (settings.value as RecordingSettings).isCardOnly()
        runCatching {
            StorageLocator.resolveStorage(context, storage, cardOnly)
        }
    }
}
