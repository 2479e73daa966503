package fonts

import androidx.compose.ui.text.font.FontFamily
import app.climate.theme.TextStyles

/** The app's font families by use: [textFamily] is the sans family of its text (TextStyles.fontFamily). */
object FontFamilies {
    val textFamily: FontFamily get() = TextStyles.fontFamily
}
