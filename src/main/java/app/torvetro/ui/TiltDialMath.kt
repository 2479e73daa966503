package app.torvetro.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.coroutineScope

// CameraTiltDial's and HueAnimationLambda's names for GaugeMath's functions. They stand apart from GaugeMath
// (which is in the build) because they name classes of the tilt dial's chain that are still kept out.

/** [GaugeMath.bisect] under CameraTiltDial's argument names: [arr] crosses [w] between [lo] and [hi]; [wantY] = belowMovesLow. */
fun GaugeMath.bisect(wantY: Boolean, arr: (Float) -> Float, w: Float, lo: Float, hi: Float): Float =
    bisect(lo, hi, wantY, arr, w)

/** [GaugeMath.crossProduct] with the turn taken at [origin]: (a - origin) x (b - origin). */
fun GaugeMath.crossProduct(origin: Pair<Float, Float>, a: Pair<Float, Float>, b: Pair<Float, Float>): Float =
    crossProduct(a = origin, b = a, p = b)

/** Writes minX, minY, maxX, maxY of [body]'s projected box into [extents] (as [GaugeMath.projectedBounds]). */
fun GaugeMath.project(projection: CameraProjection, body: VehicleBody, extents: FloatArray) =
    projectedBounds(extents, body.halfWidth, projection, body.rear, body.front, body.roof)

/** The road's scroll speed for the tilt dial: the speed in m/s, negative in reverse ([physicalWheelScale]). */
fun GaugeMath.targetAngle(speedKph: Double?, reverse: Boolean): Float = physicalWheelScale(speedKph, reverse)

/**
 * Keeps [curvature] following the steering slope [steering] and [travel] scrolling at [speed] while
 * [lifecycleOwner] is started; disabled, the curvature is set once (ProgressUpdateJob).
 */
suspend fun GaugeMath.followTilt(
    enabled: Boolean,
    curvature: MutableFloatState,
    lifecycleOwner: LifecycleOwner,
    steering: State<Float>,
    still: Boolean,
    speed: State<Float>,
    travel: MutableFloatState,
) = coroutineScope { ProgressUpdateJob(enabled, curvature, lifecycleOwner, steering, still, speed, travel).invoke(this) }

/**
 * The blind-spot flags of the dial: a given pair is shown as is, else they follow the car's blind-spot
 * readings while [lifecycleOwner] is started, or stay off when [enabled] is false (resolveTransientState).
 */
suspend fun GaugeMath.watchLifecycle(
    forced: Pair<*, *>?,
    left: MutableState<Boolean>,
    right: MutableState<Boolean>,
    enabled: Boolean,
    lifecycleOwner: LifecycleOwner,
) {
    @Suppress("UNCHECKED_CAST")
    (forced as Pair<Boolean, Boolean>?).resolveTransientState(enabled, left, right, lifecycleOwner)
}

/** HueAnimationLambda's name for [GaugeMath.smoothApproach]. */
internal fun smoothToward(current: Float, target: Float, elapsed: Float, duration: Float): Float =
    GaugeMath.smoothApproach(current, target, elapsed, duration)

/** HueAnimationLambda's name for [GaugeMath.roundToStep]: the level shown, in display steps. */
internal fun easeLevel(level: Float): Float = GaugeMath.roundToStep(level)
