package vehicle

/** The car's identity (model, trim, model code read from the car, paint): ModelInfo of AracKimligi. */
typealias Vehicle = app.trip.ModelInfo
