package app.recording

/** Days of the week (0..6) and a window in minutes of the day (0..1439); the end may be before the start. */
data class ScheduleWindow(
    @JvmField val days: Set<Int>,
    @JvmField val startMinute: Int,
    @JvmField val endMinute: Int,
)
