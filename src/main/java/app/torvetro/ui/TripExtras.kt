package app.torvetro.ui

/** A driving report's extra rows beside the trips (DrivingReport.extras): the charge sessions of the period. */
typealias TripExtras = app.trip.ChargeSession
