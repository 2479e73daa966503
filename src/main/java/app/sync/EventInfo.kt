package app.sync

/** An event the cloud is told about: when it happened and why (buildEventPayload's "zamanMs" / "neden"). */
data class EventInfo(val timeMs: Long, val reason: String)
