/*
 * Serves a labelled item in two ways, chosen by variant. Variant 0 stores a horizontal center for
 * label in state.centers. Any other variant draws a separator beside the item, on the right if
 * label comes after state.title in state.items and on the left otherwise.
 */
package app.climate.ui

/**
 * [variant] 0: öğenin kök koordinattaki yatay merkezini [Launcher3State.centers] içine kaydeder.
 * Diğer: öğenin yanına dikey bir ayraç çizgisi çizer.
 */
class OffsetLabelLambda(
    @JvmField val state: Launcher3State,
    @JvmField val label: String,
    @JvmField val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (variant) {
            0 -> {
                p1 as androidx.compose.ui.layout.LayoutCoordinates
                val left = c0.b_2.e(p1.a0(0L))
                // The upper 32 bits of p1.Y() as an Int, halved, plus left; 200 and left 40 give
                // 140. A later call for the same label overwrites the stored value.
                val center: Float = (p1.Y() shr 32).toInt() / 2.0f + left
                state.centers[label] = center
                return unit
            }
            else -> {
                p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                val items = state.items
                // Seçili öğeden sonra gelenlerde sağ kenara, öncekilerde sol kenara
                val value: Float = if (items.indexOf(label) > items.indexOf(state.title)) {
                    val width = c0.e_2.d(p1.size.packedValue)
                    // At density 1.5, 2/1.5 dp is 2 px, so the line sits 2 px past the edge.
                    with(p1) { androidx.compose.ui.unit.Dp(2f / 1.5f).toPx() } + width
                } else {
                    -with(p1) { androidx.compose.ui.unit.Dp(2f / 1.5f).toPx() }
                }
                f0.d_2.o(
                    p1,
                    state.colors.lineColor,
                    b3.x_2.A(value, with(p1) { androidx.compose.ui.unit.Dp(8f / 1.5f).toPx() }),
                    b3.x_2.A(value, c0.e_2.b(p1.size.packedValue) - with(p1) { androidx.compose.ui.unit.Dp(8f / 1.5f).toPx() }),
                    with(p1) { androidx.compose.ui.unit.Dp(4f / 1.5f).toPx() },
                    0,
                    null,
                    496
                )
                return unit
            }
        }
    }
}
