/*
 * Draws the road overlay of a top view into a Compose DrawScope. Each draw call first rebuilds the
 * curvature-dependent paths and brushes when the curvature differs from the last one seen. It then
 * rebuilds the scrolling dash quads from the travel value and paints everything clipped to the
 * area below the horizon and outside the vehicle silhouette. Every road point takes the same
 * route: a lateral shift of curvature times depth squared over two, a call to the outline's
 * projection, then scaling from canonical space into screen pixels. lastCurvature is shared state
 * that both gates the rebuild and feeds every projection.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Renders the road layer of the top view: lane lines bent by the current
 * curvature, scrolling dashed lines and the side warning zones, clipped to the
 * area below the horizon and outside the vehicle silhouette.
 */
class TopViewDrawer(
    private val sekil: VehicleOutline,
    private val renk: MarkerPalette,
    private val centerX: Float,
    private val centerY: Float,
    scale: Float,
) {
    /** Runtime scale — canonical space is 1920x1080. */
    private val scaleX = 1920f * scale
    private val scaleY = scale * 1080f
    /**
     * Single x,y output slot reused by every projectPoint call, so a result must be read before
     * the next projection.
     */
    private val scratchPoint = FloatArray(2)
    private val hasSide = sekil.hasSide

    /**
     * Starts as NaN, and NaN never equals any value, so the first draw always builds the lateinit
     * paths and brushes below; a NaN curvature argument rebuilds them on every call.
     */
    private var lastCurvature = Float.NaN
    private val lanePath = Path()
    /**
     * Twelve start/end depth pairs; dashes beyond the twelfth in one line are dropped.
     */
    private val clipBuffer = FloatArray(24)
    /**
     * Four projected x,y corners written at offsets 0, 2, 4 and 6 by appendLane.
     */
    private val corners = FloatArray(8)
    /**
     * Screen y of the horizon, used as the top of the clip rectangle.
     */
    private val baseY = sekil.horizon * scaleY + centerY

    private lateinit var duz: Path
    private lateinit var korBolge: Pair<Path, Path>
    private lateinit var korHat: Pair<Path, Path>
    private lateinit var korHale: Pair<Path, Path>
    private lateinit var silUet: Path
    private lateinit var cizgiFirca: Brush
    private lateinit var korFirca: Triple<Brush, Brush, Brush>

    /** [draw] with the scope first (CameraTiltDial). */
    fun draw(scope: DrawScope, travel: Float, curvature: Float, hideLeft: Boolean, hideRight: Boolean) =
        draw(travel, curvature, scope, hideLeft, hideRight)

    fun draw(travel: Float, curvature: Float, scope: DrawScope,
        hideLeft: Boolean, hideRight: Boolean) {
        if (curvature != lastCurvature) {
            // Set before any path is built, because appendSegment reaches projectPoint, which
            // reads lastCurvature for the lateral shift.
            lastCurvature = curvature

            // Cached geometry — rebuilt on curvature change only.
            val buildLines = Path()
            // Each non-dashed entry becomes one closed strip 0.15 wide, centred on its offset,
            // from depth -70 to 5.5.
            for (rival in GaugeMath.tickRotations.filter { !it.dashed }) {
                appendSegment(buildLines, rival.offset - 0.075f,
                    rival.offset + 0.075f, -70f, 5.5f)
            }
            duz = buildLines

            // The first element uses a positive lateral offset and is drawn for the left side, the
            // second a negative one for the right.
            korBolge = createSideHook(false) to createSideHook(true)
            val defaultHaleWidth = 0.21000001f

            korHat = createSideBracket(false, defaultHaleWidth) to createSideBracket(true, defaultHaleWidth)

            korHale = createSideBracket(false, 0.4f) to createSideBracket(true, 0.4f)

            // The outline is a flat x,y float array; an odd trailing value is ignored because only
            // size / 2 points are read.
            silUet = Path().also { outerPath ->
                val points = sekil.outline
                val x0 = points.size / 2
                for (i in 0 until x0) {
                    val px = points[i * 2] * scaleX + centerX
                    val py = points[i * 2 + 1] * scaleY + centerY
                    if (i == 0) {
                        outerPath.moveTo(px, py)
                    } else {
                        outerPath.lineTo(px, py)
                    }
                }
                outerPath.close()
            }

            cizgiFirca = createForkBrush(renk.lineColor)
            val warning = Color(CameraTiltDial.tickColor.toULong())
            // The three alphas belong, in order, to the hook, the wide bracket and the narrow
            // strip.
            korFirca = Triple(
                createForkBrush(warning.copy(alpha = 0.18f)),
                createForkBrush(warning.copy(alpha = 0.28f)),
                createForkBrush(warning)
            )
        }

        // Dashed lines scroll with the travelled distance; every visible dash
        // that fully projects becomes one quad. Lines under an active side
        // warning are skipped.
        val lines = lanePath
        lines.reset()
        for (rival in CameraTiltDial.selectableItems) {
            val angle = rival.offset
            // A line at +1.75 is left out while the left warning is shown, and one at -1.75 while
            // the right one is.
            if ((angle != 1.75f || !hideLeft) && (angle != -1.75f || !hideRight)) {
                val stripEdge = GaugeMath.arcOffset(angle, hasSide)
                val phase = 5.5f - travel
                var clipSize = 0
                // Starts one period before the first dash that reaches stripEdge. With travel 0
                // and stripEdge 0, phase is 5.5, ceil(7.9 / 6) is 2 and cyclePosition is -6.5;
                // that dash ends at -4.1 and is skipped, -0.5 gives the dash 0 to 1.9, and 5.5
                // ends the loop. With travel 1 the dashes become 0 to 0.9 and 4.5 to 5.5.
                var cyclePosition = phase - ceil((phase - (stripEdge - 2.4f)) / 6f) * 6f
                while (cyclePosition < 5.5f) {
                    val startIndex = clipSize * 2
                    val endIndex = startIndex + 1
                    if (endIndex >= clipBuffer.size) break
                    // Dashes are clipped to the visible range from stripEdge to 5.5; fully clipped
                    // ones are not stored.
                    val start = max(cyclePosition, stripEdge)
                    val end = min(cyclePosition + 2.4f, 5.5f)
                    if (end > start) {
                        clipBuffer[startIndex] = start
                        clipBuffer[endIndex] = end
                        clipSize++
                    }
                    cyclePosition += 6f
                }
                for (i in 0 until clipSize) {
                    appendLane(lines, clipBuffer[i * 2], clipBuffer[i * 2 + 1], angle)
                }
            }
        }

        val top = baseY
        val width = scope.size.width
        val height = scope.size.height
        // The rectangle runs from the horizon to the bottom of the canvas; the silhouette is then
        // cut out with a Difference clip.
        scope.clipRect(0f, top, width, height, ClipOp.Intersect) {
            clipPath(silUet, ClipOp.Difference) {
                drawPath(duz, cizgiFirca)
                drawPath(lines, cizgiFirca)

                // Within a side, the hook is drawn first, then the wide bracket, then the narrow
                // strip on top.
                for (right in CameraTiltDial.booleanOptions) {
                    val side = if (right) hideRight else hideLeft
                    if (!side) continue
                    if (hasSide) {
                        val hook = if (right) korBolge.second else korBolge.first
                        drawPath(hook, korFirca.first)
                    }
                    val bracket = if (right) korHale.second else korHale.first
                    drawPath(bracket, korFirca.second)
                    val strip = if (right) korHat.second else korHat.first
                    drawPath(strip, korFirca.third)
                }
            }
        }
    }

    /** Screen point of the road point at [depth] ahead and [lateral] offset on the curved road, or null. */
    fun projectPoint(depth: Float, lateral: Float): Pair<Float, Float>? {
        // Example: curvature 0.01 at depth 10 moves the point 0.5 sideways before projection.
        val y = lastCurvature * depth * depth / 2f + lateral
        // A false return means the point cannot be projected, and null is returned.
        return if (sekil.projection.projectPoint(depth, y, 0f, scratchPoint, 0)) {
            Pair(scratchPoint[0] * scaleX + centerX, scratchPoint[1] * scaleY + centerY)
        } else null
    }

    private fun appendSegment(path: Path, aNear: Float, aFar: Float,
        startDist: Float, endDist: Float) {
        var started = false
        // Points along the aNear edge plus the reversed aFar edge run out along one edge and back
        // along the other, so closing the path gives a single polygon.
        val markers = collectMarkers(startDist, endDist, aNear) + collectMarkers(startDist, endDist, aFar).reversed()
        for ((x, y) in markers) {
            if (!started) {
                path.moveTo(x, y)
                started = true
            } else {
                path.lineTo(x, y)
            }
        }
        path.close()
    }

    /** Projected points along one lateral offset, from [endDist] back to the visible start. */
    private fun collectMarkers(startDist: Float, endDist: Float, lateral: Float): ArrayList<Pair<Float, Float>> {
        // The visible start is the later of startDist and arcOffset; tick depths strictly between
        // it and endDist become extra vertices so the strip bends with the curvature.
        val outerEdge = max(startDist, GaugeMath.arcOffset(lateral, hasSide))
        val startMarkers = listOf(endDist)
        val ticks = ArrayList<Float>()
        for (mark in CameraTiltDial.tickAngles) {
            if (mark > outerEdge && mark < endDist) ticks.add(mark)
        }
        val markers = startMarkers + ticks + listOf(outerEdge)
        val result = ArrayList<Pair<Float, Float>>()
        for (tick in markers) {
            // Points that fail to project are dropped, so the polygon may have fewer vertices.
            val m = projectPoint(tick, lateral) ?: continue
            result.add(m)
        }
        return result
    }

    /** Quad of one dash between [near] and [far]; skipped unless all 4 corners project. */
    private fun appendLane(path: Path, near: Float, far: Float, angle: Float) {
        val outerEdge = angle - 0.075f
        val outerEdge2 = angle + 0.075f
        val projection = sekil.projection
        // Corners go far-outer, far-inner, near-inner, near-outer for one consistent winding; the
        // && chain stops at the first failure and no quad is added.
        if (projection.projectPoint(far, lastCurvature * far * far / 2f + outerEdge, 0f, corners, 0) &&
            projection.projectPoint(far, lastCurvature * far * far / 2f + outerEdge2, 0f, corners, 2) &&
            projection.projectPoint(near, lastCurvature * near * near / 2f + outerEdge2, 0f, corners, 4) &&
            projection.projectPoint(near, lastCurvature * near * near / 2f + outerEdge, 0f, corners, 6)
        ) {
            path.moveTo(corners[0] * scaleX + centerX, corners[1] * scaleY + centerY)
            for (i in 1 until 4) {
                path.lineTo(corners[i * 2] * scaleX + centerX,
                    corners[i * 2 + 1] * scaleY + centerY)
            }
            path.close()
        }
    }

    /** Blind-spot zone covering the adjacent lane on one side. */
    private fun createSideHook(side: Boolean): Path {
        val blindZoneShape = Path()
        val body = sekil.body
        val inner = if (side) -1.75f else 1.75f
        // Example: side false gives the offsets 1.75 and 5.25, side true -1.75 and -5.25; the
        // depth runs from body.rear - 7 to 0.8.
        val outer = if (side) inner - 3.5f else inner + 3.5f
        appendSegment(blindZoneShape, inner, outer, body.rear - 7f, 0.8f)
        return blindZoneShape
    }

    /** Strip of the given width centered on the lane boundary of one side. */
    private fun createSideBracket(side: Boolean, width: Float): Path {
        val ownerPath = Path()
        val arcOffset = if (side) -1.75f else 1.75f
        // Example: width 0.4 on the left side spans the offsets 1.55 to 1.95.
        appendSegment(ownerPath, arcOffset - width / 2, arcOffset + width / 2,
            -70f, 5.5f)
        return ownerPath
    }

    /**
     * Brush fading from transparent to [color]. With the side view the
     * gradient follows the lane axis; otherwise it runs vertically just below
     * the horizon.
     */
    private fun createForkBrush(color: Color): Brush {
        val clearColor = color.copy(alpha = 0f)

        if (hasSide) {
            val laneAxis = GaugeMath.arcOffset(0f, true)
            val near = projectPoint(laneAxis, 0f)
            val far = projectPoint(laneAxis + 4.5f, 0f)
            // If either gradient end fails to project, the vertical gradient below is used
            // instead.
            if (near != null && far != null) {
                return Brush.linearGradient(
                    0.0f to clearColor,
                    1.0f to color,
                    start = Offset(near.first, near.second),
                    end = Offset(far.first, far.second)
                )
            }
        }
        val horizonY = sekil.horizon * scaleY + centerY
        // The fade covers 4% of scaleY below the horizon, for example 43.2 px at scale 1.
        return Brush.verticalGradient(0.0f to clearColor, 1.0f to color,
            startY = horizonY, endY = scaleY * 0.04f + horizonY)
    }
}
