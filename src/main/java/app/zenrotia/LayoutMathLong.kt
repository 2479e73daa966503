package app.zenrotia

import app.actions.LayoutMath

/**
 * Packs two floats into one Long as Compose does for Offset/Size (first in the high 32 bits):
 * first = [base] + [delta] * [t], second = [root].
 */
fun LayoutMath.scaledLong(t: Float, base: Float, delta: Float, root: Float): Long {
    val first = base + delta * t
    return (first.toRawBits().toLong() shl 32) or (root.toRawBits().toLong() and 0xFFFFFFFFL)
}
