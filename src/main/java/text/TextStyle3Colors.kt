package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent

/** [TextStyle3.copyDefault] for callers holding a [Color] rather than its packed value. */
fun TextStyle3.copyDefault(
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
): TextStyle = TextStyle3.copyDefault(style, color.value.toLong(), fontSize, fontWeight, fontStyle, fontFamily,
    letterSpacing, textDecoration, textAlign, lineHeight, textIndent, lineHeightStyle, mask)
