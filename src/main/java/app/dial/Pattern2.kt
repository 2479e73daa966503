/*
 * Pattern description as an AppUtils subtype: pattern kind, spacing, height and colour.
 */
package app.dial

import app.lazy.AppUtils

data class Pattern2(
    val kind: PatternKind,
    val spacing: Float,
    val height: Float,
    val color: Color2
) : AppUtils() {
    override fun toString(): String = "Desen(tur=$kind, aralik=$spacing, boy=$height, renk=$color)"
}
