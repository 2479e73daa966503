/*
 * Draws stored path data through GlyphPainter at the left edge of position, vertically centred on
 * the rect, in the given color.
 */
package app.dashboard

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope

class CameraSettings3(
    val position: Rect,
    val size: Float,
    val color: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The top edge is the centre y minus half of size, and size / 24 is passed as the scale,
        // so a size of 48 gives a scale of 2.
        GlyphPainter.drawGlyph(
            drawScope,
            "M5 3h9a1 1 0 0 1 1 1v8h1a2 2 0 0 1 2 2v3a1 1 0 0 0 2 0V9l-2-2 1.4-1.4L22 8.2V17a3 3 0 0 1-6 0v-3h-1v7H4V4a1 1 0 0 1 1-1zm1 2v5h7V5z",
            position.left,
            position.center.y - (size / 2F),
            size / 24F,
            color,
        )
    }
}
