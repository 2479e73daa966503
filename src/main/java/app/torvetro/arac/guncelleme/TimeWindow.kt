package app.torvetro.arac.guncelleme

/** The car state of an update cell (off, on and standing, driving) under the name the settings screens use. */
typealias TimeWindow = AracZamani
