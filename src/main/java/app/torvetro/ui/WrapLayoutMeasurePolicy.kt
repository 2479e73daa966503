/*
 * Lays out the children as a single row no wider than maxSpacing dp, dropping the children with
 * the highest integer layout id until the row fits. The row height is that of the tallest kept
 * child. Placement is handed to RowLayoutBlock along with the kept indices.
 */
package app.torvetro.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class WrapLayoutMeasurePolicy(
    private val spacing: Float,
    private val maxSpacing: Float,
    private val lineSpacings: FloatArray,
) : MeasurePolicy {

    private fun totalSize(indices: List<Int>, gap: Int, placeables: List<Placeable>): Int {
        var sum = 0
        for (index in indices) {
            sum += placeables[index].width
        }
        val gaps = indices.size - 1
        // With widths 40 and 60 and a gap of 8, the total is 108. An empty list gives 0 because
        // the negative gap count is clamped.
        return sum + gap * (if (gaps >= 0) gaps else 0)
    }

    override fun MeasureScope.measure(
        olculenler: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Children are measured with unbounded constraints, so each width is the child's natural
        // size.
        val placeables = olculenler.map { it.measure(Constraints()) }
        val parentData = olculenler.map { it.layoutId as? Int }
        val spacingPx = spacing.dp.roundToPx()
        var maxPx = maxSpacing.dp.roundToPx()
        if (maxPx < 0) {
            maxPx = 0
        }
        val indices = placeables.indices.toMutableList()
        // Drop the child with the largest integer layout id until the row fits.
        while (totalSize(indices, spacingPx, placeables) > maxPx) {
            val candidates = indices.filter { parentData[it] != null }
            // If no remaining child has an Int layout id, the loop stops and the row may still be
            // wider than maxPx.
            val maxIndex = candidates.maxByOrNull { parentData[it]!! } ?: break
            indices.remove(maxIndex)
        }
        val keys = indices.map { placeables[it].height }
        var maxKey: Int? = keys.firstOrNull()
        for (item in keys.drop(1)) {
            if (maxKey != null && item != null && maxKey < item) {
                maxKey = item
            }
        }
        val firstKey = maxKey ?: 0
        val size = totalSize(indices, spacingPx, placeables)
        return layout(size, firstKey, emptyMap(), RowLayoutBlock(lineSpacings, indices, placeables, firstKey, parentData, spacingPx))
    }
}
