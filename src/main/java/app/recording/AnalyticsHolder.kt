package app.recording

import app.telemetry.RecognitionUploader

/** The daily diagnostic counters (RecognitionUploader.client, set once diagnostics start); [instance] is null before. */
object AnalyticsHolder {
    val instance: AnalyticsHolder?
        get() = if (RecognitionUploader.client != null) this else null

    /** BadgeKind's name for [instance]. */
    val analytics: AnalyticsHolder?
        get() = instance

    /** Adds one to the counter [key] of today. */
    fun increment(key: String) {
        RecognitionUploader.client?.increment(1L, key)
    }

    /** Adds [count] to the counter [key] of today. */
    fun report(count: Long, key: String) {
        RecognitionUploader.client?.increment(count, key)
    }
}
