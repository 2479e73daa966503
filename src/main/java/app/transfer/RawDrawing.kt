package app.transfer

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.actions.LayoutMath
import app.torvetro.arac.byd.HashCombiner

/*
 * The drawing kinds of ActionInvoker keep colours and points as packed values (Long), as the shrunk
 * build did; these hand them to the DrawScope calls as the Color / Offset they pack.
 */

/** x of a packed Offset. */
internal val Long.x: Float get() = Offset(this).x

/** y of a packed Offset. */
internal val Long.y: Float get() = Offset(this).y

private fun strokeCap(cap: Int): StrokeCap = when (cap) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

internal fun DrawScope.drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) =
    drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth, strokeCap(cap))

internal fun DrawScope.drawPath(path: Path, color: Long, style: DrawStyle = Fill) =
    drawPath(path, Color(color.toULong()), style = style)

internal fun DrawScope.drawCircle(color: Long, radius: Float) =
    drawCircle(Color(color.toULong()), radius)

internal fun DrawScope.drawCircle(color: Long, radius: Float, center: Long) =
    drawCircle(Color(color.toULong()), radius, Offset(center))

internal fun DrawScope.drawArc(
    color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Size, style: DrawStyle = Fill,
) = drawArc(Color(color.toULong()), startAngle, sweepAngle, useCenter, Offset(topLeft), size, style = style)

internal fun DrawScope.drawRoundRect(color: Long, topLeft: Long, size: Size, cornerRadius: CornerRadius) =
    drawRoundRect(Color(color.toULong()), Offset(topLeft), size, cornerRadius)

/*
 * Outlined arithmetic the drawing kinds call on the app's holders (members missing there; the owners
 * may add them as members, which then take precedence).
 */

/** Dp(value / scale) in pixels, as LayoutMath.scaledPx. */
internal fun LayoutMath.integerDensity(value: Int, scale: Float, density: Density): Float =
    with(density) { Dp(value.toFloat() / scale).toPx() }

/** Dp(value / scale) in pixels, as LayoutMath.scaledPx. */
internal fun LayoutMath.ratioDensity(value: Int, scale: Float, density: Density): Float =
    with(density) { Dp(value.toFloat() / scale).toPx() }

/**
 * Origin that centres [cells] cells of [cell] in [extent]: the free space divided by [divisor]
 * (2 = centred). 360 wide with a 36-cell grid of 5 gives (360 - 180) / 2 = 90.
 */
internal fun HashCombiner.centerOrigin(cell: Float, cells: Float, extent: Float, divisor: Float): Float =
    (extent - cell * cells) / divisor
