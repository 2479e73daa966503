/*
 * Groups a day's recording sessions under their LocalDate for display.
 */
package app.recording

import java.time.LocalDate

data class DayLog(
    @JvmField val date: LocalDate,
    val records: List<RecordingSession>
) {
    override fun toString() = "Gun(tarih=$date, kayitlar=$records)"
}
