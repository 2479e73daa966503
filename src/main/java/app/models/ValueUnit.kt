package app.models

/** The unit of a shown value (km/h, %, kWh …): the dial data sources' unit. */
typealias ValueUnit = app.dial.ValueUnit
