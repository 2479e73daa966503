package app.time

import app.consumption.ui.BydScreens

/** The clock pattern in the user's 12/24 h choice ("HH:mm[:ss]" or "h:mm[:ss] a"). */
fun timePattern(withSeconds: Boolean = false): String = BydScreens.timePattern(withSeconds)

/** A date pattern followed by the clock pattern, e.g. "d MMM HH:mm:ss". */
fun dateTimePattern(datePattern: String, withSeconds: Boolean = false): String =
    datePattern + " " + timePattern(withSeconds)

/** A time of day as the clock shows it ([timePattern] in the app language). */
fun formatClock(millis: Long): String = BydScreens.formatClock(millis)

/** The clock patterns under the holder name the panels use. */
object TimeFormats {
    fun timePattern(withSeconds: Boolean = false): String = app.time.timePattern(withSeconds)
}

/** Clock texts under the holder name the group screen uses. */
object TimeText {
    fun format(millis: Long): String = formatClock(millis)
}
