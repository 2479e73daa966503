/*
 * Composite element whose position, rotation and scale are Expressions, while px, py, olcekX and
 * olcekY are plain floats and parcalar lists the nested DataSource2 children. Equality and the
 * hash walk every field, so two groups match only if their child lists are equal element by
 * element and in the same order. snapshot returns g.
 */
package app.dial

class Group(
    val x: Expression,
    val y: Expression,
    val don: Expression,
    val px: Float,
    val py: Float,
    val olcek: Expression,
    val maske: String?,
    val parcalar: ArrayList<DataSource2>,
    val g: Appearance,
    /** Gruba özel yatay ve dikey ölçek. */
    val olcekX: Float,
    val olcekY: Float,
) : DataSource2() {

    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false

        if (x != other.x) return false
        if (y != other.y) return false
        if (don != other.don) return false
        if (px.compareTo(other.px) != 0) return false
        if (py.compareTo(other.py) != 0) return false
        if (olcek != other.olcek) return false
        if (maske != other.maske) return false
        // ArrayList equality compares children in order, calling each child's own equals.
        if (parcalar != other.parcalar) return false
        if (g != other.g) return false
        if (olcekX.compareTo(other.olcekX) != 0) return false
        if (olcekY.compareTo(other.olcekY) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + don.hashCode()
        result = 31 * result + px.hashCode()
        result = 31 * result + py.hashCode()
        result = 31 * result + olcek.hashCode()
        result = 31 * result + (maske?.hashCode() ?: 0)
        // parcalar is a mutable ArrayList, so adding or removing a child after a Group is stored
        // in a hash set or map changes this hash.
        result = 31 * result + parcalar.hashCode()
        result = 31 * result + g.hashCode()
        result = 31 * result + olcekX.hashCode()
        result = 31 * result + olcekY.hashCode()
        return result
    }

    override fun toString(): String =
        "Grup(x=$x, y=$y, don=$don, px=$px, py=$py, olcek=$olcek, maske=$maske, parcalar=$parcalar, g=$g, olcekX=$olcekX, olcekY=$olcekY)"
}
