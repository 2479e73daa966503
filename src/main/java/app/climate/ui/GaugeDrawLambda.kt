package app.climate.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.torvetro.arac.byd.KlimaYonKurali
import kotlin.math.min

/**
 * STAND-IN for the drawing: nothing in the tree shows the original figure's geometry.
 *
 * The draw lambda of GaugeDrawing.ClimateGauge, the climate air-direction icon. On the same 36 by
 * 28 unit grid as the level icon (ActionInvoker kind 1), a seated figure is drawn in [track], and
 * one arrow per outlet (windscreen, face, feet) with GaugeDrawing.drawGaugeTicks: in [accent] when
 * the outlet is in [outlets], else in [ticks]. Lines go through GaugeDrawing.drawGaugeArc, so
 * both share the grid placement of computeGaugeOffset.
 */
class GaugeDrawLambda(
    private val accent: Long,
    private val outlets: Set<*>,
    private val track: Long,
    private val ticks: Long,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val cell = min(scope.size.width / 36f, scope.size.height / 28f)
        val originX = (scope.size.width - cell * 36f) / 2f
        val originY = (scope.size.height - cell * 28f) / 2f
        // The seated figure: head, back, thigh and shin, facing the outlets on the left.
        scope.drawCircle(Color(track.toULong()), cell * 2.8f, Offset(originX + 25f * cell, originY + 5f * cell))
        GaugeDrawing.drawGaugeArc(scope, track, cell, originX, originY, 25f, 10f, 27f, 18f, 2.6f)
        GaugeDrawing.drawGaugeArc(scope, track, cell, originX, originY, 27f, 18f, 19f, 18f, 2.6f)
        GaugeDrawing.drawGaugeArc(scope, track, cell, originX, originY, 19f, 18f, 19f, 25f, 2.6f)
        arrow(scope, cell, originX, originY, KlimaYonKurali.Cikis.CAM, 4f, 22f, 4f, 3f)
        arrow(scope, cell, originX, originY, KlimaYonKurali.Cikis.YUZ, 9f, 6f, 20f, 6f)
        arrow(scope, cell, originX, originY, KlimaYonKurali.Cikis.AYAK, 9f, 25f, 15f, 25f)
    }

    private fun arrow(
        scope: DrawScope, cell: Float, originX: Float, originY: Float,
        outlet: KlimaYonKurali.Cikis, fromX: Float, fromY: Float, toX: Float, toY: Float,
    ) {
        val color = if (outlet in outlets) accent else ticks
        GaugeDrawing.drawGaugeTicks(
            scope, cell, originX, originY,
            Offset(fromX, fromY).packedValue, Offset(toX, toY).packedValue, color,
        )
    }
}
