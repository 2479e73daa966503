package app.dashboard

import androidx.compose.ui.graphics.Color

/** Background colours of a dial: the vertical gradient (top, middle, bottom) and the glow over the map area. */
class DialPalette(
    val gradientTop: Color,
    val gradientMiddle: Color,
    val gradientBottom: Color,
    val glow: Color,
)
