/*
 * Element with x, y, en, boy, yaricap and Appearance g, which snapshot returns; all six fields
 * decide equality and the hash.
 */
package app.dial

class Rectangle(
    val x: Float,
    val y: Float,
    val en: Float,
    val boy: Float,
    val yaricap: Float,
    val g: Appearance,
) : DataSource2() {

    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rectangle) return false

        // Floats go through compareTo, so a rectangle with yaricap 0f and one with -0f are
        // unequal, while two NaN values match.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (en.compareTo(other.en) != 0) return false
        if (boy.compareTo(other.boy) != 0) return false
        if (yaricap.compareTo(other.yaricap) != 0) return false
        if (g != other.g) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + en.hashCode()
        result = 31 * result + boy.hashCode()
        result = 31 * result + yaricap.hashCode()
        result = 31 * result + g.hashCode()
        return result
    }

    /**
     * Printed under the label Dikdortgen rather than the class name.
     */
    override fun toString(): String =
        "Dikdortgen(x=$x, y=$y, en=$en, boy=$boy, yaricap=$yaricap, g=$g)"
}
