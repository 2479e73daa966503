package app.torvetro.modes

/** One source the dial can show (design, app, projection, front camera). */
typealias ModeOption = app.dashboard.DisplayMode2
