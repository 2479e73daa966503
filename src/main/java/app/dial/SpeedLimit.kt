/*
 * Element with x, y, r and Appearance g returned by snapshot; it has the same fields and equality
 * rules as Circle but is a separate type, so a SpeedLimit and a Circle never compare equal.
 */
package app.dial

class SpeedLimit(
    val x: Float,
    val y: Float,
    val r: Float,
    val g: Appearance,
) : DataSource2() {

    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeedLimit) return false

        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (r.compareTo(other.r) != 0) return false
        if (g != other.g) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + r.hashCode()
        result = 31 * result + g.hashCode()
        return result
    }

    /**
     * Printed under the label HizSiniri.
     */
    override fun toString(): String =
        "HizSiniri(x=$x, y=$y, r=$r, g=$g)"
}
