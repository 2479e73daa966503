package app.torvetro.kadran

/** The dial settings as the dial screens name them; KadranSettings.save stores them. */
typealias KadranConfig = app.dashboard.DialSettings
