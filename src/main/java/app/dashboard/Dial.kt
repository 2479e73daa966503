package app.dashboard

/** The running dial (its frame clock and the sleep state) under the sleep switch's name (StateCollector 4). */
internal typealias Dial = DialStateMonitor

/** The dial state packet under the name the sleep switch collects it by. */
typealias DriveState = DialPacket
