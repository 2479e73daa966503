package app.trip

/** The car's readings snapshot under the name the recorder's callers use. */
typealias VehicleSnapshot = CarSnapshot
