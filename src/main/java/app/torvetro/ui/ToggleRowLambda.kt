/*
 * A composable lambda that draws a gauge inside a Box. The Box is measured through a GaugeLayout
 * built from three dimensions and aligns its content to the centre-start. The gauge is drawn by
 * UnicodeUtils.renderGauge with the dial style read from gaugeSettings.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import app.dashboard.GaugeData
import app.dashboard.GaugeSettings
import app.dashboard.RoadCondition
import app.dashboard.UnicodeUtils
import app.transfer.GaugeLayout

internal class ToggleRowLambda(
    private val baseWidth: Float,
    private val borderWidth: Float,
    private val ringHeight: Float,
    private val labels: GaugeData,
    private val otherLabels: Boolean,
    private val settings: RoadCondition,
    private val gaugeSettings: MutableState<GaugeSettings>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered only on the three dimensions, so the layout is rebuilt when one of them
        // changes but not when the labels, settings or gauge settings change.
        val gaugeLayout =
            remember(baseWidth, borderWidth, ringHeight) {
                GaugeLayout(baseWidth, borderWidth, ringHeight, 1)
            }
        Box(
            modifier = Modifier.layout(gaugeLayout),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Reading gaugeSettings.value here subscribes this content to that state, so a new
            // dial style recomposes it; the third argument is always true.
            UnicodeUtils.renderGauge(
                labels,
                otherLabels,
                true,
                gaugeSettings.value.dialStyle,
                settings,
            )
        }
    }
}
