package app.recording

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/** The dashcam settings as the settings screens read and store them (held by [DashcamManager]). */
object RecordingSettingsStore {
    val settings: StateFlow<RecordingSettings> get() = DashcamManager.settings

    /** The store and its flow as the camera source switcher reads them ([state].[flow] is [settings]). */
    val state: RecordingSettingsStore get() = this
    val flow: StateFlow<RecordingSettings> get() = settings

    /** Normalizes and stores [settings]; unless [silent], the change is marked for the cloud. */
    fun save(context: Context, settings: RecordingSettings, silent: Boolean) =
        DashcamManager.saveSettings(context, settings, silent)
}
