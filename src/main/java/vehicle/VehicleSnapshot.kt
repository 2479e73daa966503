package vehicle

/** The car's readings snapshot under the name the status screen uses. */
typealias VehicleSnapshot = app.trip.CarSnapshot
