package app.dashboard

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import app.torvetro.ui.TargetWeight
import app.torvetro.ui.TileGrid

/**
 * The road dial's target layers (GaugeCanvasPainter2, ChartLoadTask) read the [CameraStateTracker] as
 * store / clock / status: the tracked targets at a time, the frame pulse that time comes from, and the
 * current indicator snapshot.
 */
class TargetStore internal constructor(private val tracker: CameraStateTracker) {
    /** The tracked targets at [nowEpochMs] with their fade weights ([TargetTracker.snapshot]), as VehicleRenderer takes them. */
    fun vehiclesAt(nowEpochMs: Long): ArrayList<TargetWeight> =
        tracker.history.snapshot(nowEpochMs).mapTo(ArrayList()) { TargetWeight(it.target, it.weight) }

    /** The same targets (ChartLoadTask's name). */
    fun load(nowEpochMs: Long): ArrayList<TargetWeight> = vehiclesAt(nowEpochMs)
}

/** The time the layers draw at: the tracker's frame pulse (epoch ms); reading it in a draw block redraws on every pulse. */
class TrackerClock internal constructor(private val tracker: CameraStateTracker) {
    fun now(): Long = tracker.pulse.longValue
}

val CameraStateTracker.store: TargetStore get() = TargetStore(this)

val CameraStateTracker.clock: TrackerClock get() = TrackerClock(this)

/** The current indicator snapshot ([CameraStateTracker.currentSign]); null while nothing is shown. */
val CameraStateTracker.status: State<KadranCevre?> get() = currentSign

/** The same snapshot (ChartLoadTask's name). */
val CameraStateTracker.selection: State<KadranCevre?> get() = currentSign

/** Adaptive cruise (acc) is on: the followed (ana) target is highlighted. */
val KadranCevre.active: Boolean get() = acc

private class FixedState<T>(override val value: T) : State<T>

/** The car image's area the grid lies over: the silhouette the ranking pills are placed above. */
val TileGrid.selection: State<Rect> get() = FixedState(area)

/** The same area (ChartLoadTask's name). */
val TileGrid.cellBounds: State<Rect> get() = FixedState(area)

/** The scene's pivot x (the car's centre line on screen), where the ranking pills are centred. */
fun GaugeGeometry.radius(): Float = x

/** The scene's vertical offset; negative when the gauge is shifted upwards. */
fun GaugeGeometry.topOffset(): Float = offsetY

/** The near-centre targets hidden by the car image, as ranking pills above [silhouette] ([VehicleRenderer.drawRanking]). */
fun VehicleRenderer.drawVehicles(
    drawScope: DrawScope,
    targets: List<TargetConfig>,
    silhouette: Rect,
    centerX: Float,
    minTop: Float,
    rowHeight: Float,
    lightTheme: Boolean,
    highlightMain: Boolean,
    measurer: TextMeasurer,
) = drawRanking(drawScope, targets, silhouette, centerX, minTop, rowHeight, lightTheme, highlightMain, measurer)

/** The visible targets ([VehicleRenderer.drawItems]), faded outside [free] and above [maxDist]. */
fun VehicleRenderer.drawLabels(
    drawScope: DrawScope,
    targets: List<TargetConfig>,
    trueBlack: Boolean,
    highlightMain: Boolean,
    free: ClosedFloatingPointRange<Float>,
    maxDist: Float,
) = drawItems(drawScope, targets, trueBlack, highlightMain, free, maxDist)

/** The near-centre targets of [VehicleRenderer.filterTargets] (the ones the ranking pills show). */
val Pair<List<TargetConfig>, List<TargetConfig>>.targets: List<TargetConfig> get() = second
