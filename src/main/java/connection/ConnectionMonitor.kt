package connection

import app.actions.FrameStats
import app.actions.WifiTracker
import kotlinx.coroutines.flow.StateFlow

/** The car's network state (type, Wi-Fi name, local IP, internet) as the settings' connection dialog reads it. */
object ConnectionMonitor {
    val state: StateFlow<FrameStats> get() = WifiTracker.stateCollector
}
