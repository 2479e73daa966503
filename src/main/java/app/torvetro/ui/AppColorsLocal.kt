package app.torvetro.ui

import app.climate.theme.CarColorPalette

/** The app colours' composition local, as the shortcut bar's popups pick their palette. */
object AppColorsLocal {
    object LocalAppColors {
        /** The app colours for the night scheme when [night], else the day scheme ([CarColorPalette.dayPalette] is the daytime set). */
        @JvmStatic
        fun resolve(night: Boolean): AppColors = if (night) CarColorPalette.nightPalette else CarColorPalette.dayPalette
    }
}
