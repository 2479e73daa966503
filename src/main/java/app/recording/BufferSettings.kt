package app.recording

import kotlinx.coroutines.flow.StateFlow

/** The pre-roll buffer's setting outside driving: the sentry detection settings' seconds before an event. */
object BufferSettings {
    val setting: StateFlow<DetectionSettings> get() = ContentLocal.settingsFlow
}
