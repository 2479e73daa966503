/*
 * Draws an ImageBitmap scaled uniformly so it covers the whole canvas, centred on it. It is a
 * function of DrawScope used as a draw callback. It takes the larger of the two axis scales,
 * centres the scaled rectangle, and draws the full source image into it. On the overflowing axis
 * the offset goes negative, so the excess hangs off both edges equally. Alpha is reduced when the
 * theme is not dark.
 */
package app.dial

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class CropImageDrawer(
    val canvasSize: WindowPart,
    val image: ImageBitmap,
    val imageAlpha: Float,
    val dimens: GaugeRenderer
) : Function1<DrawScope, Unit> {
    override fun invoke(dn: DrawScope) {
        // Scale so the image covers the whole canvas; the overflow is cropped
        val canvasWidth = this.canvasSize.width
        val imageWidth = this.image.width
        val scaleWidth = canvasWidth / imageWidth
        val scaleHeight =
            this.canvasSize.height / this.image.height
        // Worked example: a 400x300 canvas and a 200x200 image give scaleWidth 2 and scaleHeight
        // 1.5. The scale is 2, so the image is drawn at 400x400.
        val scale = maxOf(scaleWidth, scaleHeight)

        val scaledWidth = this.image.width * scale
        val scaledHeight = this.image.height * scale

        val srcSize = IntSize(this.image.width, this.image.height)

        // In the example, dstX is 0 and dstY is (300 - 400) / 2 = -50, so 50 px falls outside at
        // the top and 50 px at the bottom.
        val dstX = ((this.canvasSize.width - scaledWidth) / 2f)
        val dstY = ((this.canvasSize.height - scaledHeight) / 2f)
        val dstOffset = IntOffset(
            dstX.roundToInt(),
            dstY.roundToInt()
        )

        val dstSize = IntSize(
            scaledWidth.roundToInt(),
            scaledHeight.roundToInt()
        )

        // A dark theme keeps imageAlpha unchanged. Otherwise it is multiplied by 0.85, so
        // imageAlpha 0.8 is drawn at 0.68.
        val theme = if(this.dimens?.darkTheme == true) 1.0f else 0.85f

        dn.drawImage(
            image = this.image,
            srcOffset = IntOffset.Zero,
            srcSize = srcSize,
            dstOffset = dstOffset,
            dstSize = dstSize,
            alpha = this.imageAlpha * theme
        )
    }
}
