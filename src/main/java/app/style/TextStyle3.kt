package app.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent

/** TextStyle's copy under the name its callers use; colours and text units are raw packed values. */
object TextStyle3 {
    /** TextStyle.copy in its compiled form (see D0.L_2.a). */
    @JvmStatic
    @JvmName("copy")
    fun copy(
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
    ): TextStyle = D0.L_2.a(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, textIndent, lineHeightStyle, mask)
}
