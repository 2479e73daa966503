package vehicle

/** Gear position of a park sample. */
typealias Gear = app.trip.ChargeReading
