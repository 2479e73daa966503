package store

/** The live car readings (latest snapshot as state / report) under the settings dialogs' name. */
typealias MeasurementStore = app.trip.ReadingCache
