package app.byd.vehicle

/**
 * The car's look as the byd vehicle page edits it (plate, plate hidden, colour tone): the trip
 * layer's Appearance, which AppearanceSettings stores (the page's sections take an Appearance in
 * their compiled form, ScreenActionLambda).
 */
typealias BydVehicleEntity = app.trip.Appearance
