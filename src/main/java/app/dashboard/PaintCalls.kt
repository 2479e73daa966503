@file:JvmName("PaintCalls")

package app.dashboard

import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle

/**
 * Compose Paint's style setter as the Java callers (GaugeBuffers) call it: [style] 1 strokes, any other
 * value fills ([PaintingStyle.Stroke] / [PaintingStyle.Fill]); the library's own setter has a value-class
 * name that Java cannot call.
 */
fun setStyle(paint: Paint, style: Int) {
    paint.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
}
