package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.CameraSource
import app.recording.RecordingSettings
import app.recording.RecordingSettingsStore

/**
 * A camera source chip of the recording filter row (FilterRowContent; [kind] 0 dashboard label,
 * 1 seat panel item, same action): records from [source] and stores the settings.
 */
class SelectSourceAction(
    private val context: Context,
    private val source: CameraSource,
    private val selection: MutableState<RecordingSettings>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val updated = selection.value.copy(source = source.code).normalized()
        selection.value = updated
        RecordingSettingsStore.save(context, updated, false)
    }
}
