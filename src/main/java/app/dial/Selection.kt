package app.dial

/** Gear indicator row; the selected gear gets its own size, colour and thickness. */
data class Selection(
    val x: Float,
    val y: Float,
    val width: Float,
    val vertical: Boolean,
    val font: TextStyle2,
    val selectedSize: Float,
    val color: Color2,
    val selectedColor: Color2,
    val selectedThickness: Int,
    val style: Appearance
) : DataSource2() {
    /**
     * The snapshot is only the shared style. The selected gear's size, colour and Int thickness
     * are separate fields.
     */
    override val snapshot: Appearance get() = style

    override fun toString(): String =
        "Vitesler(x=$x, y=$y, en=$width, dikey=$vertical, yazi=$font, seciliBoy=$selectedSize, renk=$color" +
            ", seciliRenk=$selectedColor, seciliKalinlik=$selectedThickness, g=$style)"
}
