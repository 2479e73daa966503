package app.dashboard

/** The dial's edge margins ("KadranKenari"), declared in app.torvetro.arac.gosterge where Java imports it. */
typealias EdgeInsets = app.torvetro.arac.gosterge.EdgeInsets
