package app.recording

import java.time.LocalDate

/** Number of recorded parts on one day. */
data class DailyCount(@JvmField val date: LocalDate, @JvmField val count: Int)
