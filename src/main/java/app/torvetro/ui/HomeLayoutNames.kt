package app.torvetro.ui

/** SpeedometerScreen's names for the home layout vocabulary. */
typealias PartitionMode = VehicleSize
typealias SectionType = SignalResponse
