package app.enginesound

/** The last source: package and optional activity. */
data class LastSource(@JvmField val packageName: String, val event: String?) {
    /**
     * A null event prints as "null". Equality compares package and event.
     */
    override fun toString(): String = "SonKaynak(paket=$packageName, etkinlik=$event)"
}
