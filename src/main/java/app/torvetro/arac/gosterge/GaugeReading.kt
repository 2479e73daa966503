package app.torvetro.arac.gosterge

/** The helper connection as the cluster's status row reads it: a reading is available while the helper is connected. */
typealias GaugeReading = ConnectionState
