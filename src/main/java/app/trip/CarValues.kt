package app.trip

/** The car's unit selection as the clip label reads it; CarValues() is the default selection. */
internal typealias CarValues = UnitSelection
