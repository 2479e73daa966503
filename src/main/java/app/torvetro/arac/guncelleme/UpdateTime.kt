package app.torvetro.arac.guncelleme

/** The car states of the update preferences (the columns of the update grid). */
typealias UpdateTime = AracZamani
