package app.torvetro.kadran

/** The dial settings store (save / load in the "kadran" preferences). */
typealias KadranStore = app.dashboard.KadranSettings
