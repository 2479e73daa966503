package vehicle

/** The app's settings store as the settings sections hand it to their actions (language, silent update). */
typealias CarLink = app.trip.AppPreferences
