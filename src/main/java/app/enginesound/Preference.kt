package app.enginesound

/** A preferred package and the time it was recorded. */
internal data class Preference(val packageName: String, val timeMs: Long) {
    /**
     * Only the text form is changed. Equality compares both the package and the time.
     */
    override fun toString(): String = "Tercih(paket=$packageName, zamanMs=$timeMs)"
}
