/*
 * Renders the metric at index p2 of metriks. It looks up that metric's measurement from the
 * captured snapshot and candidate state, then picks the metric and measure time to show. It draws
 * a metric card, followed by an element coloured from the current theme's dark palette entry.
 */
package app.byd.ui

import app.byd.ui.findMetricResult as findMeasurementResult
import androidx.compose.ui.Modifier
import app.trip.CarSnapshot
import app.torvetro.ui2.Theme
import app.torvetro.ui2.ThemeLocal
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class MetrikItemContent(
    private val metriks: ArrayList<app.torvetro.arac.byd.Metrik>,
    private val current: Boolean,
    private val result: CarSnapshot?,
    private val candidateState: MutableState<CarSnapshot?>
) : kotlin.jvm.internal.Lambda<Unit>(4),
    Function4<t.d_2, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: t.d_2,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        var original = p4
        // These are Compose change flags. If the caller left p1's bits unset, they become 4 when
        // the composer reports p1 as changed and 2 otherwise; p2 uses the 0x30 bits with 32 or 16.
        if ((original and 6) == 0) {
            original = original or if (p3.changed(p1)) 4 else 2
        }

        if ((original and 0x30) == 0) {
            original = original or if (p3.changed(p2)) 32 else 16
        }

        // The body is skipped only when the masked flags equal 146 and the composer is skipping.
        if ((original and 0x93) != 146 || !p3.skipping) {
            val metric = metriks[p2]
            p3.startReplaceGroup(-1759347627)
            val snapshot = result
            val isCurrent = current
            val metric2 = metric
            val anlik = findMeasurementResult(snapshot, candidateState, metric2)
            // Prefer the measured metric in current mode, falling back to the list entry
            val metrik = if (isCurrent && anlik != null) anlik.metrik ?: metric2 else metric2
            val resultSnapshot = result
            val candidate = candidateState
            val measurement = anlik
            val itemMetrik = metric
            // Outside current mode, only candidate times are read, and only for ids that pass the
            // W3.r_2.G0 check with "aday.". In current mode the result's times are read, and a
            // null result gives null.
            val measureTime = if (!isCurrent) {
                if (W3.r_2.G0(itemMetrik.kimlik, "aday.", false)) candidate.value?.measureTimes?.get(itemMetrik.kimlik) else null
            } else if (resultSnapshot != null) {
                resultSnapshot.measureTimes?.get(itemMetrik.kimlik)
            } else {
                null
            }
            app.byd.ui.renderMetricCard(metrik, measurement, measureTime, p3, 0)
            s.p_2.a(
                androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.g(
                    Modifier, 1f), 1),
                (p3.consume(ThemeLocal.localTheme) as Theme).palette.dark, d0.P_2.a
            ), p3, 0)
            // This must stay paired with the startReplaceGroup call above.
            p3.endReplaceGroup()
        } else {
            p3.skipToGroupEnd()
        }
    }

}
