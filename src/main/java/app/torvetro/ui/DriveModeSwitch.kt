/*
 * Stores the newly selected drive mode in modes[0]. When the mode changes from park to drive or
 * from drive to park, it logs the transition and plays a two-phase delay animation while raising
 * mode flags. A chain of early returns gates the animation on forceSwitch, skipRequests, and the
 * park and driving bundles' partitions and signals from layout. parkingValue or drivingValue and
 * the shared ModeSignals flag are set true for phase one, and ModeSignals is cleared before phase
 * two. The finally blocks reset all of them even if the coroutine is cancelled, and the suspend
 * call returns only after the animations end.
 */
package app.torvetro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.torvetro.car.CarSource
import app.telemetry.RecognitionUploader
import kotlinx.coroutines.CoroutineScope

/**
 * Drive mode switch: when the selected mode moves between park and drive,
 * logs the transition, raises the matching flags and runs the delay animations.
 */
suspend fun DriveModeSwitch(modes: Array<DriveMode>, newMode: DriveMode, forceSwitch: Boolean,
  layout: Layout2, skipRequests: Boolean, parkDelay: Animatable<Float, *>,
  drivingDelay: Animatable<Float, *>, car: CarSource,
  parkingValue: MutableState<Boolean>, drivingValue: MutableState<Boolean>,
  layer: GraphicsLayer, snapshot: MutableState<ImageBitmap?>,
  scope: CoroutineScope) {
  // modes[0] is overwritten before any gate, so the next call compares against this mode even when
  // no animation runs.
  val previous = modes[0]
  val d = newMode
  modes[0] = d
  if (forceSwitch) return
  val parkBundle = layout.forMode(DriveMode.PARK)
  val drivingBundle = layout.forMode(DriveMode.SURUS)
  val yolda = layout.usage == UdKind.YOLDA
  if (skipRequests || drivingBundle.disabled) return
  if (parkBundle.partition() != Partition.TAM) return
  // Continues only when the last park signal is ON_ROAD and the driving bundle's partition is not
  // TAM.
  if (parkBundle.signals().lastOrNull()?.response != SignalResponse.ON_ROAD
      || drivingBundle.partition() == Partition.TAM) return
  // Only switch when a driving signal applies (on-road signals count only while on the road).
  if (drivingBundle.signals().none {
      it.response == SignalResponse.ALWAYS || (yolda && it.response == SignalResponse.ON_ROAD)
    }) return

  if (previous == DriveMode.SURUS && newMode == DriveMode.PARK) {
    try {
      // runCatching keeps a failing car read or upload from stopping the animation, and "?" is
      // logged for a missing gear or speed.
      runCatching {
        val gear = car.current()?.gear()?.name ?: "?"
        val speed: Any = car.current()?.readDouble("speed.getCurrentSpeed")?.toInt() ?: "?"
        RecognitionUploader.postEvent("anaEkran.gecis", "uygulama", "bilgi", hash = "park", zarfMesaj = "vites=$gear hiz=$speed")
      }
      parkingValue.value = true
      ModeSignals.parking.value = true
      parkDelay.snapTo(0f)
      // Target values equal cumulative durations: 0 to 600 over 600 ms, then 600 to 1150 over 550
      // ms.
      parkDelay.animateTo(600f, tween(600, easing = FastOutSlowInEasing))
      ModeSignals.parking.value = false
      parkDelay.animateTo(1150f, tween(550, easing = FastOutSlowInEasing))
    } finally {
      parkingValue.value = false
      ModeSignals.parking.value = false
    }
    return
  }

  if (previous == DriveMode.PARK && newMode == DriveMode.SURUS) {
    // No screen snapshot is taken when a driving signal always applies.
    val capture = layout.forMode(DriveMode.SURUS).signals().none { it.response == SignalResponse.ALWAYS }
    try {
      runCatching {
        val gear = car.current()?.gear()?.name ?: "?"
        val speed: Any = car.current()?.readDouble("speed.getCurrentSpeed")?.toInt() ?: "?"
        RecognitionUploader.postEvent("anaEkran.gecis", "uygulama", "bilgi", hash = "surus", zarfMesaj = "vites=$gear hiz=$speed")
      }
      drivingValue.value = true
      ModeSignals.driving.value = true
      drivingDelay.snapTo(0f)
      drivingDelay.animateTo(1799f, tween(1799, easing = FastOutSlowInEasing))
      // The snapshot is taken only after phase one reaches 1799, and the finally block clears it
      // again.
      if (capture) {
        snapshot.value = runCatching { layer.toImageBitmap() }.getOrNull()
      }
      ModeSignals.driving.value = false
      drivingDelay.animateTo(2550f, tween(750, easing = FastOutSlowInEasing))
    } finally {
      drivingValue.value = false
      snapshot.value = null
      ModeSignals.driving.value = false
    }
  }
}
