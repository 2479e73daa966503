package app.torvetro.ui

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.math.tan

object GaugeMath {
    /**
     * Delay until the next frame slot: [stepMs] after the frame at [frameMs], counted from [nowMs],
     * kept within 0..[stepMs] (a late frame waits 0, a clock skew never waits past one step).
     */
    fun clampOffset(frameMs: Long, nowMs: Long, stepMs: Long): Long =
        (frameMs + stepMs - nowMs).coerceIn(0L, stepMs.coerceAtLeast(0L))

    /** Bisection depth used by [bisect]. */
    private const val maxClipIterations = 28

    /**
     * Symmetric about zero; only the inner ticks at ±1.75 are flagged true.
     */
    val tickRotations = listOf(
        SpeedTick(-5.25f, false),
        SpeedTick(-1.75f, true),
        SpeedTick(1.75f, true),
        SpeedTick(5.25f, false),
    )

    /** 2D cross product of (b - a) and (p - a). */
    fun crossProduct(a: Pair<Number, Number>, b: Pair<Number, Number>, p: Pair<Number, Number>): Float {
        val ax = a.first.toFloat(); val ay = a.second.toFloat()
        val bx = b.first.toFloat(); val by = b.second.toFloat()
        val px = p.first.toFloat(); val py = p.second.toFloat()
        // Positive when a, b, p turn counter-clockwise in a y-up frame, and zero when they are
        // collinear.
        return (bx - ax) * (py - ay) - (by - ay) * (px - ax)
    }

    /**
     * Example: 0.00053 / 0.0002 = 2.65, which rounds to 3 and gives 0.0006. Math.round saturates
     * at Int range for large values.
     */
    fun roundToStep(value: Float): Float =
        Math.round(value / gearDisplay) * gearDisplay

    fun arcOffset(s: Float, physical: Boolean): Float {
        // 86.49 is 9.3². The clamp makes |s| > 9.3 yield 3 instead of NaN; s = 0 gives -6.3.
        return if (physical) 3f - sqrt((86.490005f - s * s).coerceAtLeast(0f))
        else -70f
    }

    fun isActiveMovement(flag: Int?): Boolean =
        flag != null && flag == 1

    /** Exponential decay of [current] towards [target] with time constant [durationMs]. */
    fun smoothApproach(current: Float, target: Float, elapsedMs: Float, durationMs: Float): Float {
        // After one durationMs, about 37% of the gap remains. A durationMs of 0 with positive
        // elapsed returns target.
        if (elapsedMs <= 0f) return current
        return (current - target) * exp(-elapsedMs / durationMs) + target
    }

    /** Narrows [low, high] towards the point where [fn] crosses [target]. */
    fun bisect(low: Float, high: Float, belowMovesLow: Boolean, fn: (Float) -> Float, target: Float): Float {
        var lo = low
        var hi = high
        for (i in 0 until maxClipIterations) {
            val mid = (lo + hi) / 2
            // belowMovesLow lets fn be increasing or decreasing. With no crossing in range, the
            // result converges to an endpoint.
            if ((fn(mid) < target) == belowMovesLow) {
                lo = mid
            } else {
                hi = mid
            }
        }
        return (lo + hi) / 2
    }

    /** Writes minX, minY, maxX, maxY of the projected box corners into [bounds]. */
    fun projectedBounds(bounds: FloatArray, halfWidth: Float, projector: CameraProjection, near: Float, far: Float, height: Float) {
        // If no corner projects, min stays above max, which marks an empty box.
        bounds[0] = Float.MAX_VALUE
        bounds[1] = Float.MAX_VALUE
        bounds[2] = -Float.MAX_VALUE
        bounds[3] = -Float.MAX_VALUE
        val point = FloatArray(2)
        for (x in floatArrayOf(near, far)) {
            for (y in floatArrayOf(-halfWidth, halfWidth)) {
                for (z in floatArrayOf(0.0f, height)) {
                    if (projector.projectPoint(x, y, z, point, 0)) {
                        bounds[0] = min(bounds[0], point[0])
                        bounds[1] = min(bounds[1], point[1])
                        bounds[2] = max(bounds[2], point[0])
                        bounds[3] = max(bounds[3], point[1])
                    }
                }
            }
        }
    }

    fun remainingDuration(start: Long, now: Long, total: Long): Long =
        (total - (now - start) - 8L).coerceIn(0L, total)

    fun slopeFromDegrees(degrees: Double?): Float {
        // Non-finite input or |degrees| > 900 gives 0. The clamp is reached near 80 input degrees,
        // where tan(5.33°)/2.8 ≈ 0.0333.
        val value = degrees?.takeIf { !it.isInfinite() && !it.isNaN() && abs(it) <= 900.0 } ?: return 0.0f
        return ((tan(Math.toRadians(value / 15.0f)) / 2.8f * 1.0f).toFloat() * 1.0f)
            .coerceIn(-0.033333335f, 0.033333335f)
    }

    /** Projects both edges of every (x, halfWidth) section at both depths and collects the visible points. */
    fun collectProjectedPoints(
        projector: CameraProjection,
        point: FloatArray,
        out: ArrayList<Pair<Float, Float>>,
        sections: List<Pair<Float, Float>>,
        near: Float,
        far: Float,
    ) {
        for (section in sections) {
            val x = section.first
            val halfWidth = section.second
            for (y in floatArrayOf(-halfWidth, halfWidth)) {
                // Unlike projectedBounds, near and far go into the third coordinate here.
                for (z in floatArrayOf(near, far)) {
                    if (projector.projectPoint(x, y, z, point, 0)) {
                        out.add(Pair(point[0], point[1]))
                    }
                }
            }
        }
    }

    fun isMovingMode(kip: MovementKind, enabled: Boolean, suppressed: Boolean): Boolean =
        kip == MovementKind.HAREKETLI && enabled && !suppressed

    private val gearDisplay = 0.00020f
}

/**
 * Converts a speed to m/s, capped at 200 and treating magnitudes below 0.5
 * as standstill; [reverse] flips the sign.
 */
fun physicalWheelScale(speedKph: Double?, reverse: Boolean): Float {
    val speed = speedKph?.takeIf { !it.isInfinite() && !it.isNaN() } ?: return 0.0f
    val magnitude = abs(speed)
    if (magnitude < 0.5) return 0.0f
    // Example: 36 gives 10 m/s. The cap limits the result to 55.56.
    val metersPerSecond = (magnitude.coerceAtMost(200.0) / 3.6).toFloat()
    return if (reverse) -metersPerSecond else metersPerSecond
}
