package app.automation

/** One recorded signal value. */
data class Sample(val timestampMs: Long, val code: String, val value: Double)
