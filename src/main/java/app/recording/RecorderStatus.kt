package app.recording

/** The BYD recorder's storage status, as [StorageCleaner] publishes it. */
typealias RecorderStatus = CacheStatus
