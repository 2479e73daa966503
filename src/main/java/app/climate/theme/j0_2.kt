package app.climate.theme

/** The palette under its shrunk name (PermissionScreen); its colours i, j, m, p are [CarColorPalette]'s getters of those letters. */
typealias j0_2 = CarColorPalette
