package app.automation

/** One observed key press (KeyEventTracker.pressedView) under the name the key-event list uses. */
typealias KeyEventRecord = DiscoveryRecord

/** The press time in milliseconds since the epoch. */
val DiscoveryRecord.time: Long get() = timeMs
