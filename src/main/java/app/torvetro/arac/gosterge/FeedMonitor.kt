package app.torvetro.arac.gosterge

import kotlinx.coroutines.flow.MutableStateFlow

/** The live camera feeds sent to a viewer; empty while none is open. */
object FeedMonitor {
    @JvmField
    val feeds = MutableStateFlow<List<StreamState>>(emptyList())
}
