package app.climate.text

import app.input.localize

/** Text filling as the panel's labels use it: the app's localize. */
object TextFormatter {
    /** The text of [key] with its "{[name]}" value filled with [value]. */
    @JvmStatic
    fun format(key: String, value: String, name: String): String = localize(key, name to value)
}
