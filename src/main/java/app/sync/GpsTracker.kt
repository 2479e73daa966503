package app.sync

/** The GPS location tracker (AnalyticsTracker): instance, fixes, NMEA altitude. */
typealias GpsTracker = AnalyticsTracker
