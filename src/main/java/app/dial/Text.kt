/*
 * Wraps one string as an AppUtils value, printed with the name Metin.
 */
package app.dial

import app.lazy.AppUtils

data class Text(val text: String) : AppUtils() {
    override fun toString(): String = "Metin(metin=$text)"
}
