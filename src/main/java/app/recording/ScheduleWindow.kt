package app.recording

/** Days of the week (0..6) and a window in minutes of the day (0..1439); the end may be before the start. */
data class ScheduleWindow(
    val days: Set<Int>,
    val startMinute: Int,
    val endMinute: Int,
)
