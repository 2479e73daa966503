package app.data

/** The car's readings snapshot under the name its callers use. */
typealias VehicleSnapshot = app.trip.CarSnapshot
