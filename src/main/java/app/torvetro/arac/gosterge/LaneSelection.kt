package app.torvetro.arac.gosterge

data class LaneSelection(
    val lane: LaneSegment,
    val kind: ReadingSource,
) {

    /**
     * The printed labels differ from the property names.
     */
    override fun toString(): String {
        return "Secim(serit=${lane}, tur=${kind})"
    }

}
