package recording

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stand-in: the recorder's state as the SL7 diagnostics read it. No recorder in the tree sends a
 * heartbeat yet, so [durum] keeps its first value (no heartbeat) until one is written.
 */
object KayitYoneticisi {
    /** The time (ms) of the recorder's last heartbeat; null before the first. */
    data class Durum(val sonNabiz: Long? = null)

    val durum = MutableStateFlow(Durum())
}
