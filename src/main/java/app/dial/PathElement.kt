/*
 * Path part of a dial with a label, position, scale and Appearance. snapshot exposes that
 * Appearance to code that reads DataSource2 parts generically.
 */
package app.dial

data class PathElement(
    val label: String,
    val positionX: Float,
    val positionY: Float,
    val scale: Float,
    val style: Appearance
) : DataSource2() {
    override val snapshot: Appearance get() = style

    override fun toString(): String =
        "Yol(d=$label, x=$positionX, y=$positionY, olcek=$scale, g=$style)"
}
