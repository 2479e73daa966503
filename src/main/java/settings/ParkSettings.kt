package settings

/** The preferences the park panel reads and writes (park limits, "parkWifi"). */
typealias ParkSettings = app.trip.AppPreferences
