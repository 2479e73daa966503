package app.recording

/**
 * One hourly bucket of the recording flow: [createdAtMs] holds the hour index (epoch ms / 3_600_000),
 * [count] the stalls, [offsetMs] the longest gap, [lastSeenMs] the frames and [lastEmittedMs] the
 * covered time in microseconds.
 */
data class StreamAlert(
    val createdAtMs: Long,
    val count: Int,
    val offsetMs: Long,
    val lastSeenMs: Long,
    val lastEmittedMs: Long,
)
