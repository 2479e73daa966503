/*
 * Places an asset in a left, top, width and height box, with an optional colour and its own
 * Appearance.
 */
package app.dial

data class AssetPart(
    val asset: AssetKind,
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
    val color: Color2?,
    val style: Appearance
) : DataSource2() {
    override val snapshot: Appearance get() = style

    /**
     * The optional color prints as null when absent.
     */
    override fun toString(): String =
        "VarlikParca(varlik=$asset, x=$left, y=$top, en=$width, boy=$height, renk=$color, g=$style)"
}
