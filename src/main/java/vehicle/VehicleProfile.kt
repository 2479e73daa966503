package vehicle

/** The car's identity (make, model, trim, colour: AracKimligi.bilgi) whose displayName titles the overview. */
typealias VehicleProfile = app.trip.ModelInfo
