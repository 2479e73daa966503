package theme

/**
 * The screen host the panels pass on to their sections (its messages, panel and navigation): the
 * ScreenState. VehicleSections' camera card reads the same slot as its notifier (the host that
 * shows "at least one camera" messages), and the learn section (ParkingScreenContent) takes the
 * ScreenState there.
 */
typealias ThemeExtras = app.climate.theme.ScreenState
