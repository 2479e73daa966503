/*
 * Draws a dashed rounded-rectangle outline in one of three modes. Mode 0 and the default cover the
 * whole draw area with an 8-on, 6-off dash and differ in color (accent versus foreground3) and
 * corner radius. Mode 1 draws a larger accent outline pushed outward by an inset on every side,
 * with a 10-on, 8-off dash and a wider corner. Every mode takes its stroke width from
 * LayoutMath.ratioDensity(2, 1.5f, ...).
 */
package app.climate.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.actions.LayoutMath
import app.climate.theme.TextStyles
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers

class DashedBorderDrawer(val mode: Int, val style: CamColorScheme) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        when (this.mode) {
            0 -> {
                val color = this.style.accent
                val radius = Integer.valueOf(17)
                TextStyles.defaultTextStyle
                // Radius 17 divided by 1.5 gives about 11.33 dp, which is converted to pixels with
                // the scope's density.
                val cornerRadius = with(drawScope) { Dp(radius.toFloat() / 1.5f).toPx() }
                // With no topLeft or size, the rectangle fills the whole draw scope;
                // DashPathEffect intervals are in pixels, and phase 0 starts the pattern at the
                // start of the path.
                drawScope.drawRoundRect(
                    color = color,
                    cornerRadius = VehicleUiHelpers.packFloats(cornerRadius, cornerRadius),
                    style = Stroke(
                        width = LayoutMath.ratioDensity(2, 1.5f, drawScope),
                        pathEffect = DashPathEffect(floatArrayOf(8.0f, 6.0f), 0.0f).asComposePathEffect(),
                    ),
                )
                return
            }

            1 -> {
                TextStyles.defaultTextStyle
                val inset = LayoutMath.integerDensity(6, 1.5f, drawScope)
                val color = this.style.accent
                // Top-left moves to (-inset, -inset) and the size grows by twice the inset, so the
                // outline sits inset beyond each edge; for example, inset 4 px on a 100x50 area
                // gives top-left (-4, -4) and size 108x58.
                val negativeInset = -inset
                val start = ComponentUtils.packFloatPair(negativeInset, negativeInset)
                val width = drawScope.size.width
                val insetSpan = inset * 2
                val end = VehicleUiHelpers.packOffsetPair(width + insetSpan, drawScope.size.height + insetSpan)
                // 30 divided by 1.5 gives a 20 dp corner, larger than in the other modes.
                val cornerRadius = with(drawScope) { Dp(30 / 1.5f).toPx() }
                drawScope.drawRoundRect(
                    color = color,
                    topLeft = start,
                    size = end,
                    cornerRadius = VehicleUiHelpers.packFloats(cornerRadius, cornerRadius),
                    style = Stroke(
                        width = LayoutMath.ratioDensity(2, 1.5f, drawScope),
                        pathEffect = DashPathEffect(floatArrayOf(10.0f, 8.0f), 0.0f).asComposePathEffect(),
                    ),
                )
                return
            }

            else -> {
                val color = this.style.foreground3
                val radius = Integer.valueOf(18)
                TextStyles.defaultTextStyle
                // 18 divided by 1.5 gives a 12 dp corner radius.
                val cornerRadius = with(drawScope) { Dp(radius.toFloat() / 1.5f).toPx() }
                drawScope.drawRoundRect(
                    color = color,
                    cornerRadius = VehicleUiHelpers.packFloats(cornerRadius, cornerRadius),
                    style = Stroke(
                        width = LayoutMath.ratioDensity(2, 1.5f, drawScope),
                        pathEffect = DashPathEffect(floatArrayOf(8.0f, 6.0f), 0.0f).asComposePathEffect(),
                    ),
                )
                return
            }
        }
    }
}
