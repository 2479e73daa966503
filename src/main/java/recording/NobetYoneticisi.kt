package recording

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in: the sentry watch's state as the SL7 diagnostics read it. No sentry loop in the tree
 * sends a heartbeat yet, so the watch reads as inactive with no model until one is written.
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
