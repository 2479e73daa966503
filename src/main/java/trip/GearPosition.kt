package trip

/** The gear position under the name the updater's callers use (the same enum as the car snapshot's). */
typealias GearPosition = app.trip.ChargeReading
