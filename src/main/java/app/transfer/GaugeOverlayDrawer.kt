/*
 * Builds the list of shapes for a live info strip and an optional gauge card each frame, then
 * repaints the canvas only when that list differs from the previous frame's. Readings come from
 * the session's dataset (holder), its recording queue and settings, and are turned into text by
 * the session's formatter. The strip is a rounded box with one line of text; its size follows the
 * canvas width and its position follows the alignment settings. In "gosterge" style the card's
 * shapes are appended by OverlayRenderer into the same list. A single switch over shape types then
 * draws boxes, text, polygons, lines, circles and arcs.
 */
package app.transfer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import app.canvas.CanvasLayer
import app.gauge.GaugeUtils
import app.transfer.OverlayPainter as CaptureSession

/**
 * Grafik üzerindeki canlı bilgi şeridini çizen katman. Çizim öğeleri bir önceki
 * kareyle aynıysa yeniden çizmez.
 */
internal class GaugeOverlayDrawer(private val state: CaptureSession) : CanvasLayer(true) {

    /**
     * Shapes drawn for the previous frame. It is null at first, so the first frame always draws,
     * even if its list is empty.
     */
    private var lastItems: List<Shape>? = null

    override fun draw(canvas: Canvas, currentTime: Long) {
        val currentTimeSec = (currentTime / 1000).toDouble()
        val w = canvas.width.toFloat()
        val h = canvas.height.toFloat()
        // The same TypefacePaints instance measures the strip text here and creates the text
        // paints below, so measured and drawn widths use the same font setup.
        val p = TypefacePaints.getInstance()
        val boxColor = OverlayRenderer.SHADOW_BLACK
        // A canvas with zero or negative size yields an empty list. If the last frame had shapes,
        // this clears the canvas.
        val items: List<Shape> = if (w <= 0f || h <= 0f) emptyList() else buildList {
            val settings = state.settings
            val dataset = state.holder
            val recording = state.queue
            val labelFormatter = state.formatter

            // Negative times are clamped to zero before being added to the start time.
            val timeSinceStart = maxOf(0L, currentTimeSec.toLong())
            var resolvedText: List<Any>

            if (dataset != null) {
                resolvedText = buildList {
                    // A negative index from findIndex means there is no point for this time, so
                    // point is null and readings that depend on it are skipped.
                    val point = dataset.findIndex(currentTimeSec).takeIf { it >= 0 }?.let { dataset.points[it] }
                    // When the dataset has no timestamp of its own, the recording's since value is
                    // used as the start.
                    val timeInfo = dataset.timestamp ?: recording.since

                    if (settings.showTimestamp) add(TimestampReading(timeInfo + timeSinceStart))

                    // In "gosterge" style speed and battery are left out of the text line. The
                    // card below receives the interpolated speed and the point's c value instead.
                    if (settings.style != "gosterge") {
                        if (settings.showSpeed) point?.b?.let { add(SpeedReading(it)) }
                        if (settings.showBattery) point?.c?.let { add(BatteryReading(it)) }
                    }

                    // Location is added only when both e and f are present on the point.
                    if (settings.showLocation && point?.e != null && point.f != null) add(LocationReading(point.e, point.f))
                    if (settings.showCamera) recording.lastStatus?.let { add(CameraDirection(it)) }
                }
            } else {
                // Veri yoksa başlangıç saatini kayıt bilgisinden hesapla.
                resolvedText = if (settings.showTimestamp) {
                    listOf(TimestampReading(recording.since + timeSinceStart))
                } else {
                    emptyList()
                }
            }

            // Okumaları " · " ile birleştirerek tek satırlık metni oluştur.
            val rendered = resolvedText.joinToString(" · ") { labelFormatter(it) }
            // With no readings the box and text are skipped, but the gauge card can still be added
            // below.
            if (rendered.isNotEmpty()) {
                // Sizes scale with a 400-unit reference width. Example: w = 800 gives scale 2, so
                // "buyuk" text is 28, pad is 16 and the gap is 6.
                val scale = w / 400f
                val fontSize = (when (settings.size) {
                    "kucuk" -> 9f
                    "buyuk" -> 14f
                    else -> 11f
                }) * scale
                val pad = 8f * scale
                val gapScaled = 3f * scale
                var textWidth = p.measureTextWidth(fontSize, 0f, 500, rendered)
                // The pad is taken off four times, leaving twice the box's own padding as margin.
                // Example: w = 800 and pad = 16 give 736.
                val availableWidth = w - 2f * pad - 2f * pad

                var scaledPadding = fontSize // use as scaled font size initially
                if (textWidth > availableWidth && textWidth > 0f) {
                    // Text that is too wide shrinks the font in proportion. Example: width 920
                    // against 736 available gives 28 × 0.8 = 22.4, and the width is capped at 736.
                    scaledPadding = fontSize * (availableWidth / textWidth)
                    textWidth = availableWidth
                }

                val boxWidth: Float = textWidth + 2f * pad
                val scaledFontSize: Float = 1.3f * scaledPadding
                val strW: Float = 2f * gapScaled
                // Height is 1.3 times the font size plus two gaps. Example: 22.4 × 1.3 + 12 ≈
                // 41.1.
                val boxHeight: Float = scaledFontSize + strW
                val r: Float = 6f * scale

                val horizontalAlign = settings.horizontal

                val boxLeft: Float = when {
                    horizontalAlign == "orta" -> {
                        // "orta" centres the box horizontally, "sag" keeps a pad-wide margin on
                        // the right, and any other value puts it pad from the left.
                        val half = w - boxWidth
                        val inner: Float = half / 2f
                        inner
                    }
                    horizontalAlign == "sag" -> {
                        (w - pad) - boxWidth
                    }
                    else -> {
                        pad
                    }
                }

                val verticalAlign = settings.vertical
                // "orta" centres the box vertically, "alt" keeps a pad-wide margin at the bottom,
                // and any other value puts it pad from the top.
                val boxTop: Float = when (verticalAlign) {
                    "orta" -> {
                        val verticalMiddle = (h - boxHeight) / 2f
                        verticalMiddle
                    }

                    "alt" -> (h - pad) - boxHeight
                    else -> pad
                }

                val rectRightEdge: Float = boxLeft + boxWidth
                val rectBottomEdge: Float = boxTop + boxHeight
                add(Box2(boxLeft, boxTop, rectRightEdge, rectBottomEdge, r, boxColor))

                // The text is left-aligned one pad inside the box, centred on the box's vertical
                // middle, and uses the possibly reduced font size. Its colour -1 is opaque white
                // as an ARGB int.
                add(TextItem(text = rendered, x = boxLeft + pad, midY = boxTop + boxHeight / 2f, size = scaledPadding, thickness = 500, color = -1, alignment = Alignment.SOL))
            }

            // Gösterge modu: en az bir gösterge açıksa bilgi kartını ekle.
            if (dataset != null && settings.style == "gosterge") {
                // The card is added if at least one of these eight gauges is on.
                val showInfoCard = listOf(settings.showSpeed, settings.showBattery, settings.showBrake, settings.showSignal, settings.showSteering, settings.showSeatbelt, settings.showHeadlights, settings.showGear).any { it }
                if (showInfoCard) {
                    val pointIndex = dataset.findIndex(currentTimeSec)
                    val exactPoint = pointIndex.takeIf { it >= 0 }?.let { dataset.points[it] }
                    // Hız serisini [currentTimeSec]'te hesapla.
                    val interpolatedSpeed: Double? = pointIndex.takeIf { it >= 0 }?.let { dataset.points[pointIndex].b }?.let { speedVal ->
                        val j = pointIndex + 1
                        // Linear interpolation between the current point and the next one.
                        // Example: speeds 40 at t0 = 10 and 60 at tn = 12, with time 11, give 50.
                        // The current speed is used as is when there is no next point, the next
                        // speed is null, or times do not increase.
                        dataset.points.getOrNull(j)?.let { next ->
                            val nextSpeed = next.b
                            if (nextSpeed == null) {
                                speedVal
                            } else {
                                val t0 = dataset.points[pointIndex].a
                                val tn = next.a
                                if (tn <= t0) {
                                    speedVal
                                } else {
                                    // The fraction is clamped, so times outside the two points
                                    // never extrapolate.
                                    val fraction = ((currentTimeSec - t0) / (tn - t0)).coerceIn(0.0, 1.0)
                                    speedVal + (nextSpeed - speedVal) * fraction
                                }
                            }
                        } ?: speedVal
                    }
                    // Ölçüm serilerini o andaki zamana göre ara değerle.
                    val speedHistory = dataset.speedHistoryMetrics
                    // Each metric is null when its history is missing. Min, max, last and both
                    // temperatures are passed as Int through toInt(), while the two averages stay
                    // Double.
                    val boothAverageSpeed = speedHistory?.let { GaugeUtils.interpolate(it.avgValues, it.window, currentTimeSec, true) }
                    val minValue: Int? = speedHistory?.let { GaugeUtils.interpolate(it.minValues, it.window, currentTimeSec, false) }?.toInt()
                    val averageValues: Double? = speedHistory?.let { GaugeUtils.interpolate(it.secondaryAvgValues, it.window, currentTimeSec, true) }
                    val maxValue = speedHistory?.let { GaugeUtils.interpolate(it.maxValues, it.window, currentTimeSec, false) }?.toInt()
                    val lastValue = speedHistory?.let { GaugeUtils.interpolate(it.lastValues, it.window, currentTimeSec, false) }?.toInt()
                    val tempPrimary = dataset.tempHistoryMetrics?.let { GaugeUtils.interpolate(it.primary, it.range, currentTimeSec, false) }?.toInt()
                    val tempSecondary = dataset.tempHistoryMetrics?.let { GaugeUtils.interpolate(it.secondary, it.range, currentTimeSec, false) }?.toInt()
                    // items = this makes the card append into the list being built. Its shapes
                    // therefore come after the strip's box and text and are painted over them.
                    OverlayRenderer.addInfoCard(state = state, gs = GaugeState(interpolatedSpeed, exactPoint?.d, exactPoint?.c, boothAverageSpeed, minValue, averageValues, maxValue, lastValue, tempPrimary, tempSecondary), currentTimeSec = currentTimeSec, w = w, h = h, p = p, items = this, uiScale = 1f,)
                }
            }
        }
        // Yalnızca ekranda görünür bir şey değiştiyse yeniden çiz.
        if (items == lastItems) return
        // The check relies on List.equals, which compares elements in order with each shape's
        // equals.
        lastItems = items

        // The whole layer is wiped to transparent because every shape is redrawn from scratch.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val repository = TypefacePaints
        // A single Paint is reused. Resetting it for each shape keeps a shader, shadow or stroke
        // from one shape from carrying over to the next.
        val reusablePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in items) {
            reusablePaint.reset()
            reusablePaint.isAntiAlias = true
            when (i) {
                is Box2 -> {
                    val rect2 = RectF(i.left, i.top, i.right, i.bottom)
                    // The fill is skipped only when the colour is 0 and there is no gradient, so a
                    // border can still be drawn alone.
                    if (i.color != 0 || i.altColor != null) {
                        reusablePaint.style = Paint.Style.FILL
                        reusablePaint.color = i.color
                        // The gradient runs vertically from the top edge in color to the bottom
                        // edge in altColor.
                        i.altColor?.let { reusablePaint.shader = LinearGradient(0f, i.top, 0f, i.bottom, i.color, it, Shader.TileMode.CLAMP) }
                        // Shadow radius is halved before being passed to setShadowLayer, with no
                        // horizontal offset. Text and polygons do the same.
                        i.shadow?.let { reusablePaint.setShadowLayer(it.radius / 2f, 0f, it.offsetY, it.color) }
                        canvas.drawRoundRect(rect2, i.radius, i.radius, reusablePaint)
                    }
                    i.border?.takeIf { i.borderWidth > 0f }?.let { strokeColor ->
                        reusablePaint.reset()
                        reusablePaint.isAntiAlias = true
                        reusablePaint.style = Paint.Style.STROKE
                        reusablePaint.color = strokeColor
                        reusablePaint.strokeWidth = i.borderWidth
                        val inset = i.borderWidth / 2f
                        // The stroke rectangle is inset by half the border width, so the whole
                        // stroke stays inside the box edges.
                        canvas.drawRoundRect(RectF(i.left + inset, i.top + inset, i.right - inset, i.bottom - inset), i.radius, i.radius, reusablePaint,)
                    }
                }

                is TextItem -> {
                    val textPaint = repository.createPaint(i.size, i.letterSpacing, i.thickness)
                    textPaint.color = i.color
                    textPaint.textAlign = if (i.alignment == Alignment.ORTA) Paint.Align.CENTER else Paint.Align.LEFT
                    i.shadow?.let { textPaint.setShadowLayer(it.radius / 2f, 0f, it.offsetY, it.color) }
                    val fm = textPaint.fontMetrics
                    // The baseline is moved so the glyphs centre on midY. Example: ascent -10 and
                    // descent 3 give a baseline of midY + 3.5.
                    canvas.drawText(i.text, i.x, i.midY - (fm.ascent + fm.descent) / 2f, textPaint)
                }

                is Polygon -> {
                    // Points are flat x,y pairs, and fewer than six numbers cannot form a closed
                    // shape of three vertices. A trailing odd value is never read by the loop
                    // below.
                    if (i.points.size < 6) continue
                    val path = Path()
                    path.moveTo(i.points[0].toFloat(), i.points[1].toFloat())
                    var index = 2
                    while (index + 1 < i.points.size) {
                        path.lineTo(i.points[index].toFloat(), i.points[index + 1].toFloat())
                        index += 2
                    }
                    path.close()
                    reusablePaint.style = Paint.Style.FILL
                    reusablePaint.color = i.color
                    i.shadow?.let { reusablePaint.setShadowLayer(it.radius / 2f, 0f, it.offsetY, it.color) }
                    canvas.drawPath(path, reusablePaint)
                }

                is Line -> {
                    reusablePaint.style = Paint.Style.STROKE
                    reusablePaint.color = i.color
                    reusablePaint.strokeWidth = i.width
                    reusablePaint.strokeCap = Paint.Cap.ROUND
                    canvas.drawLine(i.x1, i.y1, i.x2, i.y2, reusablePaint)
                }

                is Circle -> {
                    reusablePaint.color = i.color
                    // A positive strokeWidth draws an outline, and zero or less draws a filled
                    // disc.
                    if (i.strokeWidth > 0f) {
                        reusablePaint.style = Paint.Style.STROKE
                        reusablePaint.strokeWidth = i.strokeWidth
                    } else {
                        reusablePaint.style = Paint.Style.FILL
                    }
                    canvas.drawCircle(i.x, i.y, i.radius, reusablePaint)
                }

                is Arc -> {
                    reusablePaint.style = Paint.Style.STROKE
                    reusablePaint.color = i.color
                    reusablePaint.strokeWidth = i.width
                    reusablePaint.strokeCap = Paint.Cap.ROUND
                    // The arc's bounding square comes from its centre and radius. useCenter is
                    // false, so only the curved stroke is drawn, with no wedge to the centre.
                    canvas.drawArc(RectF(i.x - i.radius, i.y - i.radius, i.x + i.radius, i.y + i.radius), i.startAngle, i.sweep, false, reusablePaint,)
                }
            }
        }
    }
}
