package app.recording

import android.content.Context

/** The sentry detection settings as the settings panel stores them (held by [ContentLocal]). */
object DetectionSettingsStore {
    /** Stores [settings] and applies them; false when they could not be written. */
    fun save(context: Context, settings: DetectionSettings): Boolean = ContentLocal.save(context, settings)
}
