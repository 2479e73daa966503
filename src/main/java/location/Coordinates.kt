package location

/** A location on the map (latitude / longitude, with the reading's accuracy, source and time): the app's GeoLocation. */
typealias Coordinates = app.recording.GeoLocation
