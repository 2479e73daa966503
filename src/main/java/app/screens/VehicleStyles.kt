package app.screens

import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** The text styles under the name ContentSectionLambda reads them by (the app's TextStyles2 table). */
object VehicleStyles {
    val tiny: TextStyle get() = TextStyles2.tiny
}
