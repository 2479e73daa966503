package app.torvetro.arac.guncelleme

/** The update preferences as the update screen and its toggles name them. */
typealias UpdatePolicy = UpdateSettings
