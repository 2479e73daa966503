/*
 * Draws one dashboard frame. The shared gauge values set the motion of a mode scene, chosen by the
 * ordinal of mode, and then the road scene is painted over it. When position is not the exact
 * defaultGauge instance, the road scene (and, in mode 0, the speed waves) is drawn inside a block.
 * That block marks the canvas state, begins a builder, translates and scales about the point (960,
 * 300), and calls restartTimer with the mark on both normal and failing exit. Mode 5 batches its
 * grid and streak points in shared GaugeBuffers arrays, and an ordinal outside 0 to 5 throws.
 */
package app.dashboard

import kotlin.Function1
import app.hashing.BrushFactory
import app.profile.MultiHolder
import app.recording.MathUtils
import app.transfer.CanvasState
import app.util.AppRuntimeException
import kotlin.Pair
import kotlin.Unit
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers
import java.util.Arrays

/**
 * Canvas body of the dashboard: draws the scene of the selected mode, then the road scene,
 * moved and scaled to the gauge position when it isn't the default one.
 */
class CanvasRenderer(
    val size: GaugeAnimator,
    val progressState: StateHolder,
    val mode: StringCallback,
    val overlay: CameraStateTracker?,
    val position: GaugeGeometry,
    val dark: Boolean,
    val layers: RoadCondition,
    val intensity: Float,
    val showSparks: Boolean,
    val transition: DividerLayout,
    val progress: StateHolder,
    val tint: StateHolder,
) : Function1<DrawScope, Unit> { override fun invoke(canvas: DrawScope): Unit {
        // The animated speed sets the scroll phases in every mode, and the animated power drives
        // the highlight, ring and weather cycles.
        val speed = size.animatedSpeed.floatValue
        val power = size.animatedPower.floatValue
        val speedRaw = (progressState.value as GaugeState).speed
        // A null speed in the gauge state counts as 0, and speedF only feeds the light trail of
        // mode 1.
        val speedF = speedRaw ?: 0f
        when (mode.ordinal) {
            0 -> {
                val cevre: KadranCevre? = overlay?.currentSign?.value as KadranCevre?
                val defaultCur = GaugeGeometry.defaultGauge
                val gaugeName = transition
                val visClass = progress
                // This compares identity, not equality, so only the defaultGauge instance skips
                // the transform and an equal copy still goes through the translate and scale path.
                if (position === defaultCur) {
                    // The wave phase wraps into 0 to 1: speed 20 gives 1.44, so baseTheta is 0.44.
                    val baseTheta = speed * 0.072f % 1.0f
                    drawSpeedWaves(canvas, gaugeName, baseTheta, cevre, (visClass.value as Number).toFloat(), position)
                } else {
                    val scale = getScale(position)
                    // This is the second factor passed to scaleAround: a gauge at y 300 gets 1.0,
                    // y 510 gets 0.5 and y 720 gets 0.
                    val themeSeed = (720f - position.y) / 420f
                    val canvasState = canvas.canvasState()
                    // The mark taken before begin() is handed to restartTimer in each catch and
                    // again after drawing, so the same call closes the block whether drawing
                    // throws or not.
                    val m1 = canvasState.mark()
                    canvasState.builder().begin()
                    val transform = try {
                        canvasState.holder as MultiHolder
                    } catch (t: Throwable) {
                        HashCombiner.restartTimer(canvasState, m1)
                        throw t
                    }
                    val op = transform.target as CanvasState
                    try {
                        MultiHolder.transformBy(transform, CenterMath.centerX(op.mark()), CenterMath.centerY(op.mark()))
                        // This moves the reference point (960, 300) onto the gauge position, and
                        // the next line scales around that same reference point.
                        transform.translate(position.x - 960f, position.y - 300f)
                        transform.scaleAround(scale, themeSeed, ComponentUtils.packFloatPair(960f, 300f))
                        val baseTheta = speed * 0.072f % 1.0f
                        drawSpeedWaves(canvas, gaugeName, baseTheta, cevre, (visClass.value as Number).toFloat(), position)
                    } catch (t: Throwable) {
                        HashCombiner.restartTimer(canvasState, m1)
                        throw t
                    }
                    HashCombiner.restartTimer(canvasState, m1)
                }
                // Arrows are drawn after the transform block has closed, with position passed in
                // directly. korSol selects the false variant and korSag the true one, and both can
                // appear in one frame.
                if (cevre != null && cevre.korSol) {
                    VehicleRenderer.drawArrow(canvas, position, false, dark, null)
                }
                if (cevre != null && cevre.korSag) {
                    VehicleRenderer.drawArrow(canvas, position, true, dark, null)
                }
            }
            1 -> {
                // Modes 1 and 3 hand their scene to a helper and then add the weather backdrop for
                // the current weather of layers.
                drawLightTrail(canvas, dark, speed, speedF, unwrapColor(tint))
                drawWeatherBackdrop(canvas, layers.weather, dark, power)
            }
            2 -> {
                val bright = unwrapColor(tint)
                val baseColor = if (dark) ColorFactory.argb(0xFFEDF0F3) else ColorFactory.argb(0xFF04060A)
                val lineColor = ColorFactory.argb(if (dark) 0xFF16202B else 0xFFE4ECF4)
                val rectOrigin = ComponentUtils.packFloatPair(-2000f, -3000f)
                val br = VehicleUiHelpers.packOffsetPair(5920f, 4400f)
                canvas.drawRect(baseColor, rectOrigin, br)
                val at = ComponentUtils.packFloatPair(1290f, 260f)
                // The glow disc at (1290, 260) is a radial fade from the tint at 16 percent alpha
                // to none over radius 260, ringed by outlines at radii 132 and 150.
                canvas.drawCircle(BrushFactory.radialGradient(arrayOf(Pair(0f, ColorValue(ColorValue.withAlpha(0.16f, bright))), Pair(1.0f, ColorValue(ColorValue.none))), at, 260f), 260f, at)
                canvas.drawCircleOutline(bright, 132f, at, StrokeStyle(width = 2f))
                canvas.drawCircleOutline(ColorValue.withAlpha(0.35f, bright), 150f, at, StrokeStyle(width = 1f))
                drawSpeedArc(canvas, -1, 0f, 0f, 70f, baseColor, ColorValue.withAlpha(0.35f, lineColor), widthScale = 1f)
                // scrollRate also drives drawRipples below, while the arcs scroll at 0.45 of it.
                val scrollRate = speed * 0.072f
                val thetaBase = scrollRate * 0.45f
                val layer = Math.floor(thetaBase.toDouble()).toInt()
                val tau = thetaBase - layer
                val count = 30
                for (line in 0 until count) {
                    val theta0 = (line + tau) / count
                    if (theta0 < 0.015f) continue
                    val warped = gammaCurve(theta0)
                    // ownerId stays fixed while an arc moves. When tau wraps from near 1 to 0,
                    // layer grows by one and the same arc takes the next line index, so line minus
                    // layer is unchanged.
                    val ownerId = line - layer
                    drawSpeedArc(canvas, ownerId, theta0, warped, 16f + 250f * warped, baseColor, ColorValue.withAlpha(MathUtils.limit(Math.pow(warped.toDouble(), 0.5).toFloat() * 0.82f + 0.18f, 1.0f), lineColor), widthScale = 1.4f * warped + 0.8f)
                }
                // Two edge lines, mirrored by sign, run from 36 px off centre at y 300 to 900 px
                // off at y 720. The gradient spans the same y range, so each line fades in toward
                // the bottom.
                for (o in CollectionUtils.ListUtils.toList(arrayOf(-1f, 1f))) {
                    val sign = o.toFloat()
                    val sLo = ComponentUtils.packFloatPair(960f + sign * 36f, 300f)
                    val sHi = ComponentUtils.packFloatPair(960f + sign * 900f, 720f)
                    val bs = BrushFactory.linearGradient(arrayOf(Pair(0f, ColorValue(ColorValue.none)), Pair(1.0f, ColorValue(bright))), 300f, 720f)
                    canvas.drawLine(bs, sLo, sHi, 2f)
                }
                drawRipples(scrollRate, 0.55f, 3f, 8, lineColor, canvas)
                drawWeatherBackdrop(canvas, layers.weather, dark, power)
            }
            3 -> {
                drawDaylightSky(canvas, dark, speed, power, unwrapColor(tint), intensity)
                drawWeatherBackdrop(canvas, layers.weather, dark, power)
            }
            4 -> {
                val snow = unwrapColor(tint)
                drawRoadLights(canvas, ColorFactory.argb(if (dark) 0xFFDCE2E9 else 0xFF010205), ColorFactory.argb(if (dark) 0xFFF1F2F3 else 0xFF060A12), ColorFactory.argb(if (dark) 0xFFE4E7EA else 0xFF05080E), ColorFactory.argb(if (dark) 0xFFC4C9D0 else 0xFF010204))
                val horizon = ComponentUtils.packFloatPair(960f, 300f)
                val canvasState = canvas.canvasState()
                val m2 = canvasState.mark()
                canvasState.builder().begin()
                try {
                    (canvasState.holder as MultiHolder).scaleAround(1f, 0.5f, horizon)
                    val brush = BrushFactory.radialGradient(arrayOf(Pair(0f, ColorValue(ColorValue.withAlpha(if (dark) 0.95f else 0.85f, ColorValue.highlight))), Pair(0.25f, ColorValue(ColorValue.withAlpha(0.35f, snow))), Pair(1.0f, ColorValue(ColorValue.none))), ComponentUtils.packFloatPair(960f, 300f), 300f)
                    canvas.drawCircle(brush, 300f, ComponentUtils.packFloatPair(960f, 300f))
                } catch (t: Throwable) {
                    // On failure restartTimer gets the mark; on success the block is closed with
                    // end() and resetTo instead.
                    HashCombiner.restartTimer(canvasState, m2)
                    throw t
                }
                canvasState.builder().end()
                canvasState.resetTo(m2)
                val roadPath = trapezoidPath()
                canvas.drawPath(roadPath, BrushFactory.linearGradient(arrayOf(Pair(0f, ColorValue(ColorFactory.argb(if (dark) 0xFFC9CED5 else 0xFF0A0E16))), Pair(1.0f, ColorValue(ColorFactory.argb(if (dark) 0xFFE6E8EB else 0xFF02040A)))), 300f, 720f))
                // These are snow-tinted road edges, running from 46 px off centre at y 300 to 1145
                // px off at y 720.
                for (o in CollectionUtils.ListUtils.toList(arrayOf(-1f, 1f))) {
                    val sign = o.toFloat()
                    val sLo = ComponentUtils.packFloatPair(960f + sign * 46f, 300f)
                    val sHi = ComponentUtils.packFloatPair(960f + sign * 1145f, 720f)
                    val bs = BrushFactory.linearGradient(arrayOf(Pair(0f, ColorValue(ColorValue.none)), Pair(1.0f, ColorValue(ColorValue.withAlpha(0.6f, snow)))), 300f, 720f)
                    canvas.drawLine(bs, sLo, sHi, 2.5f)
                }
                val arcColor = if (dark) ColorFactory.argb(0xFF27313F) else snow
                val arr = noiseTable
                val scroll = 0.072f * speed
                val phase = scroll * 0.55f
                val phaseFrac = phase - Math.floor(phase.toDouble()).toFloat().toInt()
                // The highlight position cycles through 0 to 1.5, so for part of each cycle it
                // lies beyond the last line and lights nothing. The value -1 turns it off when
                // sparks are hidden.
                val curveHighlightT = if (showSparks) power * 0.32f % 1.5f else -1f
                val lines = 11
                for (line in 0 until lines) {
                    val theta0 = (line + phaseFrac) / lines
                    if (theta0 < 0.02f) continue
                    val warped = gammaCurve(theta0)
                    val scale = perspectiveY(theta0)
                    val start = 20f * warped + perspectiveX(theta0) * 1.25f + 10f
                    val end = start * 0.64f
                    // Lines past 0.86 fade linearly to zero at 1: theta0 0.93 gives 0.07/0.14 =
                    // 0.5.
                    val bandEdge = if (theta0 > 0.86f) MathUtils.clamp((1f - theta0) / 0.14f, 0f, 1f) else 1f
                    val curveWindow = if (curveHighlightT < 0f) 0f else {
                        val targetCurve = theta0 - curveHighlightT
                        // This is a Gaussian bump around the highlight position: a gap of 0.05
                        // gives exp(-0.0025/0.006), about 0.66.
                        Math.exp((-(targetCurve * targetCurve) / 0.006f).toDouble()).toFloat()
                    }
                    val bandScale = HashCombiner.mulAddScale(curveWindow, 0.5f, 0.5f, MathUtils.limit(warped * 3f, 1.0f) * bandEdge)
                    val bandWidth = warped * 6f + 1.5f
                    // Each line is drawn three times on the same box: a wide faint halo at five
                    // times the width and 16 percent alpha, the main stroke at 95 percent, and an
                    // arc from start angle 0 at 0.18 of the height and 20 percent alpha.
                    canvas.drawArc(ColorValue.withAlpha(bandScale * 0.16f, arcColor), 180f, 180f, false, ComponentUtils.packFloatPair(960f - start, scale - end), VehicleUiHelpers.packOffsetPair(start * 2f, end * 2f), 0f, StrokeStyle(width = bandWidth * 5f))
                    canvas.drawArc(ColorValue.withAlpha(bandScale * 0.95f, arcColor), 180f, 180f, false, ComponentUtils.packFloatPair(960f - start, scale - end), VehicleUiHelpers.packOffsetPair(start * 2f, end * 2f), 0f, StrokeStyle(width = bandWidth))
                    canvas.drawArc(ColorValue.withAlpha(bandScale * 0.2f, arcColor), 0f, 180f, false, ComponentUtils.packFloatPair(960f - start, scale - end * 0.18f), VehicleUiHelpers.packOffsetPair(start * 2f, 0.36f * end), 0f, StrokeStyle(width = bandWidth * 0.8f))
                }
                drawRipples(scroll, 0.45f, 5f, 8, ColorFactory.argb(if (dark) 0xFF8A939E else 0xFFCFD8E3), canvas)
            }
            5 -> {
                val electric = unwrapColor(tint)
                drawRoadLights(canvas, if (dark) ColorFactory.argb(0xFFE4E9EE) else ColorFactory.argb(0xFF000000), ColorFactory.argb(if (dark) 0xFFF2F4F6 else 0xFF03070C), ColorFactory.argb(if (dark) 0xFFEDF0F3 else 0xFF02050A), ColorFactory.argb(if (dark) 0xFFDDE2E7 else 0xFF000000))
                val grid = ColorFactory.argb(if (dark) 0xFF2B3542 else 0xFFC9D6E4)
                val pts = noiseTable
                // The grid scrolls at 0.8 of the base rate, and layer and frac split it the same
                // way as the arcs of mode 2.
                val p1 = speed * 0.072f * 0.8f
                val layer = Math.floor(p1.toDouble()).toInt()
                val frac = p1 - layer
                val gridCounts = IntArray(3)
                val markerCounts = IntArray(3)
                val lines = 26
                for (line in 0 until lines) {
                    val theta0 = (line + frac) / lines
                    if (theta0 < 0.02f) continue
                    val warped = perspectiveY(theta0)
                    val bw = perspectiveX(theta0) / 7f
                    // The depth band picks the buffer, stroke width and alpha, with cut points at
                    // 0.45 and 0.75.
                    val band = if (theta0 < 0.45f) 0 else if (theta0 < 0.75f) 1 else 2
                    // Like ownerId in mode 2, row stays fixed for a row as it scrolls, so the
                    // checker and the centre dashes travel with their rows.
                    val row = line - layer
                    for (column in -40..40) {
                        // Because bw is perspectiveX(theta0)/7, columns 7 and -7 sit at 960 plus
                        // or minus perspectiveX(theta0). Points outside -700 to 2620 are dropped.
                        val x = column * bw + 960f
                        if (x < -700f || x > 2620f) continue
                        // Markers are the columns at plus and minus 7 and, on even rows only, the
                        // centre column, which gives a dashed centre line. The test row and 1
                        // reads parity correctly for negative rows too.
                        val isMarker = column == 7 || column == -7 || (column == 0 && (row and 1) == 0)
                        // Inside the markers only cells where column plus row is even are kept. A
                        // negative odd sum gives -1 under %, which also fails the test, so the
                        // checker holds on both sides.
                        if (!isMarker) {
                            // Checkered pattern near the centre, every point further out
                            if (Math.abs(column) > 7 || (column + row) % 2 == 0) {
                                val ix = gridCounts[band]
                                val next = ix + 2
                                val target = GaugeBuffers.buffers4096[band]
                                // Each point takes two floats, x then y. Once a band buffer is
                                // full, further points are dropped and the count stops growing.
                                if (next <= target.size) {
                                    target[ix] = x
                                    target[ix + 1] = warped
                                    gridCounts[band] = next
                                }
                            }
                        } else {
                            // Marker points go to the smaller buffers1024 with the same two-float
                            // layout and the same drop rule.
                            val ix = markerCounts[band]
                            val next = ix + 2
                            val target = GaugeBuffers.buffers1024[band]
                            if (next <= target.size) {
                                target[ix] = x
                                target[ix + 1] = warped
                                markerCounts[band] = next
                            }
                        }
                    }
                }
                val drawCanvas = canvas.canvasState().builder()
                val ctrl = GaugeBuffers.curve
                for (k in 0 until 3) {
                    // Fill the unused rest of each buffer with an off-screen value
                    val gridPoints = GaugeBuffers.buffers4096[k]
                    // addSegments reads the whole array, so every slot past this frame's count is
                    // overwritten rather than left holding earlier points.
                    Arrays.fill(gridPoints, gridCounts[k], gridPoints.size, -99999f)
                    val markerPoints = GaugeBuffers.buffers1024[k]
                    Arrays.fill(markerPoints, markerCounts[k], markerPoints.size, -99999f)
                    val bandF = k.toFloat()
                    // ctrl is one shared object, so width and color are set again before each
                    // addSegments call. Nearer bands draw heavier: grid width is 1.6, 3.4 and 5.2
                    // at alpha 0.18, 0.40 and 0.62, and markers are 2.6, 5.2 and 7.8 at 0.55, 0.75
                    // and 0.95.
                    ctrl.setWidth(1.8f * bandF + 1.6f)
                    ctrl.setColor(ColorValue.withAlpha(0.22f * bandF + 0.18f, grid))
                    drawCanvas.addSegments(gridPoints, ctrl)
                    ctrl.setWidth(bandF * 2.6f + 2.6f)
                    ctrl.setColor(ColorValue.withAlpha(bandF * 0.2f + 0.55f, electric))
                    drawCanvas.addSegments(markerPoints, ctrl)
                }
                // The streaks use 2 sides, 14 steps and 5 by 9 points each, giving 1260 points or
                // 2520 floats, which stays under the 4096 guard.
                var fill = 0
                for (o in CollectionUtils.ListUtils.toList(arrayOf(-1f, 1f))) {
                    val sign = o.toFloat()
                    for (flowStep in 0 until 14) {
                        val aAct = flowStep * 2 + (sign * 5f).toInt()
                        // This depth is jittered by noise and scrolls slowly with p1. It is
                        // wrapped and then squeezed into 0.02 to 0.34 when the sum before % is
                        // non-negative, so streaks stay in the far part of the road.
                        var depthT = noiseAt(aAct + 20) * 0.05f + (p1 * 0.012f + flowStep / 14f)
                        depthT %= 1.0f
                        depthT *= 0.32f
                        depthT += 0.02f
                        val streakCurve = gammaCurve(depthT)
                        val baseY = perspectiveY(depthT)
                        // xOff is mirrored by sign and reads a different noise index per side, so
                        // the left and right streaks get separate offsets.
                        val xOff = (noiseAt((30 * sign).toInt() + flowStep + 60) * 3.2f + 1.7f) * sign
                        val centerX = perspectiveX(depthT) * xOff + 960f
                        val waveWidth = perspectiveX(depthT) * (noiseAt(flowStep + 90) * 0.6f + 0.35f)
                        val segmentLength = HashCombiner.mulAddScale(streakCurve, 3f, 0.35f, noiseAt(flowStep + 120) * 150f + 30f)
                        for (rung in 0 until 5) {
                            for (ei in 0 until 9) {
                                if (fill + 2 > 4096) break
                                // across runs from -0.5 to 0.5 over the 5 rungs and depth from 0
                                // to 1 over the 9 points. Each streak is therefore a 5 by 9
                                // lattice, waveWidth wide, reaching segmentLength upward from
                                // baseY.
                                val across = rung / (5 - 1f) - 0.5f
                                val depth = ei / (9 - 1f)
                                GaugeBuffers.scratch[fill++] = across * waveWidth + centerX
                                GaugeBuffers.scratch[fill++] = baseY - depth * segmentLength
                            }
                        }
                    }
                }
                ctrl.setWidth(2f)
                ctrl.setColor(ColorValue.withAlpha(if (dark) 0.45f else 0.38f, grid))
                // The scratch buffer gets the same off-screen padding past the streak points.
                Arrays.fill(GaugeBuffers.scratch, fill, 4096, -99999f)
                drawCanvas.addSegments(GaugeBuffers.scratch, ctrl)
                if (showSparks) {
                    for (ring in 0 until 2) {
                        // The two rings run half a cycle apart. ringT 0.5 gives radius 840 and
                        // alpha 0.55 times 0.5^1.5, about 0.19, so each ring fades as it grows.
                        val ringT = (ring * 0.5f + power / 2.8f) % 1.0f
                        val orb = 1500f * ringT + 90f
                        val origin = ComponentUtils.packFloatPair(960f, 680f)
                        val ringColor = ColorValue.withAlpha(Math.pow((1f - ringT).toDouble(), 1.5).toFloat() * 0.55f, electric)
                        // The oval is 0.4 as tall as it is wide and centred on (960, 680).
                        canvas.drawOval(ringColor, ComponentUtils.packFloatPair(Offset.x(origin) - orb, Offset.y(origin) - orb * 0.2f), VehicleUiHelpers.packOffsetPair(orb * 2f, orb * 0.4f), 1.0f, StrokeStyle(width = 2.5f), null, 3)
                    }
                }
                for (o in CollectionUtils.ListUtils.toList(arrayOf(-1f, 1f))) {
                    val sign = o.toFloat()
                    val sLo = ComponentUtils.packFloatPair(960f + sign * 36f, 300f)
                    val sHi = ComponentUtils.packFloatPair(960f + sign * 900f, 720f)
                    val bs = BrushFactory.linearGradient(arrayOf(Pair(0f, ColorValue(ColorValue.none)), Pair(1.0f, ColorValue(ColorValue.withAlpha(0.35f, electric)))), 300f, 720f)
                    canvas.drawLine(bs, sLo, sHi, 1.2f)
                }
                drawWeatherBackdrop(canvas, layers.weather, dark, power)
            }
            else -> throw AppRuntimeException(0)
        }
        // The road scene is painted last, over every mode's scene. When the position is not the
        // default, it uses the same translate and scale block as the waves of mode 0.
        if (position !== GaugeGeometry.defaultGauge) {
            val scale = getScale(position)
            val themeSeed = (720f - position.y) / 420f
            val canvasState = canvas.canvasState()
            val m1 = canvasState.mark()
            canvasState.builder().begin()
            val transform = try {
                canvasState.holder as MultiHolder
            } catch (t: Throwable) {
                HashCombiner.restartTimer(canvasState, m1)
                throw t
            }
            val op1 = transform.target as CanvasState
            try {
                MultiHolder.transformBy(transform, CenterMath.centerX(op1.mark()), CenterMath.centerY(op1.mark()))
                transform.translate(position.x - 960f, position.y - 300f)
                transform.scaleAround(scale, themeSeed, ComponentUtils.packFloatPair(960f, 300f))
                drawRoadScene(canvas, layers.weather, dark, power, unwrapColor(tint))
            } catch (t: Throwable) {
                HashCombiner.restartTimer(canvasState, m1)
                throw t
            }
            HashCombiner.restartTimer(canvasState, m1)
            return Unit
        }
        // At the default position the road scene is drawn with no transform.
        drawRoadScene(canvas, layers.weather, dark, power, unwrapColor(tint))
        return Unit
    }
}
