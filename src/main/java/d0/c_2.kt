package d0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint

/**
 * AndroidCanvas_androidKt under its shrunk name: b = Canvas.nativeCanvas. The desktop Compose build
 * has no platform canvas under a Compose canvas, so b hands out an android.graphics.Canvas that draws
 * into the Compose one. A platform mask filter (blur) cannot be read back on this build: shapes are
 * drawn in the paint's colour without it.
 */
object c_2 {
    @JvmStatic
    fun b(canvas: Canvas): android.graphics.Canvas = ComposeCanvas(canvas)

    private class ComposeCanvas(private val target: Canvas) : android.graphics.Canvas() {
        override fun drawRoundRect(
            left: Float, top: Float, right: Float, bottom: Float, rx: Float, ry: Float, paint: android.graphics.Paint,
        ) {
            target.drawRoundRect(left, top, right, bottom, rx, ry, Paint().apply { color = Color(paint.color) })
        }
    }
}
