package app.torvetro.arac.gosterge

/** The status bar policy as the helper last reported it. */
data class BarPolicy(val status: String, val value: String?, val policy: Boolean, val os: String?)
