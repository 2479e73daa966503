package D0

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle

/**
 * TextMeasurer.measure with its compiled default mask, under the shrunk name of TextMeasurer: the
 * text, the style and maxLines; a set bit 4 keeps maxLines at its default.
 */
object J_2 {
    @JvmStatic
    fun a(measurer: TextMeasurer, text: String, style: TextStyle, maxLines: Int, mask: Int): TextLayoutResult =
        if (mask and 16 != 0) measurer.measure(text, style) else measurer.measure(text, style, maxLines = maxLines)
}
