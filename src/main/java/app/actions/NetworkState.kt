package app.actions

/** The tracked network's state (WifiTracker.state) under the settings rows' name. */
typealias NetworkState = FrameStats
