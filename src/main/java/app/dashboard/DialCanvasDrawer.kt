/*
 * Paints the dial canvas as a function over a DrawScope. In daytime it first draws a filled
 * rounded panel with a faint accent outline, then, when showIndicators is set, up to three
 * indicators over it. Each indicator is drawn only if its item is in activeIndicators and its
 * packet field is non-null, but its size comes from level, pointerOffset or batteryLevel.
 * Indicator positions are fixed canvas coordinates; only the panel uses x and y, with centerX and
 * centerY serving as its width and height.
 */
package app.dashboard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.abs
import kotlin.math.min
import app.dashboard.colors.GaugeColors

/**
 * Kadran tuvalinin çizimi: isteğe bağlı çerçeve ile hız, güç ve batarya
 * göstergeleri.
 */
internal class DialCanvasDrawer(
    val daytime: Boolean,
    val color: Color,
    val x: Float,
    val y: Float,
    val centerX: Float,
    val centerY: Float,
    val accentColor: Color,
    val showIndicators: Boolean,
    val activeIndicators: Set<DashboardItem>,
    val packet: GaugeData,
    val level: Float,
    val pointerOffset: Float,
    val batteryLevel: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (daytime) {
            scope.drawRoundRect(
                color = color,
                topLeft = Offset(x, y),
                size = Size(centerX, centerY),
                cornerRadius = CornerRadius(36f, 36f),
            )
            // The outline uses the same rectangle and radius as the fill, so the 2px stroke sits
            // on the panel's edge.
            scope.drawRoundRect(
                color = accentColor.copy(alpha = 0.25f),
                topLeft = Offset(x, y),
                size = Size(centerX, centerY),
                cornerRadius = CornerRadius(36f, 36f),
                style = Stroke(width = 2f),
            )
        }
        if (showIndicators) {
            if (DashboardItem.HIZ in activeIndicators && packet.speed != null) {
                // Hız yayı: 0..200 aralığı 220 derecelik yaya oranlanır.
                val leftBottom = (level / 200f).coerceIn(0f, 1f)
                // The full 220-degree track is drawn in the base color first, so the progress arc
                // below paints over it.
                scope.drawArc(
                    color = color,
                    startAngle = 160f,
                    sweepAngle = 220f,
                    useCenter = false,
                    topLeft = Offset(150f, 160f),
                    size = Size(300f, 300f),
                    style = Stroke(14f, cap = StrokeCap.Round),
                )
                listOf(accentColor.copy(alpha = 0.4f), accentColor).let {
                    val arcStart = 160f
                    // Example: level 100 gives 0.5, so the arc sweeps 110 degrees from 160; levels
                    // of 200 or more fill the whole track.
                    val progressSweep = leftBottom * 220f
                    val arcTopLeft = Offset(150f, 160f)
                    val arcSize = Size(300f, 300f)
                    val arcStrokeWidth = Stroke(14f, cap = StrokeCap.Round)
                    // The progress arc shares the track's start, bounds and stroke, and is shaded
                    // from 40% accent to full accent.
                    scope.drawArc(
                        brush = Brush.sweepGradient(it),
                        startAngle = arcStart,
                        sweepAngle = progressSweep,
                        useCenter = false,
                        topLeft = arcTopLeft,
                        size = arcSize,
                        alpha = 1.0f,
                        style = arcStrokeWidth,
                    )
                }
            }
            if (DashboardItem.GUC in activeIndicators && packet.powerKw != null) {
                scope.drawRoundRect(
                    color = color,
                    topLeft = Offset(1500f, 448f),
                    size = Size(260f, 10f),
                    cornerRadius = CornerRadius(5f, 5f),
                )
                // Güç çubuğu 1560'tan başlar: pozitif değer sağa (en çok 200),
                // negatif değer sola (en çok 60) uzanır.
                val gucDeg = if (pointerOffset >= 0f) 1560f + (pointerOffset / 200f).coerceIn(0f, 1f) * 200f
                             else 1560f - (-pointerOffset / 60f).coerceIn(0f, 1f) * 60f
                // Example: pointerOffset 100 gives 1660, so the fill spans 1560 to 1660 in the
                // accent color. An offset of -30 gives 1530 and a 30-wide fill in dialColor.
                // Offsets past -60 or 200 stop at the track ends, 1500 and 1760.
                scope.drawRoundRect(
                    color = if (pointerOffset >= 0f) accentColor else GaugeColors.dialColor,
                    topLeft = Offset(min(1560f, gucDeg), 448f),
                    size = Size(abs(gucDeg - 1560f), 10f),
                    cornerRadius = CornerRadius(5f, 5f),
                )
            }
            if (DashboardItem.BATARYA in activeIndicators && packet.stateOfCharge != null) {
                // On hücre; dolu hücreler %15 ve altında uyarı rengiyle çizilir.
                for (k in 0 until 10) {
                    // Cell k lights once batteryLevel reaches its threshold minus 5. For example,
                    // 45 lights cells 0 to 4 and 55 lights six.
                    val CellEac = (k + 1) * 10f
                    // This local color shadows the class property, which unlit cells fall back to.
                    val color = if (batteryLevel >= CellEac - 5f) {
                        // At 15 or below, lit cells switch to the warning color. For example, 12
                        // lights only cell 0, in warnColor.
                        if (batteryLevel > 15f) accentColor else GaugeColors.warnColor
                    } else { color }
                    // Cells are 21 wide on a 26 step, so ten cells span 1500 to 1755.
                    scope.drawRoundRect(
                        color = color,
                        topLeft = Offset(1500f + k * 26f, 278f),
                        size = Size(21f, 12f),
                        cornerRadius = CornerRadius(4f, 4f),
                    )
                }
            }
        }
    }
}
