package app.dashboard

/** The home screen's drive-state group (PARK / SURUS / SARJ) under the car cards' name. */
typealias GearMode = app.torvetro.ui.DriveMode
