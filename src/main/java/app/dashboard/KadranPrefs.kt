package app.dashboard

/** The settings screens' name for the road dial options holder ([KadranSettings2]). */
typealias KadranPrefs = KadranSettings2
