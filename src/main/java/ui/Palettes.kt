package ui

import androidx.compose.runtime.ProvidableCompositionLocal
import app.climate.theme.CarColorPalette
import app.climate.theme.ThemeLocals

/** The app palette's composition local, as the dashboard lambdas consume it. */
object Palettes {
    val local: ProvidableCompositionLocal<CarColorPalette> get() = ThemeLocals.localColors
}
