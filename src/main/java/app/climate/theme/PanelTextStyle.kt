package app.climate.theme

import androidx.compose.ui.text.TextStyle

/** The message line under a car panel's buttons: the small style. */
val PanelTextStyle: TextStyle get() = TextStyles2.small
