package app.torvetro.arac.guncelleme

/** The network kinds of the update preferences (the rows of the update grid). */
typealias UpdateNetwork = ConnectionListener
