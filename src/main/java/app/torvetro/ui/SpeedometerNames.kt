package app.torvetro.ui

/**
 * SpeedometerScreen's colour set under the name its constructor gives it: its only caller,
 * PlayerPanelContent, passes the app palette there, and the screen reads accentColor from it.
 */
typealias LayoutConfig = app.climate.theme.CarColorPalette
