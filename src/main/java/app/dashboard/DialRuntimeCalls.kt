package app.dashboard

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.torvetro.arac.kadran.KadranKopruServisi
import app.torvetro.ui.GaugeMath

/** Runs the dial's recomposer until it is closed or the caller is cancelled. */
internal suspend fun Recomposer.collect() = runRecomposeAndApplyChanges()

/** MeasureScope.layout under its shrunk library name. */
fun MeasureScope.G0(
    width: Int,
    height: Int,
    alignmentLines: Map<AlignmentLine, Int>,
    placementBlock: (Placeable.PlacementScope) -> Unit,
): MeasureResult = layout(width, height, alignmentLines, placementBlock)

/** [GaugeMath.smoothApproach] as the frame updater calls it: elapsed time and duration in the same unit. */
fun GaugeMath.smoothApproach(current: Float, target: Float, elapsed: Float, animationDuration: Float): Float =
    smoothApproach(current, target, elapsed, durationMs = animationDuration)

/** The rules of the camera view under the name the camera filter reads. */
val CameraDialSettings.times: Set<DisplayRule> get() = rules

/** The sign-table records are wanted while the dial shows the last speed sign (setting "sonLevha"). */
fun KadranFrameMonitor.isTableViewEnabled(): Boolean = KadranSettings2.settingsFlow.value.showPlate

/** The bridge's çevre (surroundings) state the scene poller releases when it stops. */
var KadranKopruServisi.currentEvents: KadranCevre?
    get() = connectionState
    set(value) { connectionState = value }

/** The dial packets the dial process receives from the bridge ([KadranBridge.mainStateView]). */
internal val dashboardState: kotlinx.coroutines.flow.StateFlow<DialPacket?> get() = KadranBridge.mainStateView

/** [FrameUpdater] with the animator's loosely typed target getter (its value is a number). */
fun FrameUpdater(
    lastFrameTime: kotlin.jvm.internal.Ref.LongRef,
    animationState: GaugeAnimator,
    animate: Boolean,
    targetScale: Float,
    getTarget: () -> Any?,
): FrameUpdater = FrameUpdater(lastFrameTime, animationState, animate, targetScale) { getTarget() as Number }
