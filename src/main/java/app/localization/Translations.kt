package app.localization

import app.input.localize

/** Text of a translation key in the current language. */
object Translations {
    fun text(key: String): String = localize(key)
}
