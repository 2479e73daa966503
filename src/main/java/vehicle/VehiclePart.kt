package vehicle

/** The labelled parts of the car picture (climate, windows, trunk, doors, front and rear tyre). */
typealias VehiclePart = app.climate.theme.HeaderContent
