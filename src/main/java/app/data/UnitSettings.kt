package app.data

/** The display units selection (written as "birimler") under the name its callers use. */
internal typealias UnitSettings = app.trip.UnitSelection
