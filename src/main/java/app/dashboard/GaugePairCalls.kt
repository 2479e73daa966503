package app.dashboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/**
 * The dashboard's tabular-figure style with named defaults, as the round-gauge code calls it
 * (`tabularNumStyle(11, letterSpacing = 0.2f, color = ...)`): [tabularNumStyleWithDefaults].
 */
fun tabularNumStyle(fontSize: Int, weight: Int = 400, letterSpacing: Float = 0f, color: Color): TextStyle =
    tabularNumStyleWithDefaults(fontSize, weight, letterSpacing, color)

/**
 * One round gauge (speed or power) of the gauge screen: its face with ticks, range arc, [title] and [footer]
 * ([drawGaugeFace], the same parameters).
 */
internal fun DrawScope.drawSpeedPair(
    palette: ColorPalette,
    layout: MutableRect,
    title: String,
    footer: String,
    greenThresh: Pair<Float, Float>?,
    textMeasurer: TextMeasurer,
) = drawGaugeFace(palette, layout, title, footer, greenThresh, textMeasurer)
