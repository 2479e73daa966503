package app.torvetro.ui

/** A point of a driving report's route (DrivingReport.seyir): a location reading (latitude, longitude). */
typealias LatLng = app.recording.GeoLocation
