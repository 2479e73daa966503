/*
 * Turns each CarSnapshot into a new PowerInfo on a state flow, keeping the previous value and
 * timestamp of any reading the snapshot lacks. A SpeedWindow tracker gets a sample per snapshot
 * and is cleared whenever the local date changes. Its result competes with the day's peak, and on
 * a new date the peak starts from the highest saved peak among that date's trips. update reads and
 * replaces both the previous state and lastDate without locking, so snapshots must arrive in order
 * from one caller.
 */
package app.trip

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal object PowerStateUpdater {
  private val stateFlow = MutableStateFlow(PowerInfo(null, 0L, null, 0L, null, 0L, null, 0L, false))
  private var lastDate: LocalDate? = null
  val stateView = stateFlow.asStateFlow()
  val tracker = SpeedWindow()

  fun update(snapshot: CarSnapshot) {
    val now = snapshot.timeMs
    val date = Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).toLocalDate()
    val previous = stateFlow.value
    // On the first call lastDate is null, so the snapshot counts as a new date.
    val sameDate = lastDate == date
    if (!sameDate) tracker.samples.clear()
    lastDate = date

    val kw = snapshot.readValue("engine.getEnginePower")
    val limitCode = snapshot.readValue("instrument.getDrivePowerLimitIndicatorState")?.toInt()
    val temp = snapshot.highestBatteryTemp()
    val speed = snapshot.readValue("engine.getEnginePower")
    // Moving needs gear D or R and a reported speed above 0.5; a missing speed counts as 0.
    val moving = snapshot.gearboxAutoMode() in listOf(GearboxMode.D, GearboxMode.R) &&
            (snapshot.readValue("speed.getCurrentSpeed") ?: 0.0) > 0.5
    val avgSpeed = tracker.addSample(now, speed, moving)
    // On a new day the peak is rebuilt from the trips already saved for that day
    val savedDayPeak = if (!sameDate) {
      TripRepository.tripsLiveData.value
          .filter { it.gucYontemi == "ortanca-1sn-v1" && Instant.ofEpochMilli(it.bitisMs).atZone(ZoneId.systemDefault()).toLocalDate() == date }
          .mapNotNull { it.enYuksekGucKw }
          .maxOrNull()
    } else {
      null
    }
    // A null reading keeps the old value and time, so a snapshot without a limit code leaves
    // limitCode and limitMs unchanged, while lastMs always advances.
    stateFlow.value = PowerInfo(
      kw = kw ?: previous.kw,
      powerMs = if (kw != null) now else previous.powerMs,
      limitCode = limitCode ?: previous.limitCode,
      limitMs = if (limitCode != null) now else previous.limitMs,
      temperature = temp ?: previous.temperature,
      temperatureMs = if (temp != null) now else previous.temperatureMs,
      peakKw = listOfNotNull(if (sameDate) previous.peakKw else savedDayPeak, avgSpeed).maxOrNull(),
      lastMs = now,
      driving = snapshot.isMoving()
    )
  }
}
