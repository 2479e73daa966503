/*
 * Element described by x, y, en, boy and Appearance g, which snapshot returns; equality and the
 * hash use all five fields.
 */
package app.dial

class Preset(
    val x: Float,
    val y: Float,
    val en: Float,
    val boy: Float,
    val g: Appearance,
) : DataSource2() {

    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preset) return false

        // compareTo makes a NaN coordinate equal to another NaN and keeps 0f and -0f apart,
        // consistent with hashCode.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (en.compareTo(other.en) != 0) return false
        if (boy.compareTo(other.boy) != 0) return false
        if (g != other.g) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + en.hashCode()
        result = 31 * result + boy.hashCode()
        result = 31 * result + g.hashCode()
        return result
    }

    /**
     * The printed label is Hazir, not the class name.
     */
    override fun toString(): String =
        "Hazir(x=$x, y=$y, en=$en, boy=$boy, g=$g)"
}
