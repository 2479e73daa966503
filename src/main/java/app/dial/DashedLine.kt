/*
 * Immutable stroke description holding paint, thickness, cap, corner style and an optional list of
 * dash lengths, with a custom toString.
 */
package app.dial

import app.lazy.AppUtils

data class DashedLine(
    val paint: AppUtils,
    val thickness: Float,
    val cap: Cap,
    val corner: Action,
    val dashes: List<Float>?
) {
    override fun toString(): String =
        "DCizgi(boya=$paint, kalinlik=$thickness, uc=$cap, kose=$corner, kesik=$dashes)"
}
