package app.torvetro.arac.guncelleme

/** The car state of one update-grid cell, as the settings toggle names it. */
typealias TimeWindow = AracZamani
