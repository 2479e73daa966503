package units

import app.time.timePattern

/**
 * A date pattern joined by [separator] to the clock pattern in the user's 12/24 h choice, e.g.
 * "d MMM HH:mm" (callers rebuild it when the clock choice changes). [mask] is the compiled call's
 * default-argument mask (4: the separator is the default " ") and picks nothing.
 */
fun datePattern(date: String, mask: Int, separator: String, withSeconds: Boolean): String =
    date + separator + timePattern(withSeconds)
