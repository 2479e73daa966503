/*
 * Draws the same path data as CameraSettings3 at an explicit x and centre y, switching to
 * ThemeColors.highlight when highlighted is set.
 */
package app.dashboard

import androidx.compose.ui.graphics.drawscope.DrawScope

class ValueTextLambda(
    val x: Float,
    val centerY: Float,
    val size: Float,
    val highlighted: Boolean,
    val color: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The top edge is centerY minus half of size, and size / 24 is the scale, so a size of 36
        // gives 1.5.
        GlyphPainter.drawGlyph(
            drawScope,
            "M5 3h9a1 1 0 0 1 1 1v8h1a2 2 0 0 1 2 2v3a1 1 0 0 0 2 0V9l-2-2 1.4-1.4L22 8.2V17a3 3 0 0 1-6 0v-3h-1v7H4V4a1 1 0 0 1 1-1zm1 2v5h7V5z",
            this.x,
            this.centerY - (this.size / 2F),
            this.size / 24F,
            if (highlighted) ThemeColors.highlight else color,
        )
    }
}
