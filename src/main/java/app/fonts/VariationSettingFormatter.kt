package app.fonts

import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density

/** Writes one variation setting as Paint.fontVariationSettings reads it: the quoted axis tag and its value. */
class VariationSettingFormatter(private val density: Density) : (FontVariation.Setting) -> CharSequence {
    override fun invoke(setting: FontVariation.Setting): CharSequence =
        "'" + setting.axisName + "' " + setting.toVariationValue(density)
}
