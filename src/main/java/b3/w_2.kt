package b3

import app.i18n.AppLanguages

/** Invented-name helpers: the app's percent formatter and the library's illegal-state throw. */
object w_2 {
    /** [value] in percent units as a percentage in the current language, with [digits] fraction digits. */
    @JvmStatic
    fun p0(digits: Int, value: Double): String = AppLanguages.formatPercent(digits, value)

    /** Throws IllegalStateException with [message]. */
    @JvmStatic
    fun j0(message: String): Nothing = throw IllegalStateException(message)
}
