/*
 * Places children in order along one axis, moving forward by each child's size plus spacing. Each
 * child is centred across the other axis within size.
 */
package app.transfer

/** Öğeleri aralıklı olarak alt alta ya da yan yana dizer, diğer eksende ortalar. */
class ColumnLayout(private val items: List<Scaled>, private val size: Float, private val spacing: Float,
                           /** 0=dikey, diğerleri=yatay */
                           private val direction: Int) : Function3<Float, Float, MutableList<TextItem>, Unit?> {
    /**
     * this.items holds the children, and the items parameter is the output list they append to.
     * For example, with size 100, a 60-wide child is placed at x + 20.
     */
    override fun invoke(x: Float, y: Float, items: MutableList<TextItem>) {
        when (direction) {
            0 -> {
                var offset = y
                for (item in this.items) {
                    item.mode((this.size - item.width) / 2 + x, offset, items)
                    offset += item.height + spacing
                }
            }

            else -> {
                var offset = x
                for (item in this.items) {
                    item.mode(offset, (size - item.height) / 2 + y, items)
                    offset += item.width + spacing
                }
            }
        }
    }
}
