/*
 * Draws a climate outlet icon designed on a 60 by 48 viewport, scaled uniformly to fit the canvas
 * and centred. The outlet parts are a windshield outline with three lines, a level arrow and a
 * diagonal arrow. Each is painted activeColor when CAM, YUZ or AYAK respectively is in outlets,
 * and inactiveColor otherwise. The rest uses bodyColor: a translucent outline, a filled circle and
 * four segments, drawn in that order so that later shapes cover earlier ones.
 */
package app.climate.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.torvetro.arac.byd.KlimaYonKurali

class CarIconPainter(
    private val bodyColor: Color,
    private val outlets: Set<KlimaYonKurali.Cikis>,
    private val activeColor: Color,
    private val inactiveColor: Color
    ) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val size = scope.size;
        // The smaller ratio keeps the whole viewport visible, and the origins centre the leftover
        // space. Example: a 120 by 120 canvas gives scale min(2, 2.5) = 2, origin x 0 and origin y
        // (120 - 96) / 2 = 12.
        val scale =
            minOf(size.width / 60f, size.height / 48f)
        val targetOriginX =
            (size.width - 60f * scale) / 2f
        val targetOriginY =
            (size.height - 48f * scale) / 2f
        // Widths are viewport units times scale, so strokes stay in proportion: 2.6 units is 5.2
        // pixels at scale 2.
        val aracStroke =
            Stroke(
                width = 2.6f * scale,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        // Maps a point of the 60x48 icon viewport onto the canvas
        fun arac(viewportX: Float, viewportY: Float): Offset {
            return CarIcon.point(targetOriginX, scale, targetOriginY, viewportX, viewportY)
        }
        // A closed windshield shape: a curve over the top from (2, 8) to (22, 8), a side down to
        // (19, 18), and a curve back to (5, 18).
        val camYolu = Path()
        camYolu.moveTo(arac(2f, 8f).x, arac(2f, 8f).y)
        camYolu.quadraticBezierTo(arac(12f, 2f).x, arac(12f, 2f).y, arac(22f, 8f).x, arac(22f, 8f).y)
        camYolu.lineTo(arac(19f, 18f).x, arac(19f, 18f).y)
        camYolu.quadraticBezierTo(arac(12f, 15f).x, arac(12f, 15f).y, arac(5f, 18f).x, arac(5f, 18f).y)
        camYolu.close()
        val tekerlekRengi =
            if ((KlimaYonKurali.Cikis.CAM in outlets)) {
                activeColor
            } else {
                inactiveColor
            }

        scope.drawPath(camYolu, tekerlekRengi, style = aracStroke)
        // Three lines, each 2.2 units wide, sit at x 9, 12 and 15 and span y 10.5 to 15.5, inside
        // the windshield and in its colour.
        for (tekerlek_ in floatArrayOf(9f, 12f, 15f).toList()) {
            scope.drawLine(
                tekerlekRengi,
                arac(tekerlek_, 10.5f),
                arac(tekerlek_, 15.5f),
                2.2f * scale,
                StrokeCap.Round
            )
        }
        // drawArrow receives viewport offsets along with scale and origin, not points mapped
        // through arac; this arrow runs level from (25, 9.5) to (38, 9.5).
        CarIcon.drawArrow(
            scope,
            scale,
            targetOriginX,
            targetOriginY,
            Offset(25f, 9.5f),
            Offset(38f, 9.5f),
            if ((KlimaYonKurali.Cikis.YUZ in outlets)) {
                activeColor
            } else {
                inactiveColor
            }
        )
        val ayakRengi =
            if ((KlimaYonKurali.Cikis.AYAK in outlets)) {
                activeColor
            } else {
                inactiveColor
            }

        CarIcon.drawArrow(
            scope,
            scale,
            targetOriginX,
            targetOriginY,
            Offset(13f, 23f),
            Offset(23f, 36.5f),
            ayakRengi
        )
        // The path is left open, so only the line from (54.5, 5.5) down to (37, 38) is stroked,
        // with alpha set to 0.38.
        val govdeYolu = Path()
        govdeYolu.moveTo(arac(54.5f, 5.5f).x, arac(54.5f, 5.5f).y)
        govdeYolu.quadraticBezierTo(arac(55.5f, 20f).x, arac(55.5f, 20f).y, arac(53f, 33.5f).x, arac(53f, 33.5f).y)
        govdeYolu.quadraticBezierTo(arac(52f, 37.5f).x, arac(52f, 37.5f).y, arac(47f, 37.8f).x, arac(47f, 37.8f).y)
        govdeYolu.lineTo(arac(37f, 38f).x, arac(37f, 38f).y)
        val aracGovdeRengi =
            (bodyColor.copy(
                alpha = 0.38f
            ))
        scope.drawPath(
            govdeYolu,
            aracGovdeRengi,
            style = aracStroke
        )
        // Filled, since no style is given, with a radius of 4.9 units at (46.2, 8.6).
        scope.drawCircle(
            bodyColor,
            4.9f * scale,
            arac(46.2f, 8.6f)
        )
        CarIcon.drawSegment(
            scope,
            bodyColor,
            scale,
            targetOriginX,
            targetOriginY,
            45f,
            19.2f,
            46.6f,
            29.4f,
            8.6f
        )
        CarIcon.drawSegment(
            scope,
            bodyColor,
            scale,
            targetOriginX,
            targetOriginY,
            45.4f,
            31f,
            33f,
            32.2f,
            7.6f
        )
        CarIcon.drawSegment(
            scope,
            bodyColor,
            scale,
            targetOriginX,
            targetOriginY,
            32.2f,
            32.6f,
            30.4f,
            41.6f,
            6.4f
        )
        CarIcon.drawSegment(
            scope,
            bodyColor,
            scale,
            targetOriginX,
            targetOriginY,
            30.8f,
            43.6f,
            25.6f,
            44f,
            4.2f
        )
    }
}
