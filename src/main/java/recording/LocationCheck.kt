package recording

import android.content.Context
import androidx.compose.runtime.State
import app.recording.RecordingSettings
import app.recording.StorageLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The recording-place effect (keyed on the chosen storage and the card-only flag): resolves the storage
 * again on the I/O pool (StorageLocator.guc with the choice and card-only), which publishes the state
 * the storage line under it shows. [completion] is the compiled form's continuation slot (unused).
 */
class LocationCheck(
    private val completion: Continuation<*>?,
    private val configState: State<Any?>,
    private val context: Context,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val settings = configState.value as RecordingSettings
        scope.launch(Dispatchers.IO) { StorageLocator.guc(context, settings.storage, settings.cardOnly) }
        return Unit
    }
}
