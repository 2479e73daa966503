/*
 * Draws a SliderBar either directly or, when stacked, scaled down to fit a height taken from
 * sliderState. In stacked mode, the bar is laid out at its full width and height, then shrunk with
 * a graphics layer. A horizontal bar's layout width is widened by the same factor, so after
 * scaling it still fills the original width. Widths and heights are passed to the density's toDp,
 * so they are treated as pixels.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import app.climate.theme.ScreenState

class ScaleSliderPanel(
    private val stacked: Boolean,
    private val widthDp: Float,
    private val heightDp: Float,
    private val sliderState: Pair<Float, Float>?,
    private val index: Int,
    private val items: List<Float>,
    private val lastItemOffset: Float,
    private val density: Density,
    private val barContent: ScreenState,
    private val selected: Boolean,
    private val activeIndex: Int,
    private val wrapAround: Boolean,
) {
    @Composable
    operator fun invoke() {
        if (stacked) {
            var w = widthDp
            val h = heightDp
            val horizontal = w > h
            // sliderState must be non-null when stacked, or !! throws. For the last item of a
            // horizontal bar, lastItemOffset is taken from the available height. The result is
            // floored at 1 so the scale never reaches zero or goes negative.
            val height = (sliderState!!.second - (if (horizontal && index == items.lastIndex) lastItemOffset else 0f))
                .coerceAtLeast(1f)
            // For example, an available height of 150 over a full height of 300 gives a scale of
            // 0.5.
            val scale = height / h
            // With width 600 and scale 0.5, the layout width becomes 1200, which scaleX brings
            // back to 600 on screen.
            if (horizontal) w /= scale
            Box(
                Modifier
                    .fillMaxWidth(1f)
                    .height(with(density) { height.toDp() }),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Laid out at the unscaled size, then scaled to fit the available height
                Box(
                    Modifier
                        .size(with(density) { w.toDp() }, with(density) { h.toDp() })
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        },
                ) {
                    // Stacked bars are never drawn as selected.
                    SliderBar(barContent, false, activeIndex >= 0, false, horizontal)
                }
            }
        } else {
            // The last flag is true unless wrapAround is set and this is not the last item.
            SliderBar(barContent, selected, selected && activeIndex >= 0, !wrapAround || index == items.lastIndex)
        }
    }
}
