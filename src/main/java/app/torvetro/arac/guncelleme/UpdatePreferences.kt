package app.torvetro.arac.guncelleme

/** The update preferences ("torvetro" preferences) as the settings screens' handlers name them. */
typealias UpdatePreferences = UpdateSettings
