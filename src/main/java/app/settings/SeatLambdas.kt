package app.settings

/** A vehicle command's result callback (value, kind): kind 3 remembers the seat slot once the car took it. */
internal typealias SeatLambdas = app.torvetro.ui.VehicleCommandAction
