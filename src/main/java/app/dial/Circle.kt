/*
 * Circle element holding centre x, y, radius r and an Appearance g, which snapshot hands back; all
 * four fields decide equality and the hash.
 */
package app.dial

class Circle(
    val x: Float,
    val y: Float,
    val r: Float,
    val g: Appearance,
) : DataSource2() {

    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Circle) return false

        // compareTo rather than == makes NaN equal to NaN and keeps 0f apart from -0f, matching
        // how Float.hashCode treats them below.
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

    override fun toString(): String =
        "Daire(x=$x, y=$y, r=$r, g=$g)"
}
