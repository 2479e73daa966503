/*
 * Draws an image into a DrawScope at the given alpha. It is clipped to a full-height horizontal
 * band, shifted by offsetX, and zoomed about the point at half the image width and half the canvas
 * height.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform

internal class DrawArcFunction(
    private val clipLeft: Float,
    private val clipRight: Float,
    private val offsetX: Float,
    private val zoom: Float,
    private val imageWidth: Float,
    private val image: ImageBitmap,
    private val alpha: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // Görseli yatayda [clipLeft, clipRight] aralığına kırpar, kaydırıp ortasından ölçekleyerek çizer.
            clipRect(left = clipLeft, top = 0.0f, right = clipRight, bottom = size.height) {
                // The clip uses canvas coordinates. The scale pivot lies in the translated space,
                // so offsetX 10 with imageWidth 100 puts the pivot at canvas x 60.
                withTransform({
                    translate(offsetX, 0.0f)
                    scale(zoom, zoom, Offset(imageWidth / 2, size.height / 2))
                }) {
                    drawImage(image, alpha = alpha)
                }
            }
        }
    }
}
