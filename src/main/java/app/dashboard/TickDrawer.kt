/*
 * Builds a draw lambda that marks both arrow paths. For each side it draws three ticks, a straight
 * line between the end points, and a localized label near the end.
 */
package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import app.input.localize

internal fun isaretlerCizer(geometri: ArrowGeometry, vurguRengi: Color, yaziOlcer: TextMeasurer,
								yeni: Boolean, yaziRengi: Color): DrawScope.() -> Unit = {
	listOf(false, true).forEach { solTaraf ->
		val yon = if (solTaraf) -1f else 1f
		listOf(0f, 0.5f, 1f).forEach { t ->
			val p = geometri.pointAt(t, solTaraf)
			// Ticks are 10 px long and point right on the left side and left on the right side.
			drawLine(vurguRengi, p, Offset(p.x - 10f * yon, p.y), 2f)
		}
		drawLine(vurguRengi, geometri.pointAt(0f, solTaraf), geometri.pointAt(1f, solTaraf), 2f)
		val bitis = geometri.pointAt(1f, solTaraf)
		val zemin = if (solTaraf) localize("kdn.rejen") else localize("kdn.batarya")
		with(DashboardRenderer) {
			// The label is 44 px above the end and shifted 14 px the same way as the ticks. Its
			// size is 14 when yeni is true and 13 otherwise, with anchor 0 on the left and 1 on
			// the right.
			drawCenteredText(yaziOlcer, zemin, Offset(bitis.x - 14f * yon, bitis.y - 44f),
											GaugeUi.tabularNumStyleWithDefaults(if (yeni) 14 else 13, 600, 0.18f, yaziRengi), if (solTaraf) 0f else 1f)
		}
	}
}
