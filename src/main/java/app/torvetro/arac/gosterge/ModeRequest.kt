package app.torvetro.arac.gosterge

/** The cluster mode last asked for, with the package for app mode. */
data class ModeRequest(val mode: String, val packageName: String?)
