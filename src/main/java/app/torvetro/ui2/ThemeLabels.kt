/*
 * Groups three font families and one font weight into a single value that gets data-class
 * equality, copy and component functions.
 */
package app.torvetro.ui2

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily

data class ThemeLabels(
    val baslik: androidx.compose.ui.text.font.FontFamily,
    val rakam: androidx.compose.ui.text.font.FontFamily,
    val etiket: androidx.compose.ui.text.font.FontFamily,
    val rakamKalinlik: androidx.compose.ui.text.font.FontWeight,
)
