package app.text

import app.input.localize

/** The text table under the name the status timeline calls it: [et] is [localize]. */
object TextCatalog {
    fun et(key: String): String = localize(key)
}
