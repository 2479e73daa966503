package app.automation

/** One recorded signal value. */
data class Sample(val timestampMs: Long, val code: String, val value: Double) {
    // The same fields under the names the signal-history dump line (ActionMapper) reads.
    val zamanMs: Long get() = timestampMs
    val durum: String get() = code
    val metin: Double get() = value
}
