package app.dashboard

import androidx.compose.ui.graphics.Color

/** The gauge warning colour of [GaugeColors] as a Compose colour, under the name Kotlin callers use. */
val warningColor: Color get() = Color(GaugeColors.warnColor.toULong())

/** The gauge danger colour of [GaugeColors] as a Compose colour. */
val dangerColor: Color get() = Color(GaugeColors.dangerColor.toULong())

/** The gauge green (0xFF34E08A, [GaugeColors.dialColor]) as a Compose colour; dials draw "good"/signal parts in it. */
val goodColor: Color get() = Color(GaugeColors.dialColor.toULong())
