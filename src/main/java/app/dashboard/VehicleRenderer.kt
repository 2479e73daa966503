/*
 * Projects weighted road targets into screen-space configs and paints them as flat figures of
 * cars, trucks, bikes and pedestrians, plus a lane arrow and a row of distance pills.
 * filterTargets projects each target through GaugeGeometry, drops faint, unprojectable or
 * grid-covered ones, moves grid-hit targets near the centre line into a second list, and sorts the
 * rest. drawItems then scales each config's radius by horizontal and distance fade and passes the
 * result to drawVehicle as its opacity. drawVehicle, drawArrow and drawRanking all borrow one Path
 * from ThreadLocalHolder.cache and reset it before each shape, so the path must not be kept across
 * these calls.
 */
package app.dashboard

import app.torvetro.arac.byd.CevreCozucu
import app.hashing.BrushFactory
import colors.HashUtils
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import graphics.ColorFactory
import graphics.ColorValue
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.drawText
import app.torvetro.ui.RoadRenderer
import app.torvetro.ui.TargetWeight
import app.torvetro.ui.TileGrid
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers
import kotlin.math.roundToInt

object VehicleRenderer {

    /**
     * Blue used for the night-mode highlight ring and underline in drawVehicle, and for the main
     * target's frame and chevron in drawRanking.
     */
    val shadowColor = ColorFactory.color(0xFF4C9BFF)
    /**
     * Red used only by drawArrow, for both the fill and the edge line.
     */
    val highlightColor = ColorFactory.color(0xFFFF3A30)
    val excludedTypes = setOf(StringCallback.UFUK, StringCallback.KANAT)

    /**
     * Draws each config in list order, which is the order filterTargets sorted it into. The
     * product of horizontal fade, distance fade and radius becomes drawVehicle's opacity, not its
     * size. Size comes from the config's own strength and alpha. The highlight ring is drawn only
     * in night mode for targets whose ana flag is set.
     */
    fun drawItems(
        drawScope: DrawScope,
        liste: List<TargetConfig>,
        isTrueBlack: Boolean,
        isNightMode: Boolean,
        serbest: ClosedFloatingPointRange<Float>,
        maxDist: Float
    ) {
        // The target's screen position is read from its packed color field.
        for (target in liste) {
            // Horizontal distance outside the free range fades the target out.
            val hOff = if (Offset.xOf(target.color) < serbest.start) serbest.start - Offset.xOf(target.color) else if (Offset.xOf(target.color) > serbest.endInclusive) Offset.xOf(target.color) - serbest.endInclusive else 0f
            // An infinite maxDist turns the distance fade off. Otherwise the fade ramps over 120
            // px below maxDist: a target at y = maxDist + 60 gets 0.5, and anything at or above
            // maxDist gets 0.
            val distFade = if (maxDist.isInfinite()) 1f else ((Offset.yOf(target.color) - maxDist) / 120f).coerceIn(0f, 1f)
            // The fade drops linearly to zero 150 px outside the band. With serbest 100..300 and x
            // = 360, hOff is 60 and the scale is 1 - 60/150 = 0.6.
            val popupScale = (1f - (hOff / 150f)).coerceIn(0f, 1f)
            val finalRadius = popupScale * target.radius * distFade
            // Near-zero results are skipped so that fully faded targets issue no draw calls.
            if (finalRadius > 0.01f) {
                drawVehicle(drawScope, target, finalRadius, isTrueBlack, isNightMode && target.target.ana)
            }
        }
    }

    /**
     * Returns targets to draw normally first, and centre-lane targets that hit the grid second.
     * Projection uses the mirrored lateral offset and the forward distance plus 11.6. Targets are
     * dropped when their yer.arka flag is set, when their weight or fade alpha is at most 0.01, or
     * when computeOffset gives null.
     */
    fun filterTargets(b: GaugeGeometry, list: ArrayList<TargetWeight>, grid: TileGrid?, lift: Float): Pair<List<TargetConfig>, List<TargetConfig>> {
        val visible = ArrayList<TargetConfig>(list.size)
        val centered = ArrayList<TargetConfig>(2)
        outer@ for (weighted in list) {
            val target = weighted.target
            if (target.yer.arka) continue
            val weight = weighted.weight
            if (weight <= 0.01f) continue
            val lateral = -target.x
            // Negative y is clamped to 0 so that targets alongside still project at the 11.6
            // minimum distance.
            val distance = target.y.coerceAtLeast(0f) + 11.6f
            val point = b.computeOffset(lateral, distance) ?: continue
            // Alpha is full up to y = 90 and falls to 0 at y = 120. For example, y = 105 with
            // weight 0.8 gives 0.5 * 0.8 = 0.4.
            val alpha = (((120f - target.y) / 30f).coerceIn(0f, 1f) * weight)
            if (alpha <= 0.01f) continue
            val config = TargetConfig(target, point.packedValue, b.computeRatio(distance), alpha, distance, b.thickness)
            // The vehicle length sets two more sample points along the target: its middle and its
            // far end.
            val length = RoadRenderer.vehicleLength(target.tur)
            if (grid != null) {
                // Samples whose projection fails are left out by listOfNotNull. The front sample
                // is always present.
                val samples = listOfNotNull(Offset(point.packedValue), b.computeOffset(lateral, length / 2f + distance), b.computeOffset(lateral, distance + length))
                if (samples.isNotEmpty()) {
                    for (sample in samples) {
                        val packed = sample.packedValue
                        // A sample counts as covered if it, or the point lift px below it, is
                        // inside the grid. Uncovered samples move on to the next one, and the
                        // first covered sample decides the target's fate.
                        if (!(grid.contains(Offset.xOf(packed), Offset.yOf(packed)) || grid.contains(Offset.xOf(packed), Offset.yOf(packed) + lift))) continue
                        // Targets within 2.6 lateral units of the centre go to the centered list
                        // instead of the visible one.
                        if (Math.abs(target.x) < 2.6f) {
                            centered.add(config)
                            continue@outer
                        } else {
                            // Hidden when both sides of the target lie inside the grid.
                            val halfWidth = getWidthFactor(config.target.tur) * config.strength * config.alpha * 0.3f
                            val center = config.color
                            if (grid.contains(Offset.xOf(center) - halfWidth, Offset.yOf(center)) &&
                                grid.contains(Offset.xOf(center) + halfWidth, Offset.yOf(center))
                            ) continue@outer
                            visible.add(config)
                            continue@outer
                        }
                    }
                }
            }
            // Reached when there is no grid, or when no sample touched it.
            visible.add(config)
        }
        if (visible.size > 1) {
            // Only the visible list is sorted. The centered list keeps input order.
            visible.sortWith(GeometryComparator(0))
        }
        return Pair(visible, centered)
    }

    /**
     * Draws in this order: the optional highlight ring and underline, a flattened ground shadow,
     * then the figure for the target's kind. The alpha parameter only sets colour opacity, while
     * config.strength times config.alpha sets the size. Figures narrower than 2 px are skipped
     * entirely. Shapes are laid out upward from baseY as fractions of width and height: an ARABA
     * with scale 20 is 37 px wide and 29 px tall.
     */
    fun drawVehicle(drawScope: DrawScope, config: TargetConfig, alpha: Float, isTrueBlack: Boolean, highlight: Boolean) {
        val tur = config.target.tur
        val scale = (config.strength * config.alpha)
        val width = getWidthFactor(tur) * scale
        val height = getHeightFactor(tur) * scale
        if (width < 2f) return
        val center = config.color
        val cx = Offset.xOf(center)
        val baseY = Offset.yOf(center)
        // Each colour has a dark variant for true-black mode and a light variant otherwise.
        val bodyColor = ColorFactory.color(if (isTrueBlack) 0xFF707C8A else 0xFFD5DCE4)
        val bodyShade = ColorFactory.color(if (isTrueBlack) 0xFF3A434F else 0xFF8C97A5)
        val glassColor = ColorFactory.color(if (isTrueBlack) 0xFF1C232C else 0xFF26303C)
        val edgeColor = ColorValue.withAlpha((if (isTrueBlack) 0.3f else 0.55f) * alpha, ColorValue.defaultColor)
        val lightColor = ColorValue.withAlpha((if (isTrueBlack) 0.75f else 0.9f) * alpha, ColorFactory.color(0xFFE5484D))
        val tyreColor = ColorValue.withAlpha(alpha, ColorFactory.color(0xFF07090C))
        val bodyStops = arrayOf(Pair(0f, ColorValue(ColorValue.withAlpha(alpha, bodyColor))), Pair(1f, ColorValue(ColorValue.withAlpha(alpha, bodyShade))))
        val roofY = baseY - height
        // The vertical gradient runs from the light body colour at the roof to the shade at the
        // base.
        val bodyBrush = BrushFactory.gradient(bodyStops, roofY, baseY)
        // The shadow and highlight sizes never go below 6 px, so small figures still get a visible
        // base.
        val glowSize = Math.max(1.25f * width, 6f)
        if (highlight) {
            val ringSize = glowSize * 1.5f
            val glowState = drawScope.drawContext
            val savedSize = glowState.size
            // The canvas is saved and its size remembered, because the transform below must not
            // leak into the later shapes.
            glowState.canvas.save()
            try {
                // Squash the ring vertically around the target.
                val transform = glowState.transform
                // A y scale of 0.22 about the centre flattens the radial glow into a thin ellipse
                // around the figure's base.
                transform.scale(1f, 0.22f, Offset(center))
                val pr = arrayOf(Pair(0f, ColorValue(ColorValue.withAlpha(alpha * 0.55f, shadowColor))), Pair(1f, ColorValue(ColorValue.unset)))
                val ringRadius = ringSize / 2f
                val ringBrush = BrushFactory.radialGradient(pr, center, ringRadius)
                drawScope.drawCircle(ringBrush, ringRadius, Offset(config.color))
            } catch (t: Throwable) {
                // Restores the canvas on failure before rethrowing. The normal path restores right
                // after.
                glowState.canvas.restore(); glowState.size = savedSize
                throw t
            }
            glowState.canvas.restore()
            glowState.size = savedSize
            val lineHalf = width * 0.55f
            val lineLift = width * 0.05f
            // The underline sits at least 2 px below baseY and spans 1.1 times the width, with a
            // stroke of at least 1.5 px.
            drawScope.drawLine(ColorValue(ColorValue.withAlpha(alpha * 0.9f, shadowColor)), Offset(ComponentUtils.packFloatPair(cx - lineHalf, Math.max(2f, lineLift) + baseY)), Offset(ComponentUtils.packFloatPair(cx + lineHalf, Math.max(2f, lineLift) + baseY)), Math.max(1.5f, width * 0.035f), StrokeCap.Round)
        }

        val state = drawScope.drawContext
        val savedSize = state.size
        state.canvas.save()
        try {
            // Flattened ground shadow below the vehicle.
            val transform = state.transform
            // A y scale of 0.2 squashes the shadow circle, whose diameter is glowSize, into a
            // ground ellipse.
            transform.scale(1f, 0.2f, Offset(center))
            val pr = arrayOf(Pair(0f, ColorValue(ColorValue.withAlpha((if (isTrueBlack) 0.28f else 0.55f) * alpha, ColorValue.inkColor))), Pair(1f, ColorValue(ColorValue.unset)))
            val shadowRadius = glowSize / 2f
            val bru = BrushFactory.radialGradient(pr, center, shadowRadius)
            drawScope.drawCircle(bru, shadowRadius, Offset(config.color))
        } finally {
            state.canvas.restore(); state.size = savedSize
        }

        // The shared path throws if the cache returns null. It is reset before every outline drawn
        // with it.
        val path = ThreadLocalHolder.cache.get()!! as Path

        when (tur) {
            CevreCozucu.Tur.ARABA -> {
                // Tyres sit on baseY at both outer corners, and the body rectangle spans from
                // 0.62h to 0.10h above the base.
                val tyreWidth = width * 0.15f
                val tyreHeight = height * 0.17f
                val tyreInset = width * 0.47f
                val tyreTop = baseY - tyreHeight
                val tyreCorner = tyreWidth * 0.3f
                drawScope.drawRoundRect(ColorValue(tyreColor), Offset(ComponentUtils.packFloatPair(cx - tyreInset, tyreTop)), Size(tyreWidth, tyreHeight), CornerRadius(tyreCorner, tyreCorner))
                drawScope.drawRoundRect(ColorValue(tyreColor), Offset(ComponentUtils.packFloatPair(cx + tyreInset - tyreWidth, tyreTop)), Size(tyreWidth, tyreHeight), CornerRadius(tyreCorner, tyreCorner))
                val bodyCorner = width * 0.12f
                drawScope.drawRoundRect(bodyBrush, Offset(ComponentUtils.packFloatPair(cx - width / 2f, baseY - 0.62f * height)), Size(width, 0.52f * height), CornerRadius(bodyCorner, bodyCorner))
                val outline = path as Path
                // The cabin trapezoid narrows from the shoulders (0.44w at 0.58h) to the roof
                // (0.31w at full height).
                outline.reset()
                val shoulder = width * 0.44f
                val shoulderY = baseY - 0.58f * height
                outline.moveTo(cx - shoulder, shoulderY)
                val roofHalf = 0.31f * width
                outline.lineTo(cx - roofHalf, roofY)
                outline.lineTo(roofHalf + cx, roofY)
                outline.lineTo(cx + shoulder, shoulderY)
                outline.close()
                drawScope.drawPath(path, bodyBrush)
                outline.reset()
                // The window trapezoid spans from 0.63h to 0.93h, inside the cabin.
                val windowHalf = width * 0.37f
                val windowBottom = baseY - 0.63f * height
                outline.moveTo(cx - windowHalf, windowBottom)
                val windowTopHalf = 0.27f * width
                val windowTop = baseY - 0.93f * height
                outline.lineTo(cx - windowTopHalf, windowTop)
                outline.lineTo(windowTopHalf + cx, windowTop)
                outline.lineTo(cx + windowHalf, windowBottom)
                outline.close()
                drawScope.drawPath(path, ColorValue(ColorValue.withAlpha(0.92f * alpha, glassColor)))
                val roofHalfLine = width * 0.29f
                drawScope.drawLine(ColorValue(edgeColor), Offset(ComponentUtils.packFloatPair(cx - roofHalfLine, roofY)), Offset(ComponentUtils.packFloatPair(cx + roofHalfLine, roofY)), Math.max(1f, width * 0.012f))
                // A thin tail-light bar spans 0.84w. It is overdrawn with thicker segments from
                // 0.42w to 0.3w on each side.
                val lampHalf = width * 0.42f
                val lampLeft = cx - lampHalf
                val lampY = baseY - 0.47f * height
                val lampRight = lampHalf + cx
                drawScope.drawLine(ColorValue(lightColor), Offset(ComponentUtils.packFloatPair(lampLeft, lampY)), Offset(ComponentUtils.packFloatPair(lampRight, lampY)), Math.max(1f, height * 0.035f), StrokeCap.Round)
                val lampInner = width * 0.3f
                val lampWidth = 0.07f * height
                drawScope.drawLine(ColorValue(lightColor), Offset(ComponentUtils.packFloatPair(lampLeft, lampY)), Offset(ComponentUtils.packFloatPair(cx - lampInner, lampY)), Math.max(1.5f, lampWidth), StrokeCap.Round)
                drawScope.drawLine(ColorValue(lightColor), Offset(ComponentUtils.packFloatPair(cx + lampInner, lampY)), Offset(ComponentUtils.packFloatPair(lampRight, lampY)), Math.max(1.5f, lampWidth), StrokeCap.Round)
            }
            CevreCozucu.Tur.KAMYON -> {
                // Truck tyres are 0.1h tall, matching the gap left below the box, which starts at
                // the roof and is 0.9h high.
                val tyreWidth = width * 0.16f
                val tyreHeight = height * 0.1f
                val tyreInset = width * 0.46f
                val tyreTop = baseY - tyreHeight
                val tyreCorner = tyreWidth * 0.25f
                drawScope.drawRoundRect(ColorValue(tyreColor), Offset(ComponentUtils.packFloatPair(cx - tyreInset, tyreTop)), Size(tyreWidth, tyreHeight), CornerRadius(tyreCorner, tyreCorner))
                drawScope.drawRoundRect(ColorValue(tyreColor), Offset(ComponentUtils.packFloatPair(cx + tyreInset - tyreWidth, tyreTop)), Size(tyreWidth, tyreHeight), CornerRadius(tyreCorner, tyreCorner))
                val bodyCorner = width * 0.05f
                drawScope.drawRoundRect(bodyBrush, Offset(ComponentUtils.packFloatPair(cx - width / 2f, roofY)), Size(width, height * 0.9f), CornerRadius(bodyCorner, bodyCorner))
                // Two dark vertical stripes at ±0.17w run from 0.95h down to 0.18h.
                for (number in listOf(-0.17f, 0.17f)) {
                    val stripeColor = ColorValue.withAlpha(alpha * 0.55f, glassColor)
                    val stripeX = number * width + cx
                    drawScope.drawLine(ColorValue(stripeColor), Offset(ComponentUtils.packFloatPair(stripeX, baseY - 0.95f * height)), Offset(ComponentUtils.packFloatPair(stripeX, baseY - height * 0.18f)), Math.max(1f, width * 0.012f))
                }
                val roofHalfLine = width * 0.47f
                drawScope.drawLine(ColorValue(edgeColor), Offset(ComponentUtils.packFloatPair(cx - roofHalfLine, roofY)), Offset(ComponentUtils.packFloatPair(cx + roofHalfLine, roofY)), Math.max(1f, 0.01f * width))
                val bumperCorner = height * 0.02f
                // The bumper band is 0.96w wide and sits 0.13h above the base.
                drawScope.drawRoundRect(ColorValue(ColorValue.withAlpha(alpha, glassColor)), Offset(ComponentUtils.packFloatPair(cx - 0.48f * width, baseY - 0.13f * height)), Size(0.96f * width, height * 0.04f), CornerRadius(bumperCorner, bumperCorner))
                // Short lamp bars are centred at ±0.4w, each 0.08w long, at 0.2h.
                for (number in listOf(-0.4f, 0.4f)) {
                    val lampX = number * width + cx
                    val bandWidth = width * 0.04f
                    val lampY = baseY - height * 0.2f
                    drawScope.drawLine(ColorValue(lightColor), Offset(ComponentUtils.packFloatPair(lampX - bandWidth, lampY)), Offset(ComponentUtils.packFloatPair(lampX + bandWidth, lampY)), Math.max(1.5f, height * 0.035f), StrokeCap.Round)
                }
            }
            CevreCozucu.Tur.BISIKLET -> {
                // The bike is sized from scale alone rather than from width and height. The width
                // test above still applies: 0.65 * scale must reach 2, so scale must be at least
                // about 3.08.
                val wheelHalf = scale * 0.05f
                // A single upright wheel 0.1 * scale wide is drawn, since the figure is seen from
                // behind.
                val wheelHeight = scale * 0.66f
                drawScope.drawRoundRect(ColorValue(tyreColor), Offset(ComponentUtils.packFloatPair(cx - wheelHalf, baseY - wheelHeight)), Size(scale * 0.1f, wheelHeight), CornerRadius(wheelHalf, wheelHalf))
                val barHalf = 0.3f * scale
                val barY = baseY - 1.08f * scale
                drawScope.drawLine(bodyBrush, Offset(ComponentUtils.packFloatPair(cx - barHalf, barY)), Offset(ComponentUtils.packFloatPair(cx + barHalf, barY)), Math.max(1f, wheelHalf), StrokeCap.Round)
                val torsoCorner = 0.18f * scale
                // The rider's torso spans from 1.45 to 0.70 scale above the base, and the head is
                // centred at 1.6.
                drawScope.drawRoundRect(bodyBrush, Offset(ComponentUtils.packFloatPair(cx - scale * 0.2f, baseY - 1.45f * scale)), Size(scale * 0.4f, scale * 0.75f), CornerRadius(torsoCorner, torsoCorner))
                drawScope.drawCircle(ColorValue(ColorValue.withAlpha(alpha, bodyColor)), scale * 0.12f, Offset(ComponentUtils.packFloatPair(cx, baseY - 1.6f * scale)))
                val lampHalf = 0.04f * scale
                val lampY = baseY - 0.72f * scale
                drawScope.drawLine(ColorValue(lightColor), Offset(ComponentUtils.packFloatPair(cx - lampHalf, lampY)), Offset(ComponentUtils.packFloatPair(cx + lampHalf, lampY)), Math.max(1.5f, scale * 0.06f), StrokeCap.Round)
            }
            CevreCozucu.Tur.YAYA -> {
                for (number in listOf(-1f, 1f)) {
                    // Legs are 0.13 * scale wide, so subtracting 0.065 * scale centres each leg on
                    // cx ± 0.1 * scale.
                    val legX = number * scale * 0.1f + cx - 0.065f * scale
                    val legHeight = 0.86f * scale
                    val legCorner = scale * 0.06f
                    drawScope.drawRoundRect(bodyBrush, Offset(ComponentUtils.packFloatPair(legX, baseY - legHeight)), Size(scale * 0.13f, legHeight), CornerRadius(legCorner, legCorner))
                }
                val torsoCorner = 0.16f * scale
                // The torso spans from 1.45 to 0.79 scale above the base. The head and shoulder
                // line follow.
                drawScope.drawRoundRect(bodyBrush, Offset(ComponentUtils.packFloatPair(cx - 0.21f * scale, baseY - 1.45f * scale)), Size(scale * 0.42f, scale * 0.66f), CornerRadius(torsoCorner, torsoCorner))
                drawScope.drawCircle(ColorValue(ColorValue.withAlpha(alpha, bodyColor)), scale * 0.11f, Offset(ComponentUtils.packFloatPair(cx, baseY - 1.6f * scale)))
                val shoulderHalf = 0.12f * scale
                val shoulderY = baseY - 1.44f * scale
                drawScope.drawLine(ColorValue(edgeColor), Offset(ComponentUtils.packFloatPair(cx - shoulderHalf, shoulderY)), Offset(ComponentUtils.packFloatPair(cx + shoulderHalf, shoulderY)), Math.max(1f, scale * 0.02f), StrokeCap.Round)
            }
        }
    }

    /**
     * These width factors multiply strength times alpha in both drawVehicle and the grid edge test
     * in filterTargets. The when is exhaustive over the four kinds.
     */
    fun getWidthFactor(t: CevreCozucu.Tur): Float = when (t) {
        CevreCozucu.Tur.ARABA -> 1.85f
        CevreCozucu.Tur.KAMYON -> 2.45f
        CevreCozucu.Tur.BISIKLET -> 0.65f
        CevreCozucu.Tur.YAYA -> 0.55f
    }

    /**
     * Height multipliers for drawVehicle. Bikes and pedestrians skip these and place their parts
     * from scale directly.
     */
    fun getHeightFactor(t: CevreCozucu.Tur): Float = when (t) {
        CevreCozucu.Tur.ARABA -> 1.45f
        CevreCozucu.Tur.KAMYON -> 3.1f
        CevreCozucu.Tur.BISIKLET -> 1.75f
        CevreCozucu.Tur.YAYA -> 1.75f
    }

    /**
     * Fills a strip between lateral offsets 1.75 and 5.25 on the chosen side, from distance 17.6
     * out to the end distance. The fill fades from transparent at the near end to translucent red
     * at the far end, and a brighter line runs along the inner edge. If any corner fails to
     * project, nothing is drawn.
     */
    fun drawArrow(drawScope: DrawScope, b: GaugeGeometry, rightSide: Boolean, dimmed: Boolean, endDistance: Float?) {
        val side = if (!rightSide) -1f else 1f
        // With no end distance given, the far end comes from computeInverse of the canvas width
        // plus 40. Either way it is at least 2.
        val maxDistance = Math.max(endDistance ?: b.computeInverse(drawScope.size.width + 40f), 2f)
        val offsetX = side * 3.5f
        val innerX = offsetX / 2f
        val outerX = offsetX * 1.5f
        val path = ThreadLocalHolder.cache.get()!! as Path
        val topInner = b.computeOffset(innerX, maxDistance) ?: return
        val topOuter = b.computeOffset(outerX, maxDistance) ?: return
        val bottomOuter = b.computeOffset(outerX, 17.6f) ?: return
        val bottomInner = b.computeOffset(innerX, 17.6f) ?: return
        val outline = path as Path
        outline.reset()
        outline.moveTo(Offset.xOf(topInner.packedValue), Offset.yOf(topInner.packedValue))
        outline.lineTo(Offset.xOf(topOuter.packedValue), Offset.yOf(topOuter.packedValue))
        outline.lineTo(Offset.xOf(bottomOuter.packedValue), Offset.yOf(bottomOuter.packedValue))
        outline.lineTo(Offset.xOf(bottomInner.packedValue), Offset.yOf(bottomInner.packedValue))
        outline.close()
        // The fill is slightly weaker when dimmed: 0.18 alpha instead of 0.22.
        val pr = arrayOf(Pair(0f, ColorValue(ColorValue.unset)), Pair(1f, ColorValue(ColorValue.withAlpha(if (dimmed) 0.18f else 0.22f, highlightColor))))
        drawScope.drawPath(path, BrushFactory.gradient(pr, Offset.yOf(bottomInner.packedValue), Offset.yOf(topInner.packedValue)))
        val pr2 = arrayOf(Pair(0f, ColorValue(ColorValue.unset)), Pair(1f, ColorValue(ColorValue.withAlpha(0.95f, highlightColor))))
        // The edge line is at least 2 px wide and otherwise 9% of the ratio at the far distance.
        drawScope.drawLine(BrushFactory.gradient(pr2, Offset.yOf(bottomInner.packedValue), Offset.yOf(topInner.packedValue)), Offset(bottomInner.packedValue), Offset(topInner.packedValue), Math.max(2f, b.computeRatio(maxDistance) * 0.09f), StrokeCap.Butt)
    }

    /**
     * Returns null when the projection fails. Otherwise it runs the packed point through
     * Offset.copy with the projected x plus computeTorque(distance, factor).
     */
    fun findPoint(geometry: GaugeGeometry, lateral: Float, factor: Float, distance: Float): androidx.compose.ui.geometry.Offset? {
        val point = geometry.computeOffset(lateral, distance) ?: return null
        val x = Offset.xOf(point.packedValue)
        return Offset(Offset.copy(point.packedValue, geometry.computeTorque(distance, factor) + x))
    }

    /**
     * Draws up to two pills, centred on centerX. Each pill holds a vehicle icon, a distance label
     * and a chevron. The strongest two targets are taken, then ordered by lateral x so the pills
     * match left and right on the road.
     */
    fun drawRanking(
        drawScope: DrawScope, liste: List<TargetConfig>, siluet: Rect, centerX: Float,
        minTop: Float, rowHeight: Float, lightTheme: Boolean, highlightMain: Boolean, olcer: TextMeasurer
    ) {
        if (liste.isEmpty()) return

        val items = liste.sortedByDescending { it.strength }.take(2).sortedBy { it.target.x }
        val colorBorder = ColorFactory.color(if (lightTheme) 0xEBFFFFFF else 0xE00B1017)
        val colorShadow = ColorFactory.colorInt(if (lightTheme) 0x1F0B1017 else 0x29FFFFFF)
        val textColor = ColorFactory.color(if (lightTheme) 0xFF151C26 else 0xFFF2F5F9)

        // The font size is half the row height, rounded to whole units.
        val opticalSizeStyle = tabularNumStyleWithDefaults((0.5f * rowHeight).roundToInt(), 600, -0.01f, ColorValue(textColor))
        val opticalLayouts = items.map { olcer.measure(RoadRenderer.distanceLabel(it.target.y), opticalSizeStyle) }
        val iconGap = 0.32f * rowHeight
        val iconSize = 0.62f * rowHeight
        val spacing = rowHeight * 0.25f
        // Pill width: icon, gaps and the measured label width.
        val opticalLabelMeasures = opticalLayouts.map { 0.8f * iconGap + (0.7f * iconGap + (0.6f * iconGap + (iconGap + iconSize) + it.size.width) + iconGap) }

        val opticalTotalWidth = opticalLabelMeasures.sum() + (items.size - 1) * spacing
        // The run starts half the total width left of centerX, so the pills are centred as a
        // group.
        var opticalCurrentX = centerX - opticalTotalWidth / 2f

        val opticalBoxHeight = 0.2f * rowHeight
        // The pills sit one row plus 0.2 rows above the silhouette, but never higher than minTop
        // plus 0.2 rows. With rowHeight 40, top 200 and minTop 0, that gives max(152, 8) = 152.
        val opticalY = Math.max(siluet.top - opticalBoxHeight - rowHeight, minTop + opticalBoxHeight)

        items.forEachIndexed { index, item ->
            val blinkAlpha = item.radius.coerceIn(0f, 1f)
            val targetW = opticalLabelMeasures[index]
            val boxOffset = ComponentUtils.packFloatPair(opticalCurrentX, opticalY)
            val halfHeight = rowHeight / 2f
            val corner = CornerRadius(halfHeight, halfHeight)
            val target = item.target
            val isMain = highlightMain && target.ana

            // The drop shadow is offset 0.07 rows down and drawn first, so the fill covers all but
            // its lower edge.
            drawScope.drawRoundRect(ColorValue(ColorValue.withAlpha((if (lightTheme) 0.1f else 0.35f) * blinkAlpha, ColorValue.inkColor)), Offset(Offset.shift(boxOffset, ComponentUtils.packFloatPair(0f, 0.07f * rowHeight))), Size(targetW, rowHeight), corner)
            drawScope.drawRoundRect(ColorValue(HashUtils.interpolateAt(colorBorder, blinkAlpha, colorBorder)), Offset(boxOffset), Size(targetW, rowHeight), corner)
            val frameColor = if (isMain) ColorValue.withAlpha(0.75f, shadowColor) else colorShadow
            // The main target gets a blue frame and a thicker stroke of 0.045 rows instead of
            // 0.03.
            drawScope.drawRoundRect(ColorValue(HashUtils.interpolateAt(frameColor, blinkAlpha, frameColor)), Offset(boxOffset), Size(targetW, rowHeight), corner, style = Stroke((if (isMain) 0.045f else 0.03f) * rowHeight))

            // The icon is centred one gap in from the pill's left edge, at mid-height.
            RoadRenderer.drawVehicleIcon(drawScope, target.tur, ComponentUtils.packFloatPair(iconSize / 2f + (Offset.xOf(boxOffset) + iconGap), Offset.yOf(boxOffset) + halfHeight), iconSize, ColorValue.withAlpha(blinkAlpha, textColor))
            val opticalLayout = opticalLayouts[index]
            val textX = iconGap * 0.6f + (Offset.xOf(boxOffset) + iconGap + iconSize)
            val textTop = Offset.yOf(boxOffset)
            // The label starts 0.6 gaps after the icon and is centred vertically by its measured
            // height.
            drawScope.drawText(opticalLayout, topLeft = Offset(ComponentUtils.packFloatPair(textX, (rowHeight - opticalLayout.size.height) / 2f + textTop)), alpha = blinkAlpha)

            val arrowColor = if (isMain) ColorValue.withAlpha(blinkAlpha, shadowColor) else ColorValue.withAlpha(blinkAlpha * 0.55f, textColor)
            // The chevron's right tip sits 0.8 gaps in from the pill's right edge. Its apex points
            // up, and it rises 0.3 gaps each way from mid-height.
            val arrowRight = Offset.xOf(boxOffset) + targetW - iconGap * 0.8f
            val halfArrow = iconGap / 2f
            val arrowX = arrowRight - halfArrow
            val arrowY = Offset.yOf(boxOffset) + halfHeight
            val arrowRise = 0.3f * iconGap
            val arrowBrush = ThreadLocalHolder.cache.get()!! as Path
            val arrowPath = arrowBrush as Path
            arrowPath.reset()
            val arrowBottom = arrowY + arrowRise
            arrowPath.moveTo(arrowX - halfArrow, arrowBottom)
            arrowPath.lineTo(arrowX, arrowY - arrowRise)
            arrowPath.lineTo(arrowX + halfArrow, arrowBottom)
            drawScope.drawPath(arrowPath, ColorValue(arrowColor), style = Stroke(rowHeight * 0.06f, cap = StrokeCap.Round, join = StrokeJoin.Round))

            // Advances by the pill width plus a quarter-row spacing to the next pill's left edge.
            opticalCurrentX = targetW + spacing + opticalCurrentX
        }
    }
}
