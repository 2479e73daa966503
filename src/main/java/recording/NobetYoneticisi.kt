package recording

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sentry watch's state as the SL7 diagnostics read it: the watch (app.recording.SentryWatch) writes a
 * heartbeat with each frame it processes, whether it is on duty, and once its detection model is loaded.
 */
object NobetYoneticisi {
    /** The time (ms) of the watch's last heartbeat; null before the first. */
    data class Durum(val sonNabiz: Long? = null)

    val durum = MutableStateFlow(Durum())

    /** True while the sentry watch runs. */
    @Volatile
    var aktif = false

    /** True once the watch's detection model is loaded. */
    val modelHazir = MutableStateFlow(false)
}
