/*
 * Shifts the drawing of the text's last line sideways when that line is ellipsized, through a
 * leading-margin callback that reserves no margin itself.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.climate.util.getEllipsisLeftOffset
import app.climate.util.getEllipsisRightOffset

/**
 * Son satır üç noktayla kısaltıldıysa tuvali üç nokta kaymaları kadar kaydırır.
 */
class TrailingEllipsisMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || paint == null) return

        val lastLine = layout.getLineForOffset(start)
        // Only the final layout line with a nonzero ellipsis count is shifted. For example, a left
        // offset of 4 and a right offset of 6 move the canvas 10 pixels along x.
        if (lastLine == layout.lineCount - 1 && layout.getEllipsisCount(lastLine) > 0) {
            val ellipsisLeft = layout.getEllipsisLeftOffset(lastLine, paint)
            val ellipsisWidth = ellipsisLeft + layout.getEllipsisRightOffset(lastLine, paint)
            if (ellipsisWidth != 0F) {
                canvas!!.translate(ellipsisWidth, 0F)
            }
        }
    }

    override fun getLeadingMargin(first: Boolean): Int = 0
}
