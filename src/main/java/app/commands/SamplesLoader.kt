/*
 * Runs one load of samples as a suspend call, guarded by loadingState. It builds a TripSampler
 * from the samples and the current electric percentage, then hands it onward with a StateUpdater
 * bound to resultState.
 */
package app.commands

import android.content.Context
import app.input.localize
import app.byd.ui.StateUpdater
import app.climate.theme.ScreenState
import app.trip.TripSampler
import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState

class SamplesLoader(
    val preferences: ScreenState,
    val loadingState: MutableState<Boolean>,
    val context: Context,
    val resultState: MutableState<Any?>
) {
    suspend fun load() {
        if (!loadingState.value) return
        try {
            val samples = Y3.B_2.F(kotlinx.coroutines.Dispatchers.IO, ChannelCloser(context, null)) as List<*>
            val snapshot = preferences.rawValue()
            val currentPercent = snapshot?.readValue("statistic.getElecPercentageValue")
            val tripSampler = TripSampler(samples, currentPercent, null)
            J2.F1_2(tripSampler).b(StateUpdater(resultState, 1))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            preferences.sendText(localize("as.kayitli.okunamadi"))
        } finally {
            resultState.value = null
            loadingState.value = false
        }
    }
}
