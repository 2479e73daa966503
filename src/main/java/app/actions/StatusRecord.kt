package app.actions

/** A saved copy of [RuntimeFlags.active] and [RuntimeFlags.lastCheckMs], restored when a request is not delivered. */
data class StatusRecord(val automationStopped: Boolean, val decisionMs: Long)
