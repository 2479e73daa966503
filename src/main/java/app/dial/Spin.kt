/*
 * Motion that rotates at a speed Expression around a pivot point.
 */
package app.dial

data class Spin(
    val speed: Expression,
    val pivotX: Float,
    val pivotY: Float
) : Motion() {
    override fun toString(): String = "Don(hiz=$speed, px=$pivotX, py=$pivotY)"
}
