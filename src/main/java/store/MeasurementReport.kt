package store

/** One car snapshot (results by measurement key, each with its OlcumDurumu) under the settings dialogs' name. */
typealias MeasurementReport = app.trip.CarSnapshot
