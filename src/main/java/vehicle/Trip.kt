package vehicle

/** The park session MultiHolder.mergeSession closes: state code, start/end times, charge and kWh points, flags, reason. */
typealias Trip = app.trip.ParkSession
