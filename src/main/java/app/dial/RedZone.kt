/*
 * Holds start, end, color, thickness and distance with value equality. Floats are compared with
 * compareTo, so NaN equals NaN and 0.0f differs from -0.0f, which matches Float.hashCode.
 */
package app.dial

class RedZone(
    val start: Float,
    val end: Float,
    val color: Color2,
    val thickness: Float,
    val distance: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedZone) return false
        if (start.compareTo(other.start) != 0) return false
        if (end.compareTo(other.end) != 0) return false
        if (color != other.color) return false
        if (thickness.compareTo(other.thickness) != 0) return false
        return distance.compareTo(other.distance) == 0
    }

    /**
     * Field hashes are combined in declaration order with multiplier 31, using the same five
     * fields as equals.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = result * 31 + end.hashCode()
        result = result * 31 + color.hashCode()
        result = result * 31 + thickness.hashCode()
        return result * 31 + distance.hashCode()
    }

    /**
     * The labels are fixed Turkish strings in the same order as the constructor parameters.
     */
    override fun toString(): String =
        "KirmiziBolge(bas=$start, bit=$end, renk=$color, kalinlik=$thickness, uzaklik=$distance)"
}
