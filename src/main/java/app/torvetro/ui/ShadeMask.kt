package app.torvetro.ui

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.geometry.Offset
import java.nio.ByteBuffer
import kotlin.math.ceil
import kotlin.math.floor

/** A coverage mask over the pixel rectangle left/top/width/height of a picture; [alpha] is 0..1 per pixel, row by row. */
class ShadeMask(val left: Int, val top: Int, val width: Int, val height: Int, val alpha: FloatArray)

/** The glass of a geometry frame (side windows, then windscreen and rear glass), as closed outlines in box units. */
fun collectHistory(frame: PathStore): List<List<Offset>> =
    (frame.windows.values + frame.frontRearGlass.values).filter { it.size >= 3 }

/**
 * Fills [shapes] (box units, mapped to pixels by [toPixel]) into a mask of a [pictureWidth] x [pictureHeight]
 * picture, with edges softened over [feather] pixels. Null when nothing of the shapes falls on the picture.
 */
fun rasterizeShapes(shapes: List<List<Offset>>, toPixel: (Offset) -> Offset, feather: Float, pictureWidth: Int, pictureHeight: Int): ShadeMask? {
    if (shapes.isEmpty()) return null
    val path = Path().apply { fillType = Path.FillType.WINDING }
    var minX = Float.MAX_VALUE
    var minY = Float.MAX_VALUE
    var maxX = -Float.MAX_VALUE
    var maxY = -Float.MAX_VALUE
    for (shape in shapes) {
        shape.forEachIndexed { i, point ->
            val p = toPixel(point)
            if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y)
            minX = minOf(minX, p.x); minY = minOf(minY, p.y)
            maxX = maxOf(maxX, p.x); maxY = maxOf(maxY, p.y)
        }
        path.close()
    }
    val left = floor(minX - feather).toInt().coerceIn(0, pictureWidth)
    val top = floor(minY - feather).toInt().coerceIn(0, pictureHeight)
    val right = ceil(maxX + feather).toInt().coerceIn(left, pictureWidth)
    val bottom = ceil(maxY + feather).toInt().coerceIn(top, pictureHeight)
    val width = right - left
    val height = bottom - top
    if (width <= 0 || height <= 0) return null
    val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        if (feather > 0f) maskFilter = BlurMaskFilter(feather, BlurMaskFilter.Blur.NORMAL)
    }
    Canvas(mask).apply {
        translate(-left.toFloat(), -top.toFloat())
        drawPath(path, paint)
    }
    val rowBytes = mask.rowBytes
    val bytes = ByteBuffer.allocate(rowBytes * height)
    mask.copyPixelsToBuffer(bytes)
    mask.recycle()
    val alpha = FloatArray(width * height)
    for (row in 0 until height) {
        for (col in 0 until width) {
            alpha[row * width + col] = (bytes.get(row * rowBytes + col).toInt() and 0xFF) / 255f
        }
    }
    return ShadeMask(left, top, width, height, alpha)
}
