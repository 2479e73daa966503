package app.byd.ui

import app.climate.theme.CarColorPalette
import app.torvetro.ui2.ThemeManager

/** The vehicle screens' shared values read outside composition. */
object VehicleScreens {
    /** The palette of the current scheme: the night palette (lightPalette) while night is on, else the day one. */
    val colorPalette: CarColorPalette
        get() = if (ThemeManager.nightFlow.value) CarColorPalette.lightPalette else CarColorPalette.darkPalette

    /** ComposeScreenRouter 20: the car's settings page. */
    @JvmStatic
    fun vehiclePanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { VehicleSettingsScreen() }
}
