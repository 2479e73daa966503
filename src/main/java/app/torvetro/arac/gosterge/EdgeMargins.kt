package app.torvetro.arac.gosterge

/** The dashboard's edge margins (left, right, top, bottom shares of the screen) under the settings panel's name. */
typealias EdgeMargins = app.dashboard.EdgeInsets
