package app.torvetro.ui

/** How far a mode's screen is split (TAM = one full section, IKI / UC = two / three): the partition shape. */
typealias ModeLevel = VehicleSize
