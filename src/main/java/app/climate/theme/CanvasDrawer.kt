/*
 * Draws leader lines and marker dots for scene labels onto a Compose canvas, as a function that
 * takes a DrawScope. In both passes, labels whose point has no entry in markers are skipped. Lines
 * are drawn in the first pass and dots in the second, so every dot sits above every line. posX,
 * posY and labelX are fractions of the canvas size.
 */
package app.climate.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class CanvasDrawer(
    private val labels: List<SahneEtiketi>,
    private val markers: Map<HeaderContent, LocationPoint>,
    private val scale: Float,
    private val lineColor: Color,
    private val markerInnerColor: Color,
    private val warningColor: Color,
    private val normalColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // First pass: draw label lines
            for (label in labels) {
                val markerItem = markers[label.nokta] ?: continue

                val endX = size.width * markerItem.labelX
                // When onTop is set, lines end above the canvas at a negative y; otherwise they
                // end below its bottom edge. Only this offset is multiplied by scale. At a density
                // of 1.5, -70/1.5 dp gives -70 px times scale.
                val endY = if (markerItem.onTop) {
                    (-70 / 1.5f).dp.toPx() * scale
                } else {
                    size.height + (18 / 1.5f).dp.toPx() * scale
                }

                drawLine(
                    color = lineColor,
                    start = Offset(
                        x = size.width * markerItem.posX,
                        y = size.height * markerItem.posY
                    ),
                    end = Offset(x = endX, y = endY),
                    strokeWidth = (1.5f / 1.5f).dp.toPx()
                )
            }

            // Second pass: draw markers
            for (label in labels) {
                val markerItem = markers[label.nokta] ?: continue

                val center = Offset(
                    x = size.width * markerItem.posX,
                    y = size.height * markerItem.posY
                )

                // Three concentric circles with radii of 10/1.5, 9/1.5 and 5/1.5 dp form a ring, a
                // fill and a dot, and the dot's colour shows uyari.
                drawCircle(
                    color = lineColor,
                    radius = (10 / 1.5f).dp.toPx(),
                    center = center
                )
                drawCircle(
                    color = markerInnerColor,
                    radius = (9 / 1.5f).dp.toPx(),
                    center = center
                )
                drawCircle(
                    color = if (label.uyari) warningColor else normalColor,
                    radius = (5 / 1.5f).dp.toPx(),
                    center = center
                )
            }
        }
    }
}
