package D0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * SpanStyle's constructor with its compiled default mask, under its shrunk name: the first fourteen
 * parameters of the library constructor; colours and text units are raw packed values.
 */
object D_2 {
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    @JvmStatic
    operator fun invoke(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontSynthesis?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        mask: Int,
    ): SpanStyle = SpanStyle(
        color = if (set(mask, 0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (set(mask, 1)) TextUnit.Unspecified else L_2.textUnit(fontSize),
        fontWeight = if (set(mask, 2)) null else fontWeight,
        fontStyle = if (set(mask, 3)) null else fontStyle,
        fontSynthesis = if (set(mask, 4)) null else fontSynthesis,
        fontFamily = if (set(mask, 5)) null else fontFamily,
        fontFeatureSettings = if (set(mask, 6)) null else fontFeatureSettings,
        letterSpacing = if (set(mask, 7)) TextUnit.Unspecified else L_2.textUnit(letterSpacing),
        baselineShift = if (set(mask, 8)) null else baselineShift,
        textGeometricTransform = if (set(mask, 9)) null else textGeometricTransform,
        localeList = if (set(mask, 10)) null else localeList,
        background = if (set(mask, 11)) Color.Unspecified else Color(background.toULong()),
        textDecoration = if (set(mask, 12)) null else textDecoration,
        shadow = if (set(mask, 13)) null else shadow,
    )
}
