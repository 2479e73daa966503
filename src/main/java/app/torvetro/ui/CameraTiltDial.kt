/*
 * Draws a tilt dial on a Compose Canvas from a vehicle outline fitted to a file source. The
 * companion object holds fixed tables and two brushes; `flagA` chooses which brush is used.
 * `drawTiltDial` caches the outline, keyed on `source.revision`. It also keeps float states for
 * rotation and angle plus two boolean states, which two lifecycle-aware effects update. Every
 * frame passes the current state values to a cached drawer. `buildTiltCurve` fits three body
 * dimensions to the source weights by repeated bisection, projects outline points, reduces them to
 * a convex hull and flattens the hull into an x,y float array.
 */
package app.torvetro.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner

abstract class CameraTiltDial {
    companion object {
        val tickAngles: List<Float> = listOf(
            5.5f, 4.0f, 2.5f, 1.0f, -0.5f, -2.0f, -4.0f, -6.0f, -9.0f, -12.0f, -16.0f, -21.0f,
            -27.0f, -34.0f, -42.0f, -52.0f, -62.0f, -70.0f
        )

        /**
         * Built once when the class loads, keeping only the tick rotations marked dashed.
         */
        val selectableItems: ArrayList<SpeedTick> = ArrayList<SpeedTick>(
            GaugeMath.tickRotations.filter { it.dashed }
        )

        val booleanOptions = booleanArrayOf(false, true)

        val tickColor: Long = d0.P_2.e(4294916912L)

        val highlightBrush = MarkerPalette(
            d0.u_2.c(0.92f, d0.P_2.e(4294703604L))
        )

        val shadowBrush = MarkerPalette(
            d0.u_2.c(0.55f, d0.P_2.e(4292207602L))
        )

        /**
         * [drawTiltDial] with every argument given, in the compiled form the Java restart lambda
         * (PanelContentLambda) calls: two changed words and no defaults mask.
         */
        @JvmStatic
        @JvmName("drawTiltDial")
        @Composable
        fun drawTiltDialAllArgs(
            source: FileSource, flagA: Boolean, angleA: Double?, flagB: Boolean, angleB: Double?, flagC: Boolean,
            flagD: Boolean, offsetX: Float, offsetY: Float, offsetZ: Float, modifier: Modifier, onHighlight: Pair<Float, Float>?,
        ) = drawTiltDial(source, flagA, angleA, flagB, angleB, flagC, flagD, offsetX, offsetY, offsetZ, modifier, onHighlight)

        @Composable
        fun drawTiltDial(
            source: FileSource,
            flagA: Boolean,
            angleA: Double?,
            flagB: Boolean,
            angleB: Double?,
            flagC: Boolean,
            flagD: Boolean,
            offsetX: Float,
            offsetY: Float,
            offsetZ: Float,
            modifier: Modifier = Modifier.fillMaxWidth(),
            onHighlight: Pair<Float, Float>? = null
        ) {
        // Rebuilt only when `revision` changes; any other change to the same source reuses the
        // cached model.
        val model = remember(source.revision) { buildTiltCurve(source) }
        val rotation = remember { mutableFloatStateOf(0f) }
        val lastAngle = GaugeMath.slopeFromDegrees(angleB)
        // Seeded once from the rounded slope of `angleB`; later values of `angleB` reach the
        // effect through `latestAngle` instead of reseeding this state.
        val angleState = remember { mutableFloatStateOf(GaugeMath.roundToStep(lastAngle)) }
        val resetState = remember { mutableStateOf(false) }
        val doneState = remember { mutableStateOf(false) }
        // `rememberUpdatedState` lets the running effects read the newest target and angle without
        // being restarted.
        val latestTarget = rememberUpdatedState(GaugeMath.targetAngle(angleA, flagB))
        val latestAngle = rememberUpdatedState(lastAngle)
        val lifecycleOwner = LocalLifecycleOwner.current
        // Cancels and restarts the follow loop whenever `flagC`, `flagD` or the lifecycle owner
        // changes.
        LaunchedEffect(flagC, flagD, lifecycleOwner) {
            GaugeMath.followTilt(flagC, angleState, lifecycleOwner, latestAngle, flagD, latestTarget, rotation)
        }
        LaunchedEffect(flagC, lifecycleOwner, onHighlight) {
            GaugeMath.watchLifecycle(onHighlight, resetState, doneState, flagC, lifecycleOwner)
        }
        val brush = if (flagA) highlightBrush else shadowBrush
        // The drawer is rebuilt only when the model, brush or offsets change; per-frame values go
        // to `draw`, so animation never rebuilds it.
        val scaleStates = remember(
            model,
            brush,
            offsetX,
            offsetY,
            offsetZ
        ) {
            TopViewDrawer(model, brush, offsetX, offsetY, offsetZ)
        }
            Canvas(modifier = modifier) {
                // The state values are read inside the draw block, so a change to any of them
                // redraws the canvas.
                scaleStates.draw(this, rotation.floatValue, angleState.floatValue, resetState.value, doneState.value)
            }
        }

        fun buildTiltCurve(source: FileSource): VehicleOutline {
            // Sources without a directory use the top camera and the rest use the front camera;
            // the same test sets `useFront` and `zLeft` at the end.
            val projection =
                if (source.hasNoDirectory()) CameraProjection.topCamera else CameraProjection.frontCamera

            val weights = source.weights

            var rangeA = -2.3f
            var rangeB = 2.3f
            var rangeC = 1.5f
            // Projected extents of the trial body, reused by every measurement.
            val extents = FloatArray(4)

            // Refines each dimension in turn so that the projected body matches the measured weights.
            for (i in 0..2) {
                // The three dimensions are refined in turn for three rounds, each search holding
                // the others at their latest values. `rangeA` searches in [-4, -0.5] and compares
                // `extents[0]` against `weights[0]`.
                rangeA = GaugeMath.bisect(
                    lo = -4.0f,
                    hi = -0.5f,
                    wantY = true,
                    arr = { x ->
                        GaugeMath.project(projection, VehicleBody(x, rangeB, 0.95f, rangeC), extents)
                        extents[0]
                    },
                    w = weights[0]
                )
                rangeB = GaugeMath.bisect(
                    lo = 0.5f,
                    hi = 4.0f,
                    wantY = true,
                    arr = { x ->
                        GaugeMath.project(projection, VehicleBody(rangeA, x, 0.95f, rangeC), extents)
                        extents[2]
                    },
                    w = weights[2]
                )
                // The third search reads `extents[1]` and `weights[1]`, while `rangeB` above uses
                // index 2, so the weight order does not follow the dimension order.
                rangeC = GaugeMath.bisect(
                    lo = 0.6f,
                    hi = 2.6f,
                    wantY = false,
                    arr = { x ->
                        GaugeMath.project(projection, VehicleBody(rangeA, rangeB, 0.95f, x), extents)
                        extents[1]
                    },
                    w = weights[1]
                )
            }

            val left = rangeA
            val right = rangeB
            val height = rangeC

            // The third dimension stays at 0.95, the same value used in every trial body during
            // fitting.
            val body = VehicleBody(left, right, 0.95f, height)

            val colWidth = right - left
            // Half the fitted height is the boundary between the lower outline and the upper
            // outline.
            val tStep = height * 0.5f

            val lowerOutline = listOf(
                Pair(right, 0.475f),
                Pair(right - 0.55f, 0.95f),
                Pair(0.4f + left, 0.95f),
                Pair(left, 0.57f)
            )

            // The upper points sit inward by fractions of the width; with left = -2 and right = 2,
            // the width is 4 and the x values are 0.8 and -1.12.
            val upperOutline = listOf(
                Pair(right - 0.3f * colWidth, 0.7125f),
                Pair(colWidth * 0.22f + left, 0.76f)
            )

            val points = ArrayList<Pair<Float, Float>>()
            val scratch = FloatArray(2)
            // The lower outline is given the band from 0 to `tStep` and the upper outline the band
            // from `tStep` to the full height, both added to the same point list.
            GaugeMath.collectProjectedPoints(projection, scratch, points, lowerOutline, 0.0f, tStep)
            GaugeMath.collectProjectedPoints(projection, scratch, points, upperOutline, tStep, height)

            // Removing duplicates and sorting by x, then y, gives the order the monotone chain
            // needs.
            var hull: List<Pair<Float, Float>> = points.distinct()
                .sortedWith(compareBy<Pair<Float, Float>>({ it.first }, { it.second }))

            // Monotone chain convex hull over the sorted points.
            if (hull.size >= 3) {
                fun crossAtVertex(
                    chain: MutableList<Pair<Float, Float>>,
                    cand: Pair<Float, Float>
                ) {
                    // A cross product of zero or less pops the last vertex, so collinear points
                    // are dropped as well as inward turns.
                    while (chain.size >= 2 &&
                        GaugeMath.crossProduct(
                            origin = chain[chain.size - 2],
                            a = chain[chain.size - 1],
                            b = cand
                        ) <= 0.0f
                    ) {
                        chain.removeAt(chain.size - 1)
                    }
                    chain.add(cand)
                }

                val lower = ArrayList<Pair<Float, Float>>()
                for (h in hull) {
                    crossAtVertex(lower, h)
                }

                val upperRaw = ArrayList<Pair<Float, Float>>()
                for (h in hull.reversed()) {
                    crossAtVertex(upperRaw, h)
                }

                // Each chain ends on the other chain's first point, so dropping both last entries
                // joins them without duplicates.
                hull = lower.dropLast(1) + upperRaw.dropLast(1)
            }

            // Coordinates are interleaved; for example, four hull vertices give eight floats x0,
            // y0, x1, y1 and so on.
            val taper = hull.size * 2
            val polygonVO = FloatArray(taper)
            var idx = 0

            while (idx < taper) {
                val pair = hull[idx / 2]
                val y = if (idx % 2 == 0) pair.first else pair.second
                polygonVO[idx] = y
                idx++
            }

            val useFront = !source.hasNoDirectory()
            // Only sources without a directory get a nonzero `zLeft`.
            val zLeft = if (source.hasNoDirectory()) 0.6388889f else 0.0f

            return VehicleOutline(projection, body, polygonVO, useFront, zLeft)
        }
    }
}
