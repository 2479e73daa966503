/*
 * Straight line element from (x0, y0) to (x1, y1) with Appearance g, exposed through snapshot; all
 * five fields take part in equality and hashing.
 */
package app.dial

class Line(
    val x0: Float,
    val y0: Float,
    val x1: Float,
    val y1: Float,
    val g: Appearance,
) : DataSource2() {
    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Line) return false
        // Coordinates use compareTo, so NaN equals NaN and 0f differs from -0f, as in the hash.
        if (x0.compareTo(other.x0) != 0) return false
        if (y0.compareTo(other.y0) != 0) return false
        if (x1.compareTo(other.x1) != 0) return false
        if (y1.compareTo(other.y1) != 0) return false
        if (g != other.g) return false
        return true
    }

    /**
     * Example: with all four coordinates 0f, each Float hash is 0, so the result equals
     * g.hashCode().
     */
    override fun hashCode(): Int {
        var result = x0.hashCode()
        result = 31 * result + y0.hashCode()
        result = 31 * result + x1.hashCode()
        result = 31 * result + y1.hashCode()
        result = 31 * result + g.hashCode()
        return result
    }

    override fun toString(): String = "Cizgi(x0=$x0, y0=$y0, x1=$x1, y1=$y1, g=$g)"
}
