package core

/**
 * The screen state that carries the navigation callback (gitIslevi) and the live car values, under the
 * name SpeedometerScreen gives it; its caller PlayerPanelContent passes the ScreenState there.
 */
typealias AppNavigator = app.climate.theme.ScreenState
