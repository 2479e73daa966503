package dashboard

/** The status screen's mode (parked, on the road, charging) under the name the park-state loop uses. */
typealias ParkState = mode.DriveMode
