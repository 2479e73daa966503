/*
 * Returns a DrawScope lambda that fills a rounded pill over the whole given size, with a corner
 * radius of half its height, and can draw concentric circles first. For example, Size(40, 20)
 * gives the rect (0,0)-(40,20) and a corner radius of 10.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.units.scaledIntPx
import app.units.scaledPx
import app.util.afterMainLoop

/** Verilen boyutta alt kenara hizali, yuvarlak uclu bir hap cizer; istenirse altina halka efekti ekler. */
internal fun warmedCanvasDrawer(color: Color, showCircle: Boolean): DrawScope.(Size) -> Unit = { y ->
    val bounds = Rect(Offset.Zero, y)
    val halfWidth = y.width / 2f
    val stemRect = Rect(
        bounds.center.x - halfWidth, bounds.bottom - y.height,
        bounds.center.x + halfWidth, bounds.bottom,
    )
    val timeoutCircle = y.height / 2f
    if (showCircle) {
        val cracked = afterMainLoop(color, 0.7f, color)
        // This runs before drawRoundRect, so the pill paints over the circles. The circles get the
        // same rect and half-height radius as the pill.
        drawConcentricCircles(
            stemRect, timeoutCircle, cracked,
            scaledPx(6, 1.5f, this), scaledIntPx(2, 1.5f, this),
        )
    }
    drawRoundRect(color = color, topLeft = stemRect.topLeft,
        size = stemRect.size,
        cornerRadius = CornerRadius(timeoutCircle, timeoutCircle))
}
