package app.motion

/** The dashboard's smoothed speed in km/h (null while unread), read at draw time. */
typealias SpeedSource = androidx.compose.runtime.State<Float?>
