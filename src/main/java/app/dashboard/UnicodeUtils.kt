package app.dashboard

import androidx.compose.runtime.Composable

/** Gauge drawing entry used by the gauge rows (ToggleRowLambda). */
object UnicodeUtils {
    /** Draws the gauge [data] in [dialStyle] (the dashboard's [app.dashboard.renderGauge]). */
    @Composable
    fun renderGauge(data: GaugeData, isLight: Boolean, isFord: Boolean, dialStyle: StringCallback, scene: RoadCondition) {
        app.dashboard.renderGauge(data, isLight, isFord, dialStyle, scene)
    }
}
