package app.torvetro.ui

object RouteRules {
    /**
     * Same instance reused by every preset except expanded, and flagged important (last argument
     * true). It spans 4 columns and 2 rows from column 1, row 1.
     */
    private val rangePlace = Place(InfoLabel.MENZIL, 1, 1, 4, 2, true)

    /**
     * Bottom-row tiles at columns 1, 4, 7 and 10 with the default width 3 cover columns 1–12
     * without overlap.
     */
    val primary = listOf(
        rangePlace,
        Place(InfoLabel.SARJ, 1, 3, 3, 2),
        Place(InfoLabel.PILSICAK, 1, 5, 3, 1),
        Place(InfoLabel.HAVA, 10, 1, 3, 2),
        Place(InfoLabel.TUKETIM, 10, 3, 3, 2),
        Place(InfoLabel.KILIT, 10, 5, 3, 1),
        row(InfoLabel.MUZIK, col = 1),
        row(InfoLabel.NEREYE, col = 4),
        row(InfoLabel.TELEFON, col = 7),
        row(InfoLabel.YOLCULUK, col = 10),
    )

    val navigation = listOf(
        rangePlace,
        row(InfoLabel.KILIT, col = 1),
        row(InfoLabel.CAM, col = 4),
        row(InfoLabel.BAGAJ, col = 7),
        row(InfoLabel.MUZIK, col = 10),
    )

    /**
     * SARJ covers columns 4–7 and MUZIK covers 9–11, so column 8 stays empty.
     */
    val multimedia = listOf(
        rangePlace,
        row(InfoLabel.KILIT, col = 1),
        row(InfoLabel.SARJ, col = 4, width = 4),
        row(InfoLabel.MUZIK, col = 9),
    )

    val compact = listOf(
        rangePlace,
        Place(InfoLabel.HAVA, 10, 1, 3, 2, true),
        row(InfoLabel.MUZIK, col = 1, important = true),
        row(InfoLabel.NEREYE, col = 10, important = true),
    )

    /**
     * No rangePlace here: MENZIL sits at column 10, row 3, and width-4 tiles at columns 1, 5 and 9
     * fill the bottom row.
     */
    val expanded = listOf(
        Place(InfoLabel.HIZ, 1, 1, 3, 2),
        Place(InfoLabel.GKUVVET, 1, 3, 2, 2),
        Place(InfoLabel.REJEN, 3, 3, 1, 2),
        Place(InfoLabel.TUKETIM, 1, 5, 3, 1),
        Place(InfoLabel.NEREYE, 10, 1, 3, 2),
        Place(InfoLabel.MENZIL, 10, 3, 3, 2),
        Place(InfoLabel.FREN, 10, 5, 3, 1),
        Place(InfoLabel.SURUS, 1, 6, 4, 1),
        Place(InfoLabel.MUZIK, 5, 6, 4, 1),
        Place(InfoLabel.SIMDI, 9, 6, 4, 1),
    )

    // Single-height tile in the bottom row (row 6).
    fun row(item: InfoLabel, col: Int, width: Int = 3, important: Boolean = false) =
        Place(item, col, 6, width, 1, important)

    /**
     * Bottom row: SARJ covers 1–4, BAGAJ 5–7 and BUZ 10–12.
     */
    val parking = listOf(
        rangePlace,
        Place(InfoLabel.NOBETCI, 1, 3, 3, 2),
        Place(InfoLabel.KLIMA, 10, 1, 3, 2),
        Place(InfoLabel.KILIT, 10, 3, 3, 2),
        Place(InfoLabel.CAM, 10, 5, 3, 1),
        row(InfoLabel.SARJ, col = 1, width = 4),
        row(InfoLabel.BAGAJ, col = 5, width = 3),
        row(InfoLabel.BUZ, col = 10, width = 3),
    )

    val compactHit = listOf(
        rangePlace,
        Place(InfoLabel.HAVA, 10, 1, 3, 2, true),
        row(InfoLabel.MUZIK, col = 1, important = true),
        Place(InfoLabel.SARJ, 5, 6, 4, 1, true),
    )

    // First preset whose slot assignments all match the given state.
    fun findFirstMatch(state: Layout2): MatchResult? {
        // Entries are tried in declaration order, so an earlier entry wins when several match. The
        // result is null when none matches.
        for (current in MatchResult.entries) {
            // Every LayoutSlot must compare equal with ==. One differing slot rejects the entry.
            if (LayoutSlot.entries.all { state.getItems(it) == B3.D_2.J(it, current.slotItems()) }) {
                return current
            }
        }
        return null
    }
}
