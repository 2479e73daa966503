package theme

/** The car screen's state (snapshot, clock, panel) under the name the dashboard lambdas cast it to. */
typealias VehicleModel = app.climate.theme.ScreenState
