/*
 * Draws the editing canvas as a DrawScope lambda, painting layers in order so that each one covers
 * the earlier ones. The bottom layer is the part of the background image inside bounds. Above it
 * come dimmed grid cells, the stored shapes and the path being drawn. In "dik" mode a drag
 * rectangle is added, and in "izgara" mode a 4x4 cell grid. bounds and the stored shape points are
 * fractions of the whole image, mapped to canvas fractions by (v - left) / (right - left) and the
 * matching vertical form. Drag offsets and the 4x4 grid work in canvas pixels.
 */
package app.panel

import android.graphics.DashPathEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.recording.BitGrid
import app.recording.DetectionSettings
import app.recording.RectBounds
import kotlin.math.abs
import kotlin.math.min

internal class GridCanvasDrawer(
    private val backgroundImage: ImageBitmap?,
    private val bounds: RectBounds,
    private val mask: BitGrid,
    private val solutionState: MutableState<Any?>,
    private val pathState: MutableState<Any?>,
    private val fillState: MutableState<Any?>,
    private val startColorState: MutableState<Any?>,
    private val endColorState: MutableState<Any?>,
    private val modeState: MutableState<Any?>,
    private val pieceCountState: MutableIntState,
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        val drawScope: DrawScope = p1
        val bottom: Float = bounds.bottom
        val right: Float = bounds.right
        val top: Float = bounds.top
        val left: Float = bounds.left
        val bitmap: ImageBitmap? = backgroundImage

        if (bitmap != null) {
            // Draw only the part of the image inside the bounds, stretched over the canvas
            val scale = 320f
            drawScope.drawImage(
                image = bitmap,
                srcOffset = IntOffset((left * scale).toInt(), (top * scale).toInt()),
                srcSize = IntSize(((right - left) * scale).toInt(), ((bottom - top) * scale).toInt()),
                dstSize = IntSize(drawScope.size.width.toInt(), drawScope.size.height.toInt()),
            )
        }
        // Darken the cells of the 32x32 grid inside the bounds that the mask leaves unset
        for (row in 0 until 32) {
            for (col in 0 until 32) {
                val x: Float = col.toFloat()
                val cells = 32f
                // Each cell is tested by its centre. For example, column 8 has centre 8.5 / 32 =
                // 0.265625.
                val centerX: Float = (x + 0.5f) / cells
                val y: Float = row.toFloat()
                val centerY: Float = (0.5f + y) / cells
                // A cell is dimmed only when its centre lies in [left, right) x [top, bottom) and
                // its mask bit is unset. A cell cut by the border is kept or skipped whole, so its
                // rectangle can reach past the canvas edge.
                if (!(centerX < left) && !(centerX >= right) && !(centerY < top) && !(centerY >= bottom) && !mask.isSet(col, row)) {
                    val width: Float = right - left
                    // Cell edges map into canvas fractions. With left 0.25 and width 0.5, column 8
                    // runs from (0.25 - 0.25) / 0.5 = 0 to (9/32 - 0.25) / 0.5 = 0.0625 of the
                    // canvas width.
                    val cellLeft: Float = (x / cells - left) / width
                    val height: Float = bottom - top
                    val cellTop: Float = (y / cells - top) / height
                    drawScope.drawRect(
                        color = Color(0x99000000),
                        topLeft = Offset(drawScope.size.width * cellLeft, drawScope.size.height * cellTop),
                        size = Size(
                            drawScope.size.width * (((x + 1f) / cells - left) / width - cellLeft),
                            drawScope.size.height * (((y + 1f) / cells - top) / height - cellTop),
                        ),
                    )
                }
            }
        }
        // Stored shapes are mapped from image fractions into canvas fractions before drawing, and
        // each keeps its own solid flag.
        for (shape in (solutionState.value as DetectionSettings).lightFilter) {
            val piecePoints: List<Pair<Float, Float>> = shape.points.map { point ->
                Pair((point.first - left) / (right - left), (point.second - top) / (bottom - top))
            }
            drawShape(drawScope, piecePoints, shape.solid, false)
        }
        // The current path is passed as stored, without the bounds mapping applied to the shapes
        // above. Its fill comes from fillState rather than from a shape.
        if (!(pathState.value as List<*>).isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            drawShape(drawScope, pathState.value as List<Pair<Float, Float>>, isSolid(fillState), true)
        }
        // The drag ends are canvas pixel offsets used directly. The rectangle needs "dik" mode and
        // both ends to be set.
        val startOffset: Offset? = startColorState.value as Offset?
        val endOffset: Offset? = endColorState.value as Offset?
        if (modeState.value as String? == "dik" && startOffset != null && endOffset != null) {
            val lockedColor: Color = if (isSolid(fillState)) HighlightColor else BaseColor
            // min and abs normalise a drag in any direction. For example, start (200, 50) and end
            // (100, 150) give topLeft (100, 50) and size (100, 100).
            val topLeft = Offset(min(startOffset.x, endOffset.x), min(startOffset.y, endOffset.y))
            val rectSize = Size(abs(endOffset.x - startOffset.x), abs(endOffset.y - startOffset.y))
            drawScope.drawRect(color = lockedColor.copy(alpha = 0.25f), topLeft = topLeft, size = rectSize)
            // The outline is solid when fillState is true. Otherwise it is dashed, 18 px on and 10
            // px off.
            drawScope.drawRect(
                color = lockedColor,
                topLeft = topLeft,
                size = rectSize,
                style = Stroke(
                    width = 4f,
                    pathEffect = if (fillState.value as Boolean) null else DashPathEffect(floatArrayOf(18f, 10f), 0f).asComposePathEffect(),
                ),
            )
        }
        if (modeState.value as String? == "izgara") {
            // Fill the quarters of the 4x4 grid whose bit is set for the current piece
            for (cell in 0 until 16) {
                // The bit mask is read from sensitivity at index pieceCountState - 1, so the count
                // must be between 1 and the list size. Bit n marks column n % 4 and row n / 4. For
                // example, 33 sets bits 0 and 5, filling cells (0,0) and (1,1).
                val cellBits: Int = ((solutionState.value as DetectionSettings).sensitivity[pieceCountState.intValue - 1] as Number).toInt()
                if ((cellBits and (1 shl cell)) != 0) {
                    val filled: Color = BaseColor.copy(alpha = 0.45f)
                    val cellX: Float = (cell % 4).toFloat()
                    val scaledX: Float = drawScope.size.width * cellX
                    val divisions = 4f
                    val cellY: Float = (cell / 4).toFloat()
                    drawScope.drawRect(
                        color = filled,
                        topLeft = Offset(scaledX / divisions, drawScope.size.height * cellY / divisions),
                        size = Size(drawScope.size.width / divisions, drawScope.size.height / divisions),
                    )
                }
            }
            // Three vertical and three horizontal lines at quarter positions split the canvas into
            // the 4x4 cells.
            for (line in 1 until 4) {
                val lineColor = Color(0x99FFFFFF)
                val width: Float = drawScope.size.width
                val position: Float = line.toFloat()
                val divisions = 4f
                drawScope.drawLine(
                    color = lineColor,
                    start = Offset(width * position / divisions, 0f),
                    end = Offset(drawScope.size.width * position / divisions, drawScope.size.height),
                    strokeWidth = 2f,
                )
                drawScope.drawLine(
                    color = Color(0x99FFFFFF),
                    start = Offset(0f, drawScope.size.height * position / divisions),
                    end = Offset(drawScope.size.width, drawScope.size.height * position / divisions),
                    strokeWidth = 2f,
                )
            }
        }
    }
}
