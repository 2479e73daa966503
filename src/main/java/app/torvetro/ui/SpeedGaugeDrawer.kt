/*
 * Frame renderer for a top-view vehicle gauge. decide reads the cached vehicle snapshot and the
 * options, then updates an animation phase, a smoothed needle value and two side flags. It tells
 * the frame loop whether to animate, draw one frame or wait. draw rebuilds the TopViewDrawer only
 * when the source object changes, then paints the latest angle, needle and flags through one
 * reused CanvasDrawScope. source, options and density are volatile, so values set elsewhere reach
 * the frame calls.
 */
package app.torvetro.ui

import android.graphics.Canvas
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas as ComposeCanvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.trip.CarSnapshot
import app.trip.GearboxMode
import app.trip.ReadingCache
import app.torvetro.arac.byd.KorNoktaCan
import render.DriveStateKind
import render.FrameRenderer

class SpeedGaugeDrawer(yogunluk: Density) : FrameRenderer {
  @Volatile
  var density: Density = yogunluk
  @Volatile var source: ShapeStyle? = null
  @Volatile var options: SettingsFlags = SettingsFlags(false, false)
  // Reused for every frame.
  private val drawScope = CanvasDrawScope()
  private var renderData: TopViewDrawer? = null
  private var lastData: ShapeStyle? = null

  private var lastState: CarSnapshot? = null
  private var lastSampleTime = 0L

  private var speed = 0f
  private var throttle = 0f
  // Accumulated animation phase, kept within [0, 6).
  private var angle = 0f
  private var smoothedValue = Float.NaN
  private var needle = 0f
  private var lastFrameTime = 0L
  private var lastCanReadTime = 0L
  private var leftFlag = false
  private var rightFlag = false
  private var lastConnected: Boolean? = null
  private var lastFrame: Triple<Float, Boolean, Boolean>? = null

  override val usesFrameClock get() = true
  override val activeIntervalMs get() = 250L
  override val idleIntervalMs get() = 50L

  override fun reset() { lastFrame = null; lastFrameTime = 0L }

  override fun decide(nanos: Long): DriveStateKind {
    val currentOptions = options
    val currentState = ReadingCache.stateHolder.value
    val time = System.currentTimeMillis()
    // Resample the vehicle data at most once per second while the snapshot is unchanged.
    val elapsed = time - lastSampleTime
    // A negative elapsed time means the clock went back, which also forces a resample.
    if (currentState !== lastState || elapsed < 0L || elapsed >= 1000L) {
      lastState = currentState
      lastSampleTime = time
      val data = currentState.filterByTimestamp(time)

      speed = physicalWheelScale(data?.readValue("speed.getCurrentSpeed"), data?.gearboxAutoMode() == GearboxMode.R)
      throttle = GaugeMath.slopeFromDegrees(data?.steeringAngle())
    }

    // On the first call the smoothed value starts at the target, so the needle does not sweep in
    // from NaN.
    if (smoothedValue.isNaN()) {
      smoothedValue = throttle
      needle = GaugeMath.roundToStep(smoothedValue)
    }

    var refresh = false
    if (!currentOptions.flowOpen) {
      // Snaps the needle only on the first call after the flow closes, or before any call, when
      // lastConnected is null.
      if (lastConnected != false) needle = GaugeMath.roundToStep(throttle)
      lastFrameTime = 0L
      leftFlag = false
      rightFlag = false
    } else {
      val currentSpeed = speed
      // When reduce is set or the vehicle stands still, animation stops: the needle jumps to the
      // target and no refresh is requested.
      refresh = if (currentOptions.reduce || currentSpeed == 0f) {
        lastFrameTime = 0L
        smoothedValue = throttle
        needle = GaugeMath.roundToStep(smoothedValue)
        false
      } else {
        val previousTime = lastFrameTime
        // A first frame or a non-increasing timestamp gives zero delta; frames 16,000,000 ns apart
        // give 0.016 s.
        val delta = if (previousTime == 0L || nanos <= previousTime) 0f
        else (nanos - previousTime) / 1e9f
        // Delta is capped at 0.25 s, so a stall moves the phase by at most 0.25 × speed; 5.9 +
        // 0.25 × 2 = 6.4 wraps to 0.4.
        angle = (angle + delta.coerceIn(0f, 0.25f) * currentSpeed) % 6f
        // A negative speed leaves a negative remainder, so 6 is added back.
        if (angle < 0f) angle += 6f
        smoothedValue = GaugeMath.smoothApproach(
          smoothedValue, throttle, delta, 0.45f)
        needle = GaugeMath.roundToStep(smoothedValue)
        lastFrameTime = nanos
        true
      }

      // The side flags are re-read at most every 250 ms, or at once if the clock moved back.
      if (time - lastCanReadTime >= 250L ||
        time < lastCanReadTime
      ) {
        lastCanReadTime = time
        leftFlag = GaugeMath.isActiveMovement(KorNoktaCan.oku(false, time)?.let { it.first })
        rightFlag = GaugeMath.isActiveMovement(KorNoktaCan.oku(true, time)?.let { it.first })
      }
    }

    lastConnected = currentOptions.flowOpen
    val state = Triple(needle, leftFlag, rightFlag)
    // Clearing lastFrame while animating ensures the first still frame afterwards is drawn.
    return if (refresh) {
      // Animating: draw every frame.
      lastFrame = null; DriveStateKind.SUREKLI
    } else when (state) {
      // Nothing changed since the last drawn frame.
      lastFrame -> DriveStateKind.BEKLE
      else -> { lastFrame = state; DriveStateKind.BIR_KARE }
    }
  }

  override fun draw(canvas: Canvas, width: Int, height: Int) {
    val speedData = source ?: return
    // Identity check: a new style object rebuilds the drawer even when its fields are equal.
    if (speedData !== lastData) {
      lastData = speedData
      renderData = TopViewDrawer(
        speedData.shape, speedData.color,
        speedData.scaleX, speedData.scaleY, speedData.scaleZ)
    }
    val drawer = renderData ?: return
    val drawScope = drawScope
    val viewSize = Size(width.toFloat(), height.toFloat())
    drawScope.draw(density, LayoutDirection.Ltr, ComposeCanvas(canvas), viewSize) {
      drawer.draw(angle, needle, drawScope, leftFlag, rightFlag)
    }
  }
}
