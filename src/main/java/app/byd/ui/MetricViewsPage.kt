package app.byd.ui

import androidx.compose.runtime.Composable
import app.trip.CarSnapshot

/** The SISTEM tab's OLCUMLER page (SettingsContentLambda mode 1, ordinal 1): the metric list of MetricViews.kt. */
object MetricViews {
    @Composable
    fun renderMetricList(snapshot: CarSnapshot?) = app.byd.ui.renderMetricList(snapshot)
}

/** The result measured for [kimlik] in this round, or null (findMetricResult). */
fun CarSnapshot.resultFor(kimlik: String): app.torvetro.arac.byd.OlcumSonucu? = findResult(kimlik)
