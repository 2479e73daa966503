package app.torvetro.kadran

/** The dial's data source (design, app, CarPlay, Android Auto, front camera ...). */
typealias KadranMode = app.dashboard.DisplayMode2
