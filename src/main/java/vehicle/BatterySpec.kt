package vehicle

/**
 * The charge list's price model (sessions, season prices, capacity): ChargeCostModel, which the
 * energy tab hands to the session list.
 */
typealias BatterySpec = app.trip.ChargeCostModel
