package app.profiles.model

/** A card list's group in the card profile editor ("kip.<name>"): the drive mode. */
typealias Category = app.torvetro.ui.DriveMode
