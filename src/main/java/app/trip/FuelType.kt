package app.trip

/** The fuel side of a driving report (DrivingReport.fuelType): how fuel consumption is shown (l/100 km or mpg). */
typealias FuelType = FuelUnit
