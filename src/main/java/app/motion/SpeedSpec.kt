package app.motion

/** The unit the dashboard shows speed in. */
enum class SpeedSpec {
    KMH,
    MPH,
}
