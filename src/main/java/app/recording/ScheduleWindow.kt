package app.recording

/** Days of the week (0..6) and a window in minutes of the day (0..1439); the end may be before the start. */
data class ScheduleWindow(
    @JvmField val days: Set<Int>,
    @JvmField val startMinute: Int,
    @JvmField val endMinute: Int,
) {
    companion object {
        /**
         * The compiled copy-with-defaults call as Java callers make it (AlarmShiftAction): a set [mask] bit
         * (0 days, 1 startMinute, 2 endMinute) keeps [window]'s value.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(window: ScheduleWindow, days: Set<Int>?, startMinute: Int, endMinute: Int, mask: Int): ScheduleWindow =
            ScheduleWindow(
                if (mask and 1 != 0) window.days else days!!,
                if (mask and 2 != 0) window.startMinute else startMinute,
                if (mask and 4 != 0) window.endMinute else endMinute,
            )
    }
}
