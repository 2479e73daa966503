package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.dial.leftSignalPath
import app.dial.rightSignalPath

/**
 * Dashboard indicator drawing shared by the dial screens. The Java screen lambdas call the text and badge
 * composables of DashboardText.kt through this holder (static members of the same shape).
 */
object DashboardPainter {
    /** [drawGlowRing] as Java-style callers pass the scope. */
    @JvmStatic
    fun drawGlowRing(scope: DrawScope, color: Color, x: Float, y: Float, width: Float, height: Float, spread: Float, intensity: Float) =
        scope.drawGlowRing(color, x, y, width, height, spread, intensity)

    @JvmStatic
    @Composable
    fun drawText(metin: String, stil: TextStyle, x: Float, y: Float, anchorX: Float = 0f, anchorY: Float = 0f, width: Float? = null) =
        app.dashboard.drawText(metin, stil, x, y, anchorX, anchorY, width)

    @JvmStatic
    @Composable
    fun drawTextBlock(metin: AnnotatedString, stil: TextStyle, x: Float, y: Float, anchorX: Float = 0f, anchorY: Float = 0f, width: Float? = null) =
        app.dashboard.drawTextBlock(metin, stil, x, y, anchorX, anchorY, width)

    @JvmStatic
    @Composable
    fun drawCellText(metin: String, stil: TextStyle, kutu: Rect, anchorX: Float = 0f, anchorY: Float = 0.5f) =
        app.dashboard.drawCellText(metin, stil, kutu, anchorX, anchorY)

    @JvmStatic
    @Composable
    fun drawCellTextBlock(metin: AnnotatedString, stil: TextStyle, kutu: Rect, anchorX: Float = 0f, anchorY: Float = 0.5f) =
        app.dashboard.drawCellTextBlock(metin, stil, kutu, anchorX, anchorY)

    @JvmStatic
    @Composable
    @JvmName("drawBadge")
    fun drawBadge(text: String, modifier: Modifier, height: Dp, fontSize: Int, textColor: Color, borderColor: Color, background: Color? = null, cornerSize: Float? = null) =
        app.dashboard.drawBadge(text, modifier, height, fontSize, textColor, borderColor, background, cornerSize)

    @JvmStatic
    @Composable
    @JvmName("drawCellBadge")
    fun drawCellBadge(v: GaugeData, kutu: Rect, fontSize: Int, textColor: Color, borderColor: Color, background: Color? = null, anchorX: Float = 0f) =
        app.dashboard.drawCellBadge(v, kutu, fontSize, textColor, borderColor, background, anchorX)

    /** The speed-limit sign in the dial's named boxes ([layout]'s shapes are the dashboard layout's boxes). */
    @JvmStatic
    @Composable
    fun drawSign(layout: DialLookup, v: GaugeData, lightStyle: Boolean) =
        app.dashboard.drawSign(DashboardLayout(layout.shapes, emptySet()), v, lightStyle)

    private val leftArrow: Path by lazy { PathParser().parsePathString(leftSignalPath).toPath() }
    private val rightArrow: Path by lazy { PathParser().parsePathString(rightSignalPath).toPath() }

    /**
     * A turn-signal arrow (the dial's 24-unit outline) [size] px wide at [left], [top]: full [color] with a soft glow
     * behind it while [active], else the colour at [dimAlpha] (as the dial's own signal element draws it).
     */
    fun drawArrowIndicator(scope: DrawScope, right: Boolean, left: Float, top: Float, size: Float, active: Boolean, color: Color, dimAlpha: Float) {
        if (active) {
            val radius = size * 0.9f
            val center = Offset(left + size / 2f, top + size / 2f)
            scope.drawCircle(Brush.radialGradient(listOf(color.copy(alpha = 0.55f), Color.Transparent), center, radius), radius, center)
        }
        val s = size / 24f
        scope.translate(left, top) {
            scale(s, s, Offset.Zero) {
                drawPath(if (right) rightArrow else leftArrow, if (active) color else color.copy(alpha = color.alpha * dimAlpha))
            }
        }
    }
}
