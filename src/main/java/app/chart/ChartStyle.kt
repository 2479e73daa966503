package app.chart

/** The cost settings snapshot that RequestHolder's since-last-charge cache (kind 2) holds and compares with ==. */
typealias ChartStyle = app.trip.CostSettings
