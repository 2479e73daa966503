package app.torvetro.ui

/** A driving report's trip rows (DrivingReport.monthlyEntries / trips): the recorded trips. */
typealias TripEntry = app.trip.Trip
