package settings

/** The chosen / detected car model and trim. */
typealias VehicleInfo = app.trip.ModelInfo
