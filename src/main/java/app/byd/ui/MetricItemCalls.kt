package app.byd.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.OlcumSonucu
import app.torvetro.ui2.composeWith
import app.trip.CarSnapshot

/** [renderMetricCard] for callers in the compiled form, which hand in the composer. */
fun renderMetricCard(metrik: Metrik, sonucu: OlcumSonucu?, okunmaZamani: Long?, composer: Composer, changed: Int) =
    composeWith(composer) { renderMetricCard(metrik, sonucu, okunmaZamani) }
