@file:JvmMultifileClass
@file:JvmName("TorvetroHelpersKt")

package app.lazy

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

fun resourceFont(resId: Int, weight: FontWeight = FontWeight.Normal): Font {
    return Font(
        resId = resId,
        weight = weight,
        style = FontStyle.Normal,
        loadingStrategy = FontLoadingStrategy.Blocking,
        variationSettings = FontVariation.Settings()
    )
}
