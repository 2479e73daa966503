package app.torvetro.arac.guncelleme

/** The update preferences under the name the settings screens use. */
typealias UpdatePolicy = UpdateSettings
