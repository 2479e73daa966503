/*
 * Ignores its string argument and returns one tabular-number style built from height and
 * seedCount.
 */
package app.dashboard

import androidx.compose.ui.text.TextStyle

class CameraRangeFunction(
    val height: Int,
    val seedCount: Long
) : (String) -> TextStyle {
    override fun invoke(it: String): TextStyle =
        GaugeUi.tabularNumStyleWithDefaults(height, 250, -0.045f, seedCount, false, 16)

}
