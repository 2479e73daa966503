package app.dashboard.colors

import androidx.compose.ui.graphics.Color

/** The gauge colours of [app.dashboard.GaugeColors] (packed longs for Java) as Compose colours for Kotlin drawing code. */
object GaugeColors {
    val dialColor: Color get() = Color(app.dashboard.GaugeColors.dialColor.toULong())
    val dangerColor: Color get() = Color(app.dashboard.GaugeColors.dangerColor.toULong())
    val warnColor: Color get() = Color(app.dashboard.GaugeColors.warnColor.toULong())

    /** The lit turn-signal cells of the road dial: the dial green ([dialColor]). */
    val secondaryColor: Color get() = dialColor

    /** A low battery or fuel level: the warning amber ([warnColor]). */
    val warningColor: Color get() = warnColor

    /** The lit turn signals and the regeneration bar: the dial green ([dialColor]). */
    val indicatorColor: Color get() = dialColor

    /** The power warning: the danger red ([dangerColor]). */
    val alertColor: Color get() = dangerColor
}
