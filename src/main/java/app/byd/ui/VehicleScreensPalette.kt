package app.byd.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.climate.theme.CarColorPalette
import app.torvetro.ui2.composeWith
import app.torvetro.ui2.ThemeManager

/** The vehicle screens' shared values read outside composition. */
object VehicleScreens {
    /** The palette of the current scheme: the day palette while ThemeManager.lightFlow (true by day) is on, else the night one. */
    val colorPalette: CarColorPalette
        get() = if (ThemeManager.lightFlow.value) CarColorPalette.dayPalette else CarColorPalette.nightPalette

    /** [app.byd.ui.ColorSwatch] for Java callers: the colour packed as a long, the click as a Function0. */
    @JvmStatic
    fun ColorSwatch(color: Long, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeWith(composer) { app.byd.ui.ColorSwatch(Color(color.toULong()), selected) { onClick.invoke() } }
    /** [app.byd.ui.ColorToneSection] for Java callers (ScreenActionLambda 0): the car's colour tone picker. */
    @JvmStatic
    fun ColorToneSection(vehicle: app.trip.Appearance, onToneChange: (Int) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { app.byd.ui.ColorToneSection(vehicle, onToneChange) }

    /** [app.byd.ui.PlateSection] for Java callers (ScreenActionLambda's other ids): the plate editor. */
    @JvmStatic
    fun PlateSection(vehicle: app.trip.Appearance, save: (app.trip.Appearance) -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { app.byd.ui.PlateSection(vehicle, save) }

    /** ComposeScreenRouter 20: the car's settings page. */
    @JvmStatic
    fun vehiclePanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { VehicleSettingsScreen() }
}
