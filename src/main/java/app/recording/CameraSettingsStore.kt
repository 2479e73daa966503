package app.recording

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/** The dashcam settings as the camera source switch (StateCollector 5) reads and stores them. */
object CameraSettingsStore {
    /** The held settings. */
    val state = Holder

    object Holder {
        /** DashcamManager's settings flow. */
        val flow: StateFlow<RecordingSettings> get() = DashcamManager.settings
    }

    /** Stores [settings] through DashcamManager; unless [silent], the change is marked for the cloud. */
    fun save(context: Context, settings: RecordingSettings, silent: Boolean) =
        RecordingSettingsStore.save(context, settings, silent)
}
