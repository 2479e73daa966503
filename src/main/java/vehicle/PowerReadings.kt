package vehicle

/** The drive power readings (power, limit state, battery temperature, today's peak) with their read times. */
typealias PowerReadings = app.trip.PowerInfo
