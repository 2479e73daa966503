/*
 * Paints a dashboard dial onto a DrawScope from back to front: optional fixed-position top and
 * bottom gradient bands, then a rounded cap with a direction chip and label, then up to two marker
 * frames. The cap is drawn only when halo is non-null, and each marker only when its flag is set.
 * The cap and markers share one fill colour and one stroke colour, each drawn as a fill with a 1.5
 * px outline on top.
 */
package app.dashboard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Kadran tuvalini çizer: isteğe bağlı üst/alt karartma gradyanları, yön cipi ve etiketiyle
 * çerçeve, ardından görünür işaretçi çerçeveleri.
 */
private class DialCanvasPainter(
    private val showHalo: Boolean,
    private val halo: Rect?,
    private val showMarkerA: Boolean,
    private val markerA: Rect,
    private val showMarkerB: Boolean,
    private val markerB: Rect,
    private val haloColor: Color,
    private val strokeColor: Color,
    private val dialState: GaugeData
) : Function1<DrawScope, Unit> {
    /**
     * As a Function1<DrawScope, Unit>, an instance can be passed where a DrawScope lambda is
     * expected, and with() makes the scope the receiver of the draw calls.
     */
    override fun invoke(canvasObj: DrawScope) {
        with(canvasObj) {
            // The bands use hard-coded pixel coordinates (top 0–230, bottom 500–720, both 1920
            // wide) instead of the scope's size, so they do not scale with the canvas.
            if (showHalo) {
                // Üst kenar karartması
                drawRect(
                    Brush.verticalGradient(
                        listOf(Color(0xB3000000), Color(0)),
                        startY = 0f,
                        endY = 230f
                    ),
                    topLeft = Offset.Zero,
                    size = Size(1920f, 230f)
                )
                // Alt kenar karartması
                drawRect(
                    Brush.verticalGradient(
                        listOf(Color(0), Color(0xB3000000)),
                        startY = 500f,
                        endY = 720f
                    ),
                    topLeft = Offset(0f, 500f),
                    size = Size(1920f, 220f)
                )
            }

            val capHalo = halo
            val innerColor = haloColor
            val ringColor = strokeColor

            // A corner radius of half the width fully rounds the ends. For example, a 60×120 halo
            // gets radius 30 and becomes a pill, and a square halo becomes a circle.
            if (capHalo != null) {
                // Dolgu
                drawRoundRect(
                    color = innerColor,
                    topLeft = capHalo.topLeft,
                    size = capHalo.size,
                    cornerRadius = CornerRadius(capHalo.width / 2f, capHalo.width / 2f)
                )

                // Kenar çizgisi
                drawRoundRect(
                    color = ringColor,
                    topLeft = capHalo.topLeft,
                    size = capHalo.size,
                    cornerRadius = CornerRadius(capHalo.width / 2f, capHalo.width / 2f),
                    style = Stroke(width = 1.5f)
                )

                // Yön cipi
                val dirDiam = capHalo.width - 20f
                // The chip is a circle inset 10 px from the cap's left and top edges. Its diameter
                // is the width minus 20, which leaves a 10 px margin on each side: a width of 60
                // gives a 40 px chip.
                drawRoundRect(
                    color = chipBackground,
                    topLeft = Offset(capHalo.left + 10f, capHalo.top + 10f),
                    size = Size(dirDiam, dirDiam),
                    cornerRadius = CornerRadius(dirDiam / 2f, dirDiam / 2f)
                )

                // Cipin üzerindeki yön etiketi
                val lblTxt = KadranFrameMonitor.labelFor(dialState.navDirection)
                // The text scales with the chip: width 60 gives diameter 40, fontPx 24 and
                // fontSize 1.0, and the label sits 0.2 × diameter (8 px) inside the chip's corner.
                val fontPx = dirDiam * 0.6f
                drawLabel(
                    canvasObj,
                    lblTxt,
                    x = capHalo.left + 10f + dirDiam * 0.2f,
                    y = capHalo.top + 10f + dirDiam * 0.2f,
                    fontSize = fontPx / 24f,
                    color = Color(0xFF0B1210)
                )
            }

            val arr = listOf(
                showMarkerA to markerA,
                showMarkerB to markerB
            )

            // Markers are drawn in list order, so B paints over A where they overlap. Unlike the
            // cap, they use a fixed 30 px corner radius.
            for ((visible, rect) in arr) {
                if (visible) {
                    drawRoundRect(
                        color = innerColor,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = CornerRadius(30f, 30f)
                    )
                    drawRoundRect(
                        color = ringColor,
                        topLeft = rect.topLeft,
                        size = rect.size,
                        cornerRadius = CornerRadius(30f, 30f),
                        style = Stroke(width = 1.5f)
                    )
                }
            }
        }
    }
}
