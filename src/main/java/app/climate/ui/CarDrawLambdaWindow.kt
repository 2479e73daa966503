package app.climate.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dial.GaugeRenderer
import app.dial.WindowPart

/**
 * [CarDrawLambda] for a window part (variant 2: the window's items drawn in order by [renderer]),
 * typed as the draw lambda GaugeRenderer.drawWindowPart holds.
 */
fun CarDrawLambda(element: WindowPart, renderer: GaugeRenderer, alpha: Float, variant: Int): (DrawScope) -> Unit {
    val draw = CarDrawLambda(element as Any?, renderer as Any?, alpha, variant)
    return { scope -> draw(scope) }
}
