package app.cache

/**
 * The panels' colour set: the car palette. VehicleSections (kind 4) reads the same slot of the
 * detection-area card as CarColorPalette, and PanelBodies passes the palette to PanelContent.
 */
typealias ThemeColors = app.climate.theme.CarColorPalette
