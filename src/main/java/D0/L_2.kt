package D0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * TextStyle's constructor and copy with their compiled default masks, under the shrunk name of
 * TextStyle. Colours and text units are raw packed values. A set mask bit keeps the default of the
 * library parameter at that position (for copy: the style's own value).
 */
object L_2 {
    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    /** copy(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, textIndent, lineHeightStyle). */
    @JvmStatic
    @JvmName("a")
    fun a(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Int,
        lineHeight: Long,
        textIndent: TextIndent?,
        lineHeightStyle: LineHeightStyle?,
        mask: Int,
    ): TextStyle = style.copy(
        color = if (set(mask, 0)) style.color else Color(color.toULong()),
        fontSize = if (set(mask, 1)) style.fontSize else textUnit(fontSize),
        fontWeight = if (set(mask, 2)) style.fontWeight else fontWeight,
        fontStyle = if (set(mask, 3)) style.fontStyle else fontStyle,
        fontFamily = if (set(mask, 5)) style.fontFamily else fontFamily,
        letterSpacing = if (set(mask, 7)) style.letterSpacing else textUnit(letterSpacing),
        textDecoration = if (set(mask, 12)) style.textDecoration else textDecoration,
        textAlign = if (set(mask, 15)) style.textAlign else textAlign(textAlign),
        lineHeight = if (set(mask, 17)) style.lineHeight else textUnit(lineHeight),
        textIndent = if (set(mask, 18)) style.textIndent else textIndent,
        lineHeightStyle = if (set(mask, 20)) style.lineHeightStyle else lineHeightStyle,
    )

    /** The same copy for callers that pass the colour as a Color (a palette's Color property). */
    @JvmStatic
    fun a(
        style: TextStyle,
        color: Color,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Int,
        lineHeight: Long,
        textIndent: TextIndent?,
        lineHeightStyle: LineHeightStyle?,
        mask: Int,
    ): TextStyle = a(
        style, color.value.toLong(), fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, textIndent, lineHeightStyle, mask,
    )

    /** The same copy for a colour that arrives boxed: a Color or a packed Long, picked at run time (a Pair's second). */
    @JvmStatic
    @JvmName("aBoxed")
    fun a(
        style: TextStyle,
        color: Any,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Int,
        lineHeight: Long,
        textIndent: TextIndent?,
        lineHeightStyle: LineHeightStyle?,
        mask: Int,
    ): TextStyle = a(
        style, if (color is Color) color.value.toLong() else (color as Number).toLong(), fontSize, fontWeight, fontStyle,
        fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, textIndent, lineHeightStyle, mask,
    )

    /** TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, fontFeatureSettings, letterSpacing, textDecoration, textAlign, lineHeight, textIndent, lineHeightStyle). */
    @JvmStatic
    @JvmName("invoke")
    operator fun invoke(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Int,
        lineHeight: Long,
        textIndent: TextIndent?,
        lineHeightStyle: LineHeightStyle?,
        mask: Int,
    ): TextStyle = TextStyle(
        color = if (set(mask, 0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (set(mask, 1)) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (set(mask, 2)) null else fontWeight,
        fontStyle = if (set(mask, 3)) null else fontStyle,
        fontFamily = if (set(mask, 5)) null else fontFamily,
        fontFeatureSettings = if (set(mask, 6)) null else fontFeatureSettings,
        letterSpacing = if (set(mask, 7)) TextUnit.Unspecified else textUnit(letterSpacing),
        textDecoration = if (set(mask, 12)) null else textDecoration,
        textAlign = if (set(mask, 15)) TextAlign.Unspecified else textAlign(textAlign),
        lineHeight = if (set(mask, 17)) TextUnit.Unspecified else textUnit(lineHeight),
        textIndent = if (set(mask, 18)) null else textIndent,
        lineHeightStyle = if (set(mask, 20)) null else lineHeightStyle,
    )

    /** A raw text unit: the unit type in bits 32 to 39, the float value in the low 32 bits. */
    internal fun textUnit(raw: Long): TextUnit = when (raw and 0xFF00000000L) {
        0x100000000L -> Float.fromBits(raw.toInt()).sp
        0x200000000L -> Float.fromBits(raw.toInt()).em
        else -> TextUnit.Unspecified
    }

    private fun textAlign(value: Int): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
