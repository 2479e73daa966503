@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import H.K1_2

/**
 * Material 3 Text in its compiled form (text, its 16 styling arguments, composer, two changed
 * words and the defaults mask), under the name the Java lambdas call it (H.K1_2.b, the library Text under its shrunk name).
 * fontStyle and textAlign come boxed, as the compiled callers pass them.
 */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = K1_2.b(
    text, modifier, color, fontSize, fontStyle as androidx.compose.ui.text.font.FontStyle?, fontWeight, fontFamily,
    letterSpacing, textDecoration, textAlign as androidx.compose.ui.text.style.TextAlign?, lineHeight, overflow,
    softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)
