package core

import app.recording.RecordingSettingsStore
import kotlinx.coroutines.flow.StateFlow

/** The current recording settings (mode, storage, ...) as the screens read them. */
object RecordingSettings {
    val state: StateFlow<app.recording.RecordingSettings> get() = RecordingSettingsStore.settings
}
