/*
 * Wraps a single Color2 as an AppUtils subtype, with its own string form.
 */
package app.dial

import app.lazy.AppUtils

data class Color3(
    val color: Color2
) : AppUtils() {
    override fun toString(): String = "Renk(renk=$color)"
}
