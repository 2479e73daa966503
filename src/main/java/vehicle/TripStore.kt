package vehicle

/** The trip log (TripRepository's trips), as the trips tab hands it on. */
typealias TripStore = trips.TripStore
