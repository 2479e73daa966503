package timeformat

/** Clock texts in the user's 12/24 h choice, under the holder name the history list uses. */
object TimeFormats {
    @JvmStatic
    fun formatTime(millis: Long): String = app.time.formatClock(millis)
}

/** A clock text in the user's 12/24 h choice (app.time.formatClock), as the night summary imports it. */
fun formatClock(millis: Long): String = app.time.formatClock(millis)
