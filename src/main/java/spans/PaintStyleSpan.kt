/*
 * Applies a Compose DrawStyle to the TextPaint each time the span updates its appearance. Fill
 * sets the fill style. A Stroke sets the stroke style and copies width, miter, join, cap and path
 * effect onto the paint.
 */
package spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle
import app.paint.factory.ColorFactory

/** Boyama stiline uygun karakter-stil boyama. */
class PaintStyleSpan(private val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
  override fun updateDrawState(paint: TextPaint?) {
    // A null paint leaves nothing to change.
    paint ?: return
    // DrawStyle values other than Fill or Stroke leave the paint untouched.
    when (style) {
      Fill -> paint.style = Paint.Style.FILL
      is StrokeStyle -> {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = style.width
        paint.strokeMiter = style.miter
        paint.strokeJoin =
          when {
            // Join indices 0, 1 and 2 map to MITER, ROUND and BEVEL; any other value falls back to
            // MITER.
            ColorFactory.isJoin(style.join, 0) -> Paint.Join.MITER
            ColorFactory.isJoin(style.join, 1) -> Paint.Join.ROUND
            ColorFactory.isJoin(style.join, 2) -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
          }
        paint.strokeCap =
          when {
            // Cap indices 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other value falls back to
            // BUTT.
            ColorFactory.isCap(style.cap, 0) -> Paint.Cap.BUTT
            ColorFactory.isCap(style.cap, 1) -> Paint.Cap.ROUND
            ColorFactory.isCap(style.cap, 2) -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
          }
        // A null path effect clears any effect left on the paint.
        paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
      }
    }
  }
}
