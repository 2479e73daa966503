/*
 * Draws four direction wedges and a car body onto a DrawScope, with every coordinate given on a
 * 420-unit-wide grid and multiplied by a scale taken from the canvas width. Wedges whose
 * KameraType is in the selected set are outlined solid in the accent colour, optionally over an
 * activeGlow fill, while the rest get a dashed border colour outline. The body is a filled rounded
 * rectangle with a border, optionally topped by a translucent accent panel.
 */
package app.panel

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.climate.theme.CarColorPalette
import app.climate.theme.accent
import app.climate.theme.border

// Draws the camera direction wedges around a car outline, scaled from a 420-unit grid.
class DirectionPainter(
    private val theme: CarColorPalette,
    private val showOrangeDirections: Boolean,
    private val filledOrbital: Boolean,
    private val selected: Set<KameraType>?
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // Example: an 840-pixel-wide canvas gives scale 2, so a grid value of 150 is drawn at 300
        // pixels.
        val scale = scope.size.width / 420.0f
        val segments = mapOf(
            KameraType.ON to directionPath(scale, 210.0f, 120.0f, 130.0f, 10.0f, 290.0f, 10.0f),
            KameraType.ARKA to directionPath(scale, 210.0f, 350.0f, 130.0f, 460.0f, 290.0f, 460.0f),
            KameraType.SOL to directionPath(scale, 150.0f, 235.0f, 10.0f, 160.0f, 10.0f, 310.0f),
            KameraType.SAG to directionPath(scale, 270.0f, 235.0f, 410.0f, 160.0f, 410.0f, 310.0f)
        )
        // Dash and gap lengths scale with the canvas, so the pattern keeps its proportions at any
        // size.
        val dash = DashPathEffect(floatArrayOf(8.0f * scale, 6.0f * scale), 0.0f).asComposePathEffect()
        // A null selected set leaves every wedge inactive.
        segments.forEach { (direction, path) ->
            val active = selected != null && direction in selected
            // The glow fill is drawn before the stroke so the outline stays on top of it.
            if (active && filledOrbital) scope.drawPath(path, theme.activeGlow)
            scope.drawPath(
                path, if (active) theme.accent else theme.border,
                style = Stroke(
                    width = scale * 2.0f,
                    pathEffect = if (active) null else dash
                )
            )
        }
        // car icon
        val bodyTopLeft = Offset(150.0f * scale, 100.0f * scale)
        val bodySize = Size(120.0f * scale, 270.0f * scale)
        val corner = 52.0f * scale
        scope.drawRoundRect(theme.bodyFill, topLeft = bodyTopLeft, size = bodySize, cornerRadius = CornerRadius(corner, corner))
        scope.drawRoundRect(theme.border, topLeft = bodyTopLeft, size = bodySize, cornerRadius = CornerRadius(corner, corner), style = Stroke(scale * 3.0f))
        if (showOrangeDirections) scope.drawRoundRect(
            theme.accent.copy(alpha = if (filledOrbital) 0.35f else 0.18f),
            topLeft = Offset(scale * 168.0f, 190.0f * scale),
            size = Size(scale * 84.0f, 90.0f * scale),
            cornerRadius = CornerRadius(scale * 12.0f, scale * 12.0f)
        )
    }
}
