/*
 * Label setting built from a TextStyle2, a Color2, two floats and the dik flag. Unlike the element
 * classes, it has no Appearance or snapshot, and equality covers all five fields.
 */
package app.dial

class ScaleLabel(
    val yazi: TextStyle2,
    val renk: Color2,
    val uzaklik: Float,
    val bolen: Float,
    val dik: Boolean,
) {
    /** The parser's name for [yazi]. */
    val textStyle: TextStyle2 get() = yazi

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaleLabel) return false
        if (yazi != other.yazi) return false
        if (renk != other.renk) return false
        // uzaklik and bolen use compareTo, so NaN equals NaN and 0f differs from -0f.
        if (uzaklik.compareTo(other.uzaklik) != 0) return false
        if (bolen.compareTo(other.bolen) != 0) return false
        if (dik != other.dik) return false
        return true
    }

    override fun hashCode(): Int {
        var result = yazi.hashCode()
        result = 31 * result + renk.hashCode()
        result = 31 * result + uzaklik.hashCode()
        result = 31 * result + bolen.hashCode()
        // dik hashes via Boolean.hashCode, which on the JVM is 1231 for true and 1237 for false.
        result = 31 * result + dik.hashCode()
        return result
    }

    override fun toString(): String = "OlcekRakami(yazi=$yazi, renk=$renk, uzaklik=$uzaklik, bolen=$bolen, dik=$dik)"
}
