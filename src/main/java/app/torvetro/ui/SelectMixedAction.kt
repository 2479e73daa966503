package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.RecordingSettings
import app.recording.RecordingSettingsStore

/**
 * The mixed ("karma") chip of the recording filter row: records the combined view of [vehicle]'s
 * layout (the default layout when none is set yet) and stores the settings.
 */
class SelectMixedAction(
    private val vehicle: app.recording.LayoutConfig?,
    private val context: Context,
    private val selection: MutableState<RecordingSettings>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val layout = vehicle ?: app.recording.SourceUtils.DEFAULT_LAYOUT
        val updated = selection.value.copy(source = layout.toKarmaKey()).normalized()
        selection.value = updated
        RecordingSettingsStore.save(context, updated, false)
    }
}
