package measurement

import app.trip.CarSnapshot

/** A measurement round: the car snapshot (AdayProbu.sonTur and the screen's current value are CarSnapshots). */
typealias MeasurementSnapshot = CarSnapshot
