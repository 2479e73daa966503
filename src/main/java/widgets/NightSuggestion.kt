package widgets

/** The "add this place as Home?" suggestion of the safe places (nights parked here, place): LocationSuggestion. */
typealias NightSuggestion = app.recording.LocationSuggestion
