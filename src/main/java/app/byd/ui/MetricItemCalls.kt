package app.byd.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.OlcumSonucu
import app.torvetro.ui2.composeWith
import app.trip.CarSnapshot

/** The metric's reading for a list card: candidate ("aday.") metrics from the probe state, others from [snapshot] ([findMetricResult]). */
fun findMeasurementResult(snapshot: CarSnapshot?, candidateState: MutableState<CarSnapshot?>, metrik: Metrik): OlcumSonucu? =
    findMetricResult(snapshot, candidateState, metrik)

/** [renderMetricCard] for callers in the compiled form, which hand in the composer. */
fun renderMetricCard(metrik: Metrik, sonucu: OlcumSonucu?, okunmaZamani: Long?, composer: Composer, changed: Int) =
    composeWith(composer) { renderMetricCard(metrik, sonucu, okunmaZamani) }
