package theme

import androidx.compose.ui.text.TextStyle
import app.torvetro.ui.BatteryScreens

/** The app's tabular-figure style: [fontSize] design units, weight [weight], [letterSpacing] em. */
fun tabularTextStyle(letterSpacing: Float, fontSize: Int, weight: Int): TextStyle =
    BatteryScreens.tabularTextStyle(letterSpacing, fontSize, weight)

/** The same style with the letter spacing left at its default (0). */
fun tabularTextStyleDefault(fontSize: Int, weight: Int): TextStyle =
    BatteryScreens.tabularTextStyleDefault(fontSize, weight, 4)
