/*
 * Maps a text to a tabular-number TextStyle whose font size depends on the two flags and on the
 * text's length.
 */
package app.dashboard

import androidx.compose.ui.text.TextStyle

class CameraCloseCoroutine(
    val scaled: Boolean,
    val baseSize: Int,
    val wide: Boolean,
    val color: Long,
) : Function1<String, TextStyle> {
    override fun invoke(hm: String): TextStyle {
        val size = if (scaled) {
            val length = hm.length
            var baseSize = baseSize
            // With scaled set, text of three or more characters shrinks baseSize to 82 percent,
            // truncated, so 100 becomes 82; wide is only consulted when scaled is false.
            if (length >= 3) baseSize = (baseSize * 0.82F).toInt()
            baseSize
        } else if (wide) {
            150
        } else {
            if (hm.length >= 3) 112 else 132
        }
        return GaugeUi.tabularNumStyleWithDefaults(size, 200, -0.04F, color, false, 16)
    }
}
