package app.torvetro.ui

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles

/** The app font's text styles by size and weight in design units (TextStyles.createTextStyle), in their compiled forms. */
object Typography {
    /** [size] and [weight] with [letterSpacing] (em), no line height. */
    @JvmStatic
    fun style(letterSpacing: Float, size: Int, weight: Int): TextStyle = TextStyles.createTextStyle(size, weight, letterSpacing, null)

    /**
     * [size] and [weight] in the compiled default form: bit 1 of [defaults] keeps the regular weight (400), bit 2
     * no letter spacing; the line height is left unspecified.
     */
    @JvmStatic
    fun sized(size: Int, weight: Int, defaults: Int): TextStyle =
        TextStyles.createTextStyleDefaults(size, if (defaults and 2 != 0) 400 else weight, 0f, null, defaults or 12)
}
