package app.enginesound

/** A player candidate: package, playing and title flags, and the time of its last change. */
internal data class Candidate(val packageName: String, val playing: Boolean, val hasTitle: Boolean, val changeMs: Long) {
    /**
     * Only the text form is renamed. equals and hashCode stay generated over all properties.
     */
    override fun toString(): String =
        "Aday(paket=$packageName, caliyor=$playing, baslikVar=$hasTitle, degisimMs=$changeMs)"
}
