package app.screen

import androidx.compose.ui.graphics.vector.ImageVector

/** The climate icons the status panel shows. */
object ClimateIcons {
    /** The climate's status icon: the standard climate icon (app.climate.ui.ClimateIcons). */
    val status: ImageVector get() = app.climate.ui.ClimateIcons.standard.value
}
