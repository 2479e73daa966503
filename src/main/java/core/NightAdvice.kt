package core

/** The suggestion to add a place as home: where, and on how many of the last 14 nights the car was parked there. */
typealias NightAdvice = app.recording.LocationSuggestion
