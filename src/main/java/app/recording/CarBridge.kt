package app.recording

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/** The sentry watch as the car control cards reach it: its settings ([ContentLocal]) and whether its model is in place. */
object CarBridge {
    /** The sentry settings; the cards read [DetectionSettings.enabled]. */
    val settings: StateFlow<DetectionSettings> get() = ContentLocal.settingsFlow

    /** The sentry watch's last reported status ([ContentLocal.statusHolder]): "izliyor", "mesgul" ... with its time. */
    val state: StateFlow<ShiftStatus> get() = ContentLocal.statusHolder

    /** True once the detection model is in place ([SentryModels.ready]); the watch cannot be turned on without it. */
    val nobetModeFlag: StateFlow<Boolean> get() = SentryModels.ready

    /** Stores and applies new sentry settings; false when they could not be written. */
    fun applySettings(context: Context, settings: DetectionSettings): Boolean = ContentLocal.apply(context, settings)
}
