package app.torvetro.text

/** Date patterns in the user's clock choice. */
object DateFormats {
    /** [date] and the clock pattern (units.datePattern); a null [separator] is the default " ". */
    fun pattern(date: String, mask: Int, separator: String?, withSeconds: Boolean): String =
        units.datePattern(date, mask, separator ?: " ", withSeconds)
}
