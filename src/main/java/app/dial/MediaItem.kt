/*
 * Value type holding a position, size, text style, two colors, alignment and an Appearance; as a
 * DataSource2 it exposes that Appearance as its snapshot.
 */
package app.dial

data class MediaItem(
    val posX: Float,
    val posY: Float,
    val size: Float,
    val text: TextStyle2,
    val color: Color2,
    val secondColor: Color2,
    val alignment: Alignment,
    val palette: Appearance,
) : DataSource2() {

    override val snapshot: Appearance get() = palette

    override fun toString(): String =
        "Medya(x=$posX, y=$posY, en=$size, yazi=$text, renk=$color, ikinciRenk=$secondColor, " +
            "hiza=$alignment, g=$palette)"
}
