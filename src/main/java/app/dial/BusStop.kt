/*
 * Value type for one stop: its position, opacity and color, with its own hash and text form.
 */
package app.dial

data class BusStop(
    val position: Float,
    val opacity: Float,
    val color: Color2
) {

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = result * 31 + color.hashCode()
        return result * 31 + opacity.hashCode()
    }

    override fun toString(): String = "Durak(konum=$position, renk=$color, saydamlik=$opacity)"
}
