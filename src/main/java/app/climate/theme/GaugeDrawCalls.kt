package app.climate.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.lazy.AppUtils
import app.recording.AppScreens

// The library names the climate gauge drawer (GaugeDrawer, built by GroupScreenContent) uses under its own names.
internal typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
internal typealias TextMeasurer = androidx.compose.ui.text.TextMeasurer
internal typealias TextStyle3 = androidx.compose.ui.text.TextStyle
internal typealias StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke

/** The gauge's animated progress (0..1) as GroupScreenContent hands it: an infinite transition's Float animation. */
internal typealias GaugeState = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>

/** The progress value of [GaugeState] (a Float animation, seen through a star projection) times [other]. */
internal operator fun Any?.times(other: Float): Float = (this as Number).toFloat() * other

// Draw calls with offsets and sizes packed (Offset/Size packedValue), as the drawer holds them.
internal fun DrawScope.drawLine(color: Color, start: Long, end: Long, strokeWidth: Float, cap: StrokeCap) =
    drawLine(color, Offset(start), Offset(end), strokeWidth, cap)

internal fun DrawScope.drawArc(
    color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, style: DrawStyle = Fill,
) = drawArc(color, startAngle, sweepAngle, useCenter, Offset(topLeft), Size(size), style = style)

internal fun DrawScope.drawCircle(color: Color, radius: Float, center: Long, style: DrawStyle = Fill) =
    drawCircle(color, radius, Offset(center), style = style)

/** A measured text drawn with its top-left corner at a packed offset. */
internal fun AppUtils.Companion.drawTextLayout(scope: DrawScope, layout: TextLayoutResult, topLeft: Long) =
    scope.drawText(layout, topLeft = Offset(topLeft))

// Font sizes packed as TextUnit does it: the unit in bits 32..39 (1 sp, 2 em), the value's float bits below.
private const val SP_BITS = 1L shl 32
private const val EM_BITS = 2L shl 32

private fun TextUnit.packed(): Long {
    val unitBits = when (type) {
        TextUnitType.Sp -> SP_BITS
        TextUnitType.Em -> EM_BITS
        else -> 0L
    }
    return unitBits or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** Arithmetic on a font size needs a unit: an unspecified size fails as in the library. */
internal fun AppScreens.checkSpecified(size: TextUnit) {
    require(size.type != TextUnitType.Unspecified) { "Cannot perform operation for Unspecified type." }
}

/** [value] packed with the unit bits [unitBits] of a font size. */
internal fun AppScreens.packFloatBits(value: Float, unitBits: Long): Long = unitBits or (value.toRawBits().toLong() and 0xFFFFFFFFL)

internal infix fun Long.and(size: TextUnit): Long = this and size.packed()

/** The numeric part of a font size. */
internal fun P0.m_2.c(size: TextUnit): Float = size.value

/** The style with a packed font size (see [AppScreens.packFloatBits]). */
internal fun TextStyle3.copy(fontSize: Long): TextStyle3 {
    val value = Float.fromBits((fontSize and 0xFFFFFFFFL).toInt())
    val size = when (fontSize and 0xff00000000L) {
        SP_BITS -> TextUnit(value, TextUnitType.Sp)
        EM_BITS -> TextUnit(value, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
    return copy(fontSize = size)
}
