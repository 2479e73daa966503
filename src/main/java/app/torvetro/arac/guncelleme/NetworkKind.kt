package app.torvetro.arac.guncelleme

/** The network kind of one update-grid cell, as the settings toggle names it. */
typealias NetworkKind = ConnectionListener
