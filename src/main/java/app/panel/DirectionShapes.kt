package app.panel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import app.climate.theme.CarColorPalette
import app.climate.theme.accentBackground
import app.climate.theme.surface2

/**
 * One camera-direction wedge on the 420-unit grid: from the apex ([x0], [y0]) out to ([x1], [y1])
 * and ([x2], [y2]), every point multiplied by [scale].
 */
internal fun directionPath(scale: Float, x0: Float, y0: Float, x1: Float, y1: Float, x2: Float, y2: Float): Path =
    Path().apply {
        moveTo(x0 * scale, y0 * scale)
        lineTo(x1 * scale, y1 * scale)
        lineTo(x2 * scale, y2 * scale)
        close()
    }

/** The fill of a selected direction wedge: the accent's tinted background. */
internal val CarColorPalette.activeGlow: Color get() = accentBackground

/** The fill of the car outline in the direction picture. */
internal val CarColorPalette.bodyFill: Color get() = surface2
