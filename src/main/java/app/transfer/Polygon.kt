/*
 * Holds a list of Nokta points, a colour and an optional GolgeStil, and prints itself as Cokgen.
 */
package app.transfer

data class Polygon(val noktalar: ArrayList<Nokta>, val renk: Int, val golge: GolgeStil?) : Sekil() {
    override fun toString(): String = "Cokgen(noktalar=$noktalar, renk=$renk, golge=$golge)"
}
