package app.torvetro.ui

import app.torvetro.ui2.LightMode
import app.torvetro.ui2.ThemeStyle

/** The appearance choices ThemeManager keeps: the theme ("tema") and the light mode ("isikKipi"). */
data class ThemeSettings(val style: ThemeStyle, val lightMode: LightMode)
