/*
 * Lays out a gauge through a GaugeLayout modifier and renders it centered in a Box. The data, the
 * live-route flag and the status callback go to renderGauge with an empty RoadCondition.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import app.dashboard.GaugeData
import app.dashboard.RoadCondition
import app.dashboard.StringCallback
import app.dashboard.renderGauge
import app.transfer.GaugeLayout

@Composable
fun GaugeContent(
    startAngle: Float,
    sweepAngle: Float,
    strokeWidth: Float,
    data: GaugeData,
    liveRoute: Boolean,
    onStatusClick: StringCallback
) {
    // The layout is remembered by the three geometry values, so it is rebuilt only when one of
    // them changes.
    val gaugeLayout = remember(startAngle, sweepAngle, strokeWidth) {
        GaugeLayout(startAngle, sweepAngle, strokeWidth, 2)
    }
    Box(
        modifier =
            Modifier.layout(gaugeLayout),
        contentAlignment = Alignment.Center
    ) {
        renderGauge(
            data,
            liveRoute,
            false,
            onStatusClick,
            RoadCondition(null, null)
        )
    }
}
