package app.dashboard

import androidx.compose.ui.graphics.Color

/**
 * The drive-mode colours of the dials, strongest first: [primary] tints glows, arcs and the
 * "$mode" role of dial designs, [secondary] and [tertiary] the "$secondary"/"$tertiary" roles.
 * DashboardRenderer builds the same three colours as ModeColors(deep, main, light).
 */
data class CarColors(val primary: Color, val secondary: Color, val tertiary: Color) {
    // DashboardRenderer's names, by position.
    val deep: Color get() = primary
    val main: Color get() = secondary
    val light: Color get() = tertiary

    /** The cluster design's accent for the lit gear, the mode name and the energy badge: [main]. */
    val needleColor: Color get() = secondary
}

/** DashboardRenderer's name for the drive-mode colours. */
typealias ModeColors = CarColors
