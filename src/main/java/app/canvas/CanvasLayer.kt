package app.canvas

import android.graphics.Canvas
import androidx.media3.effect.CanvasOverlay

/** media3's CanvasOverlay under the app's names: draw is onDraw, with the frame time in µs. */
abstract class CanvasLayer(useInputFrameSize: Boolean) : CanvasOverlay(useInputFrameSize) {
    abstract fun draw(canvas: Canvas, currentTime: Long)

    override fun onDraw(canvas: Canvas, presentationTimeUs: Long) = draw(canvas, presentationTimeUs)
}
