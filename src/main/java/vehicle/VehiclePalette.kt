package vehicle

import androidx.compose.ui.graphics.Color

/** The colours of the vehicle view: label texts, label background, markers and lines, states. */
data class VehiclePalette(
    val labelText: Color,
    val secondaryText: Color,
    val labelBackground: Color,
    val inactive: Color,
    val background: Color,
    val warning: Color,
    val highlight: Color,
    val active: Color,
)
