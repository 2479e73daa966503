package app.recording

/** Duration helpers of the recorder. */
object DurationMath {
    /** [value] held at or above [min]. */
    fun bound(value: Long, min: Long): Long = maxOf(value, min)
}
