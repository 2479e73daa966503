/*
 * Value type holding a position, size, text style, main and accent colors, icon size and an
 * Appearance, which it reports as its DataSource2 snapshot.
 */
package app.dial

data class NavMarker(
    val posX: Float,
    val posY: Float,
    val size: Float,
    val text: TextStyle2,
    val color: Color2,
    val accent: Color2,
    val iconSize: Float,
    val palette: Appearance,
) : DataSource2() {

    override val snapshot: Appearance get() = palette

    override fun toString(): String =
        "Nav(x=$posX, y=$posY, en=$size, yazi=$text, renk=$color, vurgu=$accent, simgeBoy=$iconSize, " +
            "g=$palette)"
}
