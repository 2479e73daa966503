/*
 * Lays out the indexed placeables left to right, each centred vertically in the row and spaced by
 * rightPaddingDp. It writes into the two-slot array the start and end x of the span covering the
 * items that have non-null labels.
 */
package app.torvetro.ui

import androidx.compose.ui.layout.Placeable

internal class RowLayoutBlock(
    private val localPressedIndex: FloatArray,
    private val playablePlaceables: List<Int>,
    private val targetMarkerPreviewSize: List<Placeable>,
    private val rowHeightPx: kotlin.Int,
    private val displayedTrainLabels: List<Any?>,
    private val rightPaddingDp: kotlin.Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        localPressedIndex[0] = 0f
        localPressedIndex[1] = 0f
        var baseX = 0
        for (i in playablePlaceables) {
            with(p1) {
                targetMarkerPreviewSize[i].place(baseX, (rowHeightPx - targetMarkerPreviewSize[i].height) / 2
            ) }
            if (displayedTrainLabels[i] != null) {
                // The start is taken only at the first labelled item, while the end moves on with
                // each later one.
                if (localPressedIndex[1] == 0f) localPressedIndex[0] = baseX.toFloat()
                localPressedIndex[1] = (baseX + targetMarkerPreviewSize[i].width).toFloat()
            }
            baseX += targetMarkerPreviewSize[i].width + rightPaddingDp
        }
    }
}
