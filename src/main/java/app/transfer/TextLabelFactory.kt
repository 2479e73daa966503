/*
 * Appends one left-aligned text item in strong white, with its y set to the middle of a row of the
 * given height.
 */
package app.transfer

class TextLabelFactory(val text: String, val height: Float) :
    Function3<Float, Float, MutableList<TextItem>, Unit?> {
    override fun invoke(x: Float, y: Float, items: MutableList<TextItem>) {
        val textLeft = Alignment.SOL
        val color = OverlayRenderer.TEXT_WHITE_STRONG
        val bold = height / 2 + y
        val largeText = height
        items.add(TextItem(text, x, bold, largeText, 650, color, textLeft))
        return
    }
}
