/*
 * Ellipse element with centre x, y, radii rx, ry and Appearance g, which snapshot returns;
 * equality and the hash cover all five fields.
 */
package app.dial

class Ellipse(
    val x: Float,
    val y: Float,
    val rx: Float,
    val ry: Float,
    val g: Appearance,
) : DataSource2() {

    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ellipse) return false

        // Float fields use compareTo so that NaN matches NaN and 0f and -0f differ, agreeing with
        // how Float.hashCode treats them.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (rx.compareTo(other.rx) != 0) return false
        if (ry.compareTo(other.ry) != 0) return false
        if (g != other.g) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + rx.hashCode()
        result = 31 * result + ry.hashCode()
        result = 31 * result + g.hashCode()
        return result
    }

    override fun toString(): String =
        "Elips(x=$x, y=$y, rx=$rx, ry=$ry, g=$g)"
}
