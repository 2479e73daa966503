@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

fun resolveTypefaceWeight(synthesis: Int, typeface: Any?, font: androidx.compose.ui.text.font.ResourceFont, requestedWeight: androidx.compose.ui.text.font.FontWeight, requestedStyle: Int): Any? {
    // Anything that is not a Typeface is returned unchanged.
    if (typeface !is Typeface) return typeface
    val weightOn = (synthesis == FontSynthesis.All.value)
    val synthesizeWeight = (weightOn || (synthesis == FontSynthesis.Weight.value)) && font.weight != requestedWeight &&
        requestedWeight.compareTo(androidx.compose.ui.text.font.FontWeight.W600) >= 0 && font.weight.weight < androidx.compose.ui.text.font.FontWeight.W600.weight
    val styleOn = (synthesis == FontSynthesis.All.value) || (synthesis == FontSynthesis.Style.value)
    val synthesizeStyle = styleOn && !(requestedStyle == font.style.value)
    if (!synthesizeStyle && !synthesizeWeight) return typeface
    val finalWeight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
    val italic = if (synthesizeStyle) (requestedStyle == FontStyle.Italic.value) else (font.style.value == FontStyle.Italic.value)
    return Typeface.create(typeface, finalWeight, italic)
}
