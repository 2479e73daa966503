/*
 * Reserves an inline slot in text that draws nothing: getSize reads the paint's font metrics,
 * records that layout happened and returns the slot's width, while draw is empty. getHeight and
 * getWidth may only be called after getSize has run; before that they throw IllegalStateException.
 */
package app.text2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class PlaceholderSpan : ReplacementSpan() {

    private var laidOut: Boolean = false
    private lateinit var fontMetrics: FontMetricsInt
    private var width: Int = 0
    private var height: Int = 0

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        laidOut = true
        paint.textSize

        fontMetrics = paint.fontMetricsInt

        require(fontMetrics.descent > fontMetrics.ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }

        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        fm?.run {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading

            // Keeps the line tall enough for the span. With height 0, an ascent of -12 stays -12,
            // while a positive ascent would be lifted to 0.
            if (ascent > -getHeight()) {
                ascent = -getHeight()
            }

            // top and bottom are widened so they still enclose the adjusted ascent and descent.
            top = min(fontMetrics.top, ascent)
            bottom = max(fontMetrics.bottom, descent)
        }
        return getWidth()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {

    }

    fun getHeight(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return height
    }

    fun getWidth(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }
}
