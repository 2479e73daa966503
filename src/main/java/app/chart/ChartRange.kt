package app.chart

/** The since-last-charge summary that RequestHolder's kind 2 caches. */
typealias ChartRange = app.trip.EnergyScope
