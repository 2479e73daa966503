package app.sync

/** [GpsAltitude.metres] under the location sample's name. */
val GpsAltitude.altitudeMeters: Double get() = metres

/** [GpsAltitude.verticalAccuracyMetres] under the location sample's name. */
val GpsAltitude.verticalAccuracyMeters: Double? get() = verticalAccuracyMetres
