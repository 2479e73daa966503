package app.climate.util

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

// Compose text's ellipsis paddings (ui-text-android getEllipsizedLeftPadding/RightPadding, internal
// there): how far an ellipsized line that overflows the layout must be shifted so that its visible
// part and the ellipsis stand where the paragraph's alignment puts them.

private const val ELLIPSIS = "\u2026"

private fun Layout.alignDivisor(line: Int): Int =
    if (getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) 2 else 1

/** Left-to-right line overflowing on the left (lineLeft < 0): the rightward shift, else 0. */
fun Layout.getEllipsisLeftOffset(line: Int, paint: Paint = this.paint): Float {
    val lineLeft = getLineLeft(line)
    if (getEllipsisCount(line) <= 0 || getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0f) return 0f
    val ellipsisIndex = getLineStart(line) + getEllipsisStart(line)
    val length = getPrimaryHorizontal(ellipsisIndex) - lineLeft + paint.measureText(ELLIPSIS)
    return abs(lineLeft) + (width - length) / alignDivisor(line)
}

/** Right-to-left line overflowing on the right (lineRight > width): the leftward shift (negative), else 0. */
fun Layout.getEllipsisRightOffset(line: Int, paint: Paint = this.paint): Float {
    val lineRight = getLineRight(line)
    if (getEllipsisCount(line) <= 0 || getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || width >= lineRight) return 0f
    val ellipsisIndex = getLineStart(line) + getEllipsisStart(line)
    val length = lineRight - getPrimaryHorizontal(ellipsisIndex) + paint.measureText(ELLIPSIS)
    return width - lineRight - (width - length) / alignDivisor(line)
}
