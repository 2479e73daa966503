package app.torvetro.arac.gosterge

import kotlinx.coroutines.flow.MutableStateFlow

/** The screen shared to a viewer. */
object ScreenMonitor {
    @JvmField
    val state = MutableStateFlow(StreamState())
}
