/*
 * Runs an electricity statistics computation only when the flag is set. Each emitted value is
 * published into result, and afterwards both the flag and the result are cleared.
 */
package app.byd.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.trip.CarSnapshot
import app.trip.StatsComputer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MutableState<Boolean>.ElecStatsLoader(
  context: Context,
  statistics: CarSnapshot?,
  result: MutableState<String?>,
) {
  if (!this.value) return
  val stats = withContext(Dispatchers.IO) {
    readElecSamples(context)
  }
  val currentElectric =
    statistics?.readValue("statistic.getElecPercentageValue")
  StatsComputer(stats, currentElectric)
    .collect { reason ->
      result.value = reason
    }
  // Reached only after collection ends normally.
  this.value = false
  result.value = null
}
