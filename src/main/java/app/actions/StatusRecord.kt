package app.actions

/** [RuntimeFlags]'in saklanan bir kopyası: active ve lastCheckMs değerleri. */
data class StatusRecord(val automationStopped: Boolean, val decisionMs: Long)
