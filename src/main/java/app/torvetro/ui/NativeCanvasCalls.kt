package app.torvetro.ui

import android.graphics.RectF
import org.jetbrains.skia.PaintMode
import org.jetbrains.skia.RRect
import org.jetbrains.skia.Rect

/*
 * OptionRenderer draws its shadows on Compose's nativeCanvas with android.graphics paints and paths. On the desktop
 * build that canvas is Skia's, so these hand the shapes on to it: the paint's colour, style and stroke width carry
 * over; a platform mask filter (blur) cannot be read back, so shapes are drawn sharp (as d0.c_2 does); a clip path
 * clips to its bounds.
 */

fun org.jetbrains.skia.Canvas.drawRoundRect(
    left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: android.graphics.Paint,
) {
    val skiaPaint = org.jetbrains.skia.Paint().apply {
        color = paint.color
        isAntiAlias = paint.isAntiAlias
        if (paint.style == android.graphics.Paint.Style.STROKE) {
            mode = PaintMode.STROKE
            strokeWidth = paint.strokeWidth
        }
    }
    drawRRect(RRect.makeLTRB(left, top, right, bottom, rx, ry), skiaPaint)
}

fun org.jetbrains.skia.Canvas.clipPath(path: android.graphics.Path) {
    val bounds = RectF()
    @Suppress("DEPRECATION")
    path.computeBounds(bounds, true)
    clipRect(Rect.makeLTRB(bounds.left, bounds.top, bounds.right, bounds.bottom))
}
