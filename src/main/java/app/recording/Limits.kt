package app.recording

/** Caps for reported counters. */
object Limits {
    /** [value], but no more than [cap]. */
    fun atMost(value: Long, cap: Long): Long = value.coerceAtMost(cap)
}
