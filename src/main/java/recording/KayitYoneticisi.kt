package recording

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The recorder's state as the SL7 diagnostics read it: the dashcam loop (DashcamManager.recordLoop) writes a
 * heartbeat once a second while it records.
 */
object KayitYoneticisi {
    /** The time (ms) of the recorder's last heartbeat; null before the first. */
    data class Durum(val sonNabiz: Long? = null)

    val durum = MutableStateFlow(Durum())
}
