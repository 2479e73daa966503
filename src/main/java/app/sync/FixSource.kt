package app.sync

/**
 * Where the geoid separation of a [Rakim] comes from: the GPS receiver's own model (NMEA GGA,
 * "gps.jeoit") or the app's EGM2008 grid ("gps.jeoitModel"); [key] is the label's text key.
 */
enum class FixSource(val key: String) {
    ALICI("gps.jeoit"),
    MODEL("gps.jeoitModel"),
}
