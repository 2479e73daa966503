package app.torvetro.arac.gosterge

data class LaneSelection(
    val lane: LaneSegment,
    val kind: ReadingSource,
) {
    /** The source under the name ProjectionManager2's log uses. */
    val type: ReadingSource get() = kind

    /**
     * The printed labels differ from the property names.
     */
    override fun toString(): String {
        return "Secim(serit=${lane}, tur=${kind})"
    }

}
