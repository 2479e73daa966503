package Z0

import android.graphics.Path
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stand-in: androidx.core's PathParser.PathDataNode (an Android-only AAR) under the shrunk name its caller
 * uses (PathIconDrawable): one SVG path command ([type], [params]) and [b], which adds a list of them to an
 * android.graphics.Path with the SVG path rules (M L H V C S Q T A Z, upper case absolute, lower case
 * relative; an arc becomes cubic curves).
 */
class f_2(@JvmField val type: Char, @JvmField val params: FloatArray) {

    companion object {
        /** Adds [nodes] to [path] in order; a command with too few numbers throws. */
        @JvmStatic
        fun b(nodes: Array<f_2>, path: Path) {
            // current x, y; last control point x, y; start of the current sub-path x, y
            val current = FloatArray(6)
            var previous = 'm'
            for (node in nodes) {
                addCommand(path, current, previous, node.type, node.params)
                previous = node.type
            }
        }

        private fun addCommand(path: Path, current: FloatArray, previousCmd: Char, cmd: Char, val0: FloatArray) {
            var cx = current[0]; var cy = current[1]
            var ctrlX = current[2]; var ctrlY = current[3]
            var startX = current[4]; var startY = current[5]
            var previous = previousCmd
            val step = when (cmd) {
                'z', 'Z' -> {
                    path.close()
                    cx = startX; cy = startY; ctrlX = startX; ctrlY = startY
                    path.moveTo(cx, cy)
                    2
                }
                'm', 'M', 'l', 'L', 't', 'T' -> 2
                'h', 'H', 'v', 'V' -> 1
                'c', 'C' -> 6
                's', 'S', 'q', 'Q' -> 4
                'a', 'A' -> 7
                else -> 2
            }
            var k = 0
            while (k < val0.size) {
                when (cmd) {
                    'm' -> {
                        cx += val0[k]; cy += val0[k + 1]
                        // Coordinates after the first pair of a move are lines.
                        if (k > 0) path.rLineTo(val0[k], val0[k + 1]) else { path.rMoveTo(val0[k], val0[k + 1]); startX = cx; startY = cy }
                    }
                    'M' -> {
                        cx = val0[k]; cy = val0[k + 1]
                        if (k > 0) path.lineTo(cx, cy) else { path.moveTo(cx, cy); startX = cx; startY = cy }
                    }
                    'l' -> { path.rLineTo(val0[k], val0[k + 1]); cx += val0[k]; cy += val0[k + 1] }
                    'L' -> { path.lineTo(val0[k], val0[k + 1]); cx = val0[k]; cy = val0[k + 1] }
                    'h' -> { path.rLineTo(val0[k], 0f); cx += val0[k] }
                    'H' -> { path.lineTo(val0[k], cy); cx = val0[k] }
                    'v' -> { path.rLineTo(0f, val0[k]); cy += val0[k] }
                    'V' -> { path.lineTo(cx, val0[k]); cy = val0[k] }
                    'c' -> {
                        path.rCubicTo(val0[k], val0[k + 1], val0[k + 2], val0[k + 3], val0[k + 4], val0[k + 5])
                        ctrlX = cx + val0[k + 2]; ctrlY = cy + val0[k + 3]
                        cx += val0[k + 4]; cy += val0[k + 5]
                    }
                    'C' -> {
                        path.cubicTo(val0[k], val0[k + 1], val0[k + 2], val0[k + 3], val0[k + 4], val0[k + 5])
                        cx = val0[k + 4]; cy = val0[k + 5]; ctrlX = val0[k + 2]; ctrlY = val0[k + 3]
                    }
                    's' -> {
                        var rx = 0f; var ry = 0f
                        if (previous == 'c' || previous == 's' || previous == 'C' || previous == 'S') { rx = cx - ctrlX; ry = cy - ctrlY }
                        path.rCubicTo(rx, ry, val0[k], val0[k + 1], val0[k + 2], val0[k + 3])
                        ctrlX = cx + val0[k]; ctrlY = cy + val0[k + 1]
                        cx += val0[k + 2]; cy += val0[k + 3]
                    }
                    'S' -> {
                        var rx = cx; var ry = cy
                        if (previous == 'c' || previous == 's' || previous == 'C' || previous == 'S') { rx = 2 * cx - ctrlX; ry = 2 * cy - ctrlY }
                        path.cubicTo(rx, ry, val0[k], val0[k + 1], val0[k + 2], val0[k + 3])
                        ctrlX = val0[k]; ctrlY = val0[k + 1]; cx = val0[k + 2]; cy = val0[k + 3]
                    }
                    'q' -> {
                        path.rQuadTo(val0[k], val0[k + 1], val0[k + 2], val0[k + 3])
                        ctrlX = cx + val0[k]; ctrlY = cy + val0[k + 1]
                        cx += val0[k + 2]; cy += val0[k + 3]
                    }
                    'Q' -> {
                        path.quadTo(val0[k], val0[k + 1], val0[k + 2], val0[k + 3])
                        ctrlX = val0[k]; ctrlY = val0[k + 1]; cx = val0[k + 2]; cy = val0[k + 3]
                    }
                    't' -> {
                        var rx = 0f; var ry = 0f
                        if (previous == 'q' || previous == 't' || previous == 'Q' || previous == 'T') { rx = cx - ctrlX; ry = cy - ctrlY }
                        path.rQuadTo(rx, ry, val0[k], val0[k + 1])
                        ctrlX = cx + rx; ctrlY = cy + ry
                        cx += val0[k]; cy += val0[k + 1]
                    }
                    'T' -> {
                        var rx = cx; var ry = cy
                        if (previous == 'q' || previous == 't' || previous == 'Q' || previous == 'T') { rx = 2 * cx - ctrlX; ry = 2 * cy - ctrlY }
                        path.quadTo(rx, ry, val0[k], val0[k + 1])
                        ctrlX = rx; ctrlY = ry; cx = val0[k]; cy = val0[k + 1]
                    }
                    'a' -> {
                        drawArc(path, cx, cy, val0[k + 5] + cx, val0[k + 6] + cy, val0[k], val0[k + 1], val0[k + 2], val0[k + 3] != 0f, val0[k + 4] != 0f)
                        cx += val0[k + 5]; cy += val0[k + 6]; ctrlX = cx; ctrlY = cy
                    }
                    'A' -> {
                        drawArc(path, cx, cy, val0[k + 5], val0[k + 6], val0[k], val0[k + 1], val0[k + 2], val0[k + 3] != 0f, val0[k + 4] != 0f)
                        cx = val0[k + 5]; cy = val0[k + 6]; ctrlX = cx; ctrlY = cy
                    }
                }
                previous = cmd
                k += step
            }
            current[0] = cx; current[1] = cy; current[2] = ctrlX; current[3] = ctrlY
            current[4] = startX; current[5] = startY
        }

        /** The SVG arc from (x0, y0) to (x1, y1) as cubic curves (endpoint to centre form, then one curve per quarter at most). */
        private fun drawArc(path: Path, x0: Float, y0: Float, x1: Float, y1: Float, a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean) {
            val thetaD = Math.toRadians(theta.toDouble())
            val cosTheta = cos(thetaD)
            val sinTheta = sin(thetaD)
            // The points in the ellipse's own (unrotated, unit-scaled) frame.
            val x0p = (x0 * cosTheta + y0 * sinTheta) / a
            val y0p = (-x0 * sinTheta + y0 * cosTheta) / b
            val x1p = (x1 * cosTheta + y1 * sinTheta) / a
            val y1p = (-x1 * sinTheta + y1 * cosTheta) / b
            val dx = x0p - x1p
            val dy = y0p - y1p
            val xm = (x0p + x1p) / 2
            val ym = (y0p + y1p) / 2
            val dsq = dx * dx + dy * dy
            if (dsq == 0.0) return // the same point: nothing to draw
            val disc = 1.0 / dsq - 1.0 / 4.0
            if (disc < 0.0) {
                // The radii are too small to reach: scale them up until they just do.
                val adjust = (sqrt(dsq) / 1.99999).toFloat()
                drawArc(path, x0, y0, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc)
                return
            }
            val s = sqrt(disc)
            val sdx = s * dx
            val sdy = s * dy
            var cx: Double
            var cy: Double
            if (isMoreThanHalf == isPositiveArc) { cx = xm - sdy; cy = ym + sdx } else { cx = xm + sdy; cy = ym - sdx }
            val eta0 = atan2(y0p - cy, x0p - cx)
            val eta1 = atan2(y1p - cy, x1p - cx)
            var sweep = eta1 - eta0
            if (isPositiveArc != (sweep >= 0)) {
                if (sweep > 0) sweep -= 2 * PI else sweep += 2 * PI
            }
            cx *= a
            cy *= b
            val tcx = cx
            cx = cx * cosTheta - cy * sinTheta
            cy = tcx * sinTheta + cy * cosTheta
            arcToBezier(path, cx, cy, a.toDouble(), b.toDouble(), x0.toDouble(), y0.toDouble(), thetaD, eta0, sweep)
        }

        private fun arcToBezier(path: Path, cx: Double, cy: Double, a: Double, b: Double, e1x0: Double, e1y0: Double, theta: Double, start: Double, sweep: Double) {
            val numSegments = ceil(abs(sweep * 4 / PI)).toInt()
            var eta1 = start
            val cosTheta = cos(theta)
            val sinTheta = sin(theta)
            val cosEta1 = cos(eta1)
            val sinEta1 = sin(eta1)
            var ep1x = -a * cosTheta * sinEta1 - b * sinTheta * cosEta1
            var ep1y = -a * sinTheta * sinEta1 + b * cosTheta * cosEta1
            var e1x = e1x0
            var e1y = e1y0
            val anglePerSegment = sweep / numSegments
            for (i in 0 until numSegments) {
                val eta2 = eta1 + anglePerSegment
                val sinEta2 = sin(eta2)
                val cosEta2 = cos(eta2)
                val e2x = cx + a * cosTheta * cosEta2 - b * sinTheta * sinEta2
                val e2y = cy + a * sinTheta * cosEta2 + b * cosTheta * sinEta2
                val ep2x = -a * cosTheta * sinEta2 - b * sinTheta * cosEta2
                val ep2y = -a * sinTheta * sinEta2 + b * cosTheta * cosEta2
                val tanDiff2 = Math.tan((eta2 - eta1) / 2)
                val alpha = sin(eta2 - eta1) * (sqrt(4 + 3 * tanDiff2 * tanDiff2) - 1) / 3
                val q1x = e1x + alpha * ep1x
                val q1y = e1y + alpha * ep1y
                val q2x = e2x - alpha * ep2x
                val q2y = e2y - alpha * ep2y
                path.cubicTo(q1x.toFloat(), q1y.toFloat(), q2x.toFloat(), q2y.toFloat(), e2x.toFloat(), e2y.toFloat())
                eta1 = eta2
                e1x = e2x
                e1y = e2y
                ep1x = ep2x
                ep1y = ep2y
            }
        }
    }
}
