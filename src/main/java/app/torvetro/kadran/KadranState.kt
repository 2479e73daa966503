package app.torvetro.kadran

/** The stored dial state whose data source (mode) the mode picker changes. */
typealias KadranState = app.dashboard.DialSettings
