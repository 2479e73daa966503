package app.enginesound

/** A cover candidate: the area it comes from and its URI. */
internal data class CoverCandidate(val area: ArtworkField, @JvmField val uri: String?) {
    /**
     * A null uri prints as "null". Equality still compares both area and uri.
     */
    override fun toString(): String = "KapakAdayi(alan=$area, uri=$uri)"
}
