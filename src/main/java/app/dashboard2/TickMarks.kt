/*
 * Draws a horizontal gauge strip from a DashboardState, chosen by mode: a speed ruler scaled to
 * 240 or a row of power bars scaled to 390.
 */
package app.dashboard2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Mode 0 draws a speed scale with a marker at the current speed; any other mode draws
 * 18 bars filled in proportion to the power reading.
 */
class TickMarks(
    val state: DashboardState,
    val activeColor: Color,
    val inactiveColor: Color,
    val mode: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            when (mode) {
                0 -> {
                    // 41 ticks split the width into 40 steps; every fifth one, 9 in all, reaches
                    // 65% height instead of 30%.
                    repeat(41) { i ->
                        val x = scope.size.width * i / 40
                        val major = i % 5 == 0
                        scope.drawLine(
                            color = inactiveColor,
                            start = Offset(x, 0f),
                            end = Offset(x, scope.size.height * if (major) 0.65f else 0.30f),
                            strokeWidth = 1.dp.toPx(),
                        )
                    }
                    if (state.speedAvailable) {
                        // The marker is speed over 240, clamped to 0..1, so 120 lands at half
                        // width and anything above 240 at the right edge.
                        val x = scope.size.width * (state.currentSpeed / 240).toFloat().coerceIn(0f, 1f)
                        scope.drawLine(activeColor, Offset(x, 0f), Offset(x, scope.size.height), 3.dp.toPx())
                    }
                }
                else -> {
                    repeat(18) { i ->
                        val filled = state.trip != null && i < (kotlin.math.abs(state.trip2) / 390 * 18).toInt()
                        scope.drawRect(
                            color = if (filled) activeColor else inactiveColor,
                            topLeft = Offset(scope.size.width * i / 18, 0f),
                            size = Size(scope.size.width / 18 - 4.dp.toPx(), scope.size.height),
                        )
                    }
                }
            }
        }
    }
}
