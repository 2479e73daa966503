// Stand-in: Compose's Android-only `Canvas(android.graphics.Canvas)` (AndroidCanvas.android.kt), which
// desktop Compose does not have. The returned Compose canvas hands every call on to the Android
// canvas: paints carry colour, alpha, style, stroke width/cap/join/miter and anti-aliasing (a Skia
// shader, colour filter or path effect of desktop Compose cannot be carried over); paths are copied
// segment by segment; images go through asAndroidBitmap.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** A Compose [Canvas] that draws into the Android canvas [c]. */
fun Canvas(c: android.graphics.Canvas): Canvas = AndroidCanvasAdapter(c)

private class AndroidCanvasAdapter(private val target: android.graphics.Canvas) : Canvas {
    override fun save() {
        target.save()
    }

    override fun restore() {
        target.restore()
    }

    override fun saveLayer(bounds: Rect, paint: Paint) {
        target.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.toAndroid())
    }

    override fun translate(dx: Float, dy: Float) {
        target.translate(dx, dy)
    }

    override fun scale(sx: Float, sy: Float) {
        target.scale(sx, sy)
    }

    override fun rotate(degrees: Float) {
        target.rotate(degrees)
    }

    override fun skew(sx: Float, sy: Float) {
        target.skew(sx, sy)
    }

    override fun concat(matrix: Matrix) {
        // Compose keeps a 4x4 column-major matrix; the Android canvas takes the 2D affine 3x3 part.
        val v = matrix.values
        val m = android.graphics.Matrix()
        m.setValues(floatArrayOf(v[0], v[4], v[12], v[1], v[5], v[13], v[3], v[7], v[15]))
        target.concat(m)
    }

    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        if (clipOp == ClipOp.Difference) {
            target.clipOutRect(left, top, right, bottom)
        } else {
            target.clipRect(left, top, right, bottom)
        }
    }

    override fun clipPath(path: Path, clipOp: ClipOp) {
        val p = path.toAndroid()
        if (clipOp == ClipOp.Difference) target.clipOutPath(p) else target.clipPath(p)
    }

    override fun drawLine(p1: Offset, p2: Offset, paint: Paint) {
        target.drawLine(p1.x, p1.y, p2.x, p2.y, paint.toAndroid())
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        target.drawRect(left, top, right, bottom, paint.toAndroid())
    }

    override fun drawRoundRect(
        left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint,
    ) {
        target.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.toAndroid())
    }

    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        target.drawOval(left, top, right, bottom, paint.toAndroid())
    }

    override fun drawCircle(center: Offset, radius: Float, paint: Paint) {
        target.drawCircle(center.x, center.y, radius, paint.toAndroid())
    }

    override fun drawArc(
        left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float,
        useCenter: Boolean, paint: Paint,
    ) {
        target.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint.toAndroid())
    }

    override fun drawPath(path: Path, paint: Paint) {
        target.drawPath(path.toAndroid(), paint.toAndroid())
    }

    override fun drawImage(image: ImageBitmap, topLeftOffset: Offset, paint: Paint) {
        target.drawBitmap(image.asAndroidBitmap(), topLeftOffset.x, topLeftOffset.y, paint.toAndroid())
    }

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: androidx.compose.ui.unit.IntOffset,
        srcSize: androidx.compose.ui.unit.IntSize,
        dstOffset: androidx.compose.ui.unit.IntOffset,
        dstSize: androidx.compose.ui.unit.IntSize,
        paint: Paint,
    ) {
        target.drawBitmap(
            image.asAndroidBitmap(),
            android.graphics.Rect(srcOffset.x, srcOffset.y, srcOffset.x + srcSize.width, srcOffset.y + srcSize.height),
            android.graphics.Rect(dstOffset.x, dstOffset.y, dstOffset.x + dstSize.width, dstOffset.y + dstSize.height),
            paint.toAndroid(),
        )
    }

    override fun drawPoints(pointMode: PointMode, points: List<Offset>, paint: Paint) {
        val raw = FloatArray(points.size * 2)
        points.forEachIndexed { i, p ->
            raw[i * 2] = p.x
            raw[i * 2 + 1] = p.y
        }
        drawRawPoints(pointMode, raw, paint)
    }

    override fun drawRawPoints(pointMode: PointMode, points: FloatArray, paint: Paint) {
        val p = paint.toAndroid()
        when (pointMode) {
            PointMode.Lines -> target.drawLines(points, p)
            PointMode.Polygon -> {
                // Each point joined to the next.
                var i = 0
                while (i + 3 < points.size) {
                    target.drawLine(points[i], points[i + 1], points[i + 2], points[i + 3], p)
                    i += 2
                }
            }
            else -> target.drawPoints(points, p)
        }
    }

    override fun drawVertices(vertices: Vertices, blendMode: BlendMode, paint: Paint) {
        val positions = vertices.positions
        val mode = when (vertices.vertexMode) {
            VertexMode.TriangleStrip -> android.graphics.Canvas.VertexMode.TRIANGLE_STRIP
            VertexMode.TriangleFan -> android.graphics.Canvas.VertexMode.TRIANGLE_FAN
            else -> android.graphics.Canvas.VertexMode.TRIANGLES
        }
        val colors = vertices.colors.takeIf { it.isNotEmpty() }
        val indices = vertices.indices.takeIf { it.isNotEmpty() }
        target.drawVertices(
            mode, positions.size, positions, 0, null, 0,
            colors, 0, indices, 0, indices?.size ?: 0, paint.toAndroid(),
        )
    }

    override fun enableZ() {}

    override fun disableZ() {}
}

private fun Paint.toAndroid(): android.graphics.Paint = android.graphics.Paint().also { p ->
    p.color = color.toArgb()
    p.alpha = (alpha * 255f + 0.5f).toInt().coerceIn(0, 255)
    p.isAntiAlias = isAntiAlias
    p.style = if (style == PaintingStyle.Stroke) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
    p.strokeWidth = strokeWidth
    p.strokeMiter = strokeMiterLimit
    p.strokeCap = when (strokeCap) {
        StrokeCap.Round -> android.graphics.Paint.Cap.ROUND
        StrokeCap.Square -> android.graphics.Paint.Cap.SQUARE
        else -> android.graphics.Paint.Cap.BUTT
    }
    p.strokeJoin = when (strokeJoin) {
        StrokeJoin.Round -> android.graphics.Paint.Join.ROUND
        StrokeJoin.Bevel -> android.graphics.Paint.Join.BEVEL
        else -> android.graphics.Paint.Join.MITER
    }
}

private fun Path.toAndroid(): android.graphics.Path {
    val out = android.graphics.Path()
    out.fillType = if (fillType == PathFillType.EvenOdd) android.graphics.Path.FillType.EVEN_ODD else android.graphics.Path.FillType.WINDING
    // Conics come back as quadratics from the iterator's default conic evaluation.
    for (segment in this) {
        val pt = segment.points
        when (segment.type) {
            PathSegment.Type.Move -> out.moveTo(pt[0], pt[1])
            PathSegment.Type.Line -> out.lineTo(pt[2], pt[3])
            PathSegment.Type.Quadratic -> out.quadTo(pt[2], pt[3], pt[4], pt[5])
            PathSegment.Type.Conic -> out.quadTo(pt[2], pt[3], pt[4], pt[5])
            PathSegment.Type.Cubic -> out.cubicTo(pt[2], pt[3], pt[4], pt[5], pt[6], pt[7])
            PathSegment.Type.Close -> out.close()
            PathSegment.Type.Done -> {}
        }
    }
    return out
}
