/*
 * Appends the arc and line shapes of one icon to a caller-supplied list, scaled from a 24-unit
 * design grid and offset by the given origin.
 */
package app.transfer

/**
 * Simge çizimi: dikey bir yay ve çizgi, yanında seçime göre eğimi değişen üç kısa çizgi.
 */
class IconShapesBuilder(
    private val size: Float,
    private val mirrored: Boolean,
) : (Float, Float, MutableList<Shape>) -> Unit {
    override fun invoke(ox: Float, oy: Float, out: MutableList<Shape>) {
        // Maps 24 design units onto size × 1.7; for example, size 24 gives s = 1.7.
        val s = size * 1.7f / 24f
        val base = if (mirrored) AV_SKY else AV_GOLD
        val baseStroke = s * 1.6f

        val hx = ox + 10f * s
        out += ArcShape(hx, oy + 12f * s, s * 7.5f, 270f, -180f, baseStroke, base)
        out += LineShape(hx, oy + 19.5f * s, hx, oy + 4.5f * s, base, baseStroke)
        // Each array holds x1, y1, x2, y2 in design units; in the mirrored set every line changes
        // y by 1.6, while in the other set the lines change y by -1.5, 0 and 1.5.
        val glassList = if (mirrored) listOf(
            floatArrayOf(13f, 8f, 21f, 9.6f),
            floatArrayOf(13f, 12f, 21f, 13.6f),
            floatArrayOf(13f, 16f, 21f, 17.6f),
        ) else listOf(
            floatArrayOf(14f, 9f, 19f, 7.5f),
            floatArrayOf(14f, 12.5f, 19.5f, 12.5f),
            floatArrayOf(14f, 16f, 19f, 17.5f),
        )
        glassList.forEach { g -> out += LineShape(ox + g[0] * s, oy + g[1] * s, ox + g[2] * s, oy + g[3] * s, base, baseStroke) }
    }
}
