package model

/** The car's reading under the name the vehicle screen's panels take it. */
typealias VehicleSnapshot = app.trip.CarSnapshot
