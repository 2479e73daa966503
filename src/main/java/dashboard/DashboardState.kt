package dashboard

import app.climate.theme.ScreenState

/** The status screen's state (the car's snapshot, the clock, the park card) under the name the overview reads. */
typealias DashboardState = ScreenState
