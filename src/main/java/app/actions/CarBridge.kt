package app.actions

import android.content.Context
import app.recording.ContentLocal
import app.recording.DetectionSettings
import kotlinx.coroutines.flow.StateFlow

/** The sentry detection settings (ContentLocal), under the names the route editor reads and writes them by. */
object CarBridge {
    /** The current detection settings. */
    val settings: StateFlow<DetectionSettings> get() = ContentLocal.settingsFlow

    /** Stores [settings] and applies them to the watch; false when they were not written. */
    fun applySettings(context: Context, settings: DetectionSettings): Boolean = ContentLocal.save(context, settings)
}
