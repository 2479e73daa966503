/*
 * Draws one of four gauge styles into a Compose DrawScope, picked by kind and scaled from one
 * optional value to the canvas size. Kind 0 is a single marker line, and the secondary constructor
 * always builds it. Kind 1 and every other kind except 2 are bars growing either way from a zero
 * line. Kind 2 is a crosshair with a moving dot.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class GaugeDrawer(val kind: Int, val colors: CamColorScheme, val value: Double?) : (DrawScope) -> Unit {

    constructor(value: Double?, colors: CamColorScheme) : this(0, colors, value)

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            when (kind) {
                // value must be non-null here, as !! throws otherwise. A value of 5 puts the line
                // at 5 / 20 = 25% of the width; 20 and above pin it to the right edge, negatives
                // to the left.
                0 -> {
                    // Level marker, proportional to value / 20, overshooting the canvas vertically
                    val xPos = (value!! / 20.0).toFloat().coerceIn(0.0f, 1.0f) * size.width
                    drawLine(colors.foreground3, Offset(xPos, -5f), Offset(xPos, size.height + 5f), strokeWidth = 2.0f)
                }

                1 -> {
                    // The zero line sits at a quarter of the width, leaving three quarters for
                    // positive and one quarter for negative values; both sides reach full length
                    // at 40 in magnitude. Example: width 200 and value 10 give xPos 50 and a bar
                    // 10 / 40 * 150 = 37.5 wide.
                    val xPos = size.width * 0.25f
                    drawRoundRect(colors.outline, cornerRadius = CornerRadius(5.0f, 5.0f))
                    drawLine(colors.foreground3, Offset(xPos, 0.0f), Offset(xPos, size.height), strokeWidth = 2.0f)
                    val current = value
                    if (current != null) {
                        if (current >= 0.0) {
                            // Values above 25 switch the positive bar to the warning colour.
                            drawRect(
                                if (current > 25.0) colors.warning else colors.positive,
                                Offset(xPos, 0.0f),
                                Size(((current / 40.0).coerceAtMost(1.0) * (size.width - xPos)).toFloat(), size.height)
                            )
                        } else {
                            // Negative bars grow leftward from the zero line, so their left edge
                            // is xPos minus their width.
                            val barWidth = ((-current / 40.0).coerceAtMost(1.0) * xPos).toFloat()
                            drawRect(colors.negative, Offset(xPos - barWidth, 0.0f), Size(barWidth, size.height))
                        }
                    }
                }

                2 -> {
                    val half = 2f
                    val center = Offset(size.width / half, size.height / half)
                    // The radius is 4 pixels short of half the smaller side; the inner ring uses
                    // half of it.
                    val radius = size.minDimension / half - 4
                    drawCircle(colors.outline, radius, center, style = Stroke(width = 2.0f))
                    drawCircle(colors.outline, radius / half, center, style = Stroke(width = 2.0f))
                    drawLine(colors.outline, Offset(center.x - radius, center.y), Offset(center.x + radius, center.y), strokeWidth = 2.0f)
                    drawLine(colors.outline, Offset(center.x, center.y - radius), Offset(center.x, center.y + radius), strokeWidth = 2.0f)
                    val current = value
                    // The dot moves up for positive values, since canvas y grows downward, by at
                    // most one radius at ±1. A null value keeps it centred and draws it in
                    // foreground3 instead of highlight.
                    val shift = ((current ?: 0.0).coerceIn(-1.0, 1.0) * radius).toFloat()
                    drawCircle(if (current == null) colors.foreground3 else colors.highlight, 10.0f, Offset(center.x, center.y - shift))
                }

                else -> {
                    // Same layout as kind 1 but with the zero line at 30% and unequal ranges: 230
                    // fills the positive side and 100 the negative. Example: width 100 and value
                    // -50 give xPos 30 and a bar from 15 to 30.
                    val xPos = size.width * 0.3f
                    drawRoundRect(colors.outline, cornerRadius = CornerRadius(6.0f, 6.0f))
                    drawLine(colors.foreground3, Offset(xPos, 0.0f), Offset(xPos, size.height), strokeWidth = 2.0f)
                    val current = value
                    if (current != null) {
                        if (current >= 0.0) {
                            drawRect(
                                colors.positive,
                                Offset(xPos, 0.0f),
                                Size(((current / 230.0).coerceAtMost(1.0) * (size.width - xPos)).toFloat(), size.height)
                            )
                        } else {
                            val barWidth = ((-current / 100.0).coerceAtMost(1.0) * xPos).toFloat()
                            drawRect(colors.negative, Offset(xPos - barWidth, 0.0f), Size(barWidth, size.height))
                        }
                    }
                }
            }
        }
    }
}
