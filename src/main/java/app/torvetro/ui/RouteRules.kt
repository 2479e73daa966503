/*
 * Holds fixed tile layouts as lists of Place(mode, column, row, width, height, important) on a
 * grid whose bottom row is 6, and finds the MatchResult preset that a Layout2 state equals.
 */
package app.torvetro.ui

import app.torvetro.ui.DriveMode as LayoutSlot

object RouteRules {
    /**
     * Shared range tile at column 1, row 1, four wide and two tall, marked important; every list
     * except expanded starts with it.
     */
    private val rangePlace = Place(AutomationMode.MENZIL, 1, 1, 4, 2, true)

    /**
     * Side stacks at columns 1 and 10 fill rows 1 to 5 (heights 2, 2, 1 from rows 1, 3, 5); four
     * width-3 tiles at columns 1, 4, 7, 10 span columns 1 to 12.
     */
    val primary = listOf(
        rangePlace,
        Place(AutomationMode.SARJ, 1, 3, 3, 2),
        Place(AutomationMode.PILSICAK, 1, 5, 3, 1),
        Place(AutomationMode.HAVA, 10, 1, 3, 2),
        Place(AutomationMode.TUKETIM, 10, 3, 3, 2),
        Place(AutomationMode.KILIT, 10, 5, 3, 1),
        row(AutomationMode.MUZIK, col = 1),
        row(AutomationMode.NEREYE, col = 4),
        row(AutomationMode.TELEFON, col = 7),
        row(AutomationMode.YOLCULUK, col = 10),
    )

    val navigation = listOf(
        rangePlace,
        row(AutomationMode.KILIT, col = 1),
        row(AutomationMode.CAM, col = 4),
        row(AutomationMode.BAGAJ, col = 7),
        row(AutomationMode.MUZIK, col = 10),
    )

    val multimedia = listOf(
        rangePlace,
        row(AutomationMode.KILIT, col = 1),
        row(AutomationMode.SARJ, col = 4, width = 4),
        row(AutomationMode.MUZIK, col = 9),
    )

    val compact = listOf(
        rangePlace,
        Place(AutomationMode.HAVA, 10, 1, 3, 2, true),
        row(AutomationMode.MUZIK, col = 1, important = true),
        row(AutomationMode.NEREYE, col = 10, important = true),
    )

    /**
     * Only layout without rangePlace; MENZIL sits at column 10, row 3, and the bottom row splits
     * into width-4 tiles at columns 1, 5, 9.
     */
    val expanded = listOf(
        Place(AutomationMode.HIZ, 1, 1, 3, 2),
        Place(AutomationMode.GKUVVET, 1, 3, 2, 2),
        Place(AutomationMode.REJEN, 3, 3, 1, 2),
        Place(AutomationMode.TUKETIM, 1, 5, 3, 1),
        Place(AutomationMode.NEREYE, 10, 1, 3, 2),
        Place(AutomationMode.MENZIL, 10, 3, 3, 2),
        Place(AutomationMode.FREN, 10, 5, 3, 1),
        Place(AutomationMode.SURUS, 1, 6, 4, 1),
        Place(AutomationMode.MUZIK, 5, 6, 4, 1),
        Place(AutomationMode.SIMDI, 9, 6, 4, 1),
    )

    // Single-height tile in the bottom row (row 6).
    fun row(item: AutomationMode, col: Int, width: Int = 3, important: Boolean = false) =
        Place(item, col, 6, width, 1, important)

    val parking = listOf(
        rangePlace,
        Place(AutomationMode.NOBETCI, 1, 3, 3, 2),
        Place(AutomationMode.KLIMA, 10, 1, 3, 2),
        Place(AutomationMode.KILIT, 10, 3, 3, 2),
        Place(AutomationMode.CAM, 10, 5, 3, 1),
        row(AutomationMode.SARJ, col = 1, width = 4),
        row(AutomationMode.BAGAJ, col = 5, width = 3),
        row(AutomationMode.BUZ, col = 10, width = 3),
    )

    /**
     * Same as compact, except that an important SARJ tile at column 5, four wide, replaces the
     * NEREYE tile.
     */
    val compactHit = listOf(
        rangePlace,
        Place(AutomationMode.HAVA, 10, 1, 3, 2, true),
        row(AutomationMode.MUZIK, col = 1, important = true),
        Place(AutomationMode.SARJ, 5, 6, 4, 1, true),
    )

    // First preset whose slot assignments all match the given state.
    fun findFirstMatch(state: Layout2): MatchResult? {
        // Presets are tried in declaration order, so when several match, the earliest wins.
        for (current in MatchResult.entries) {
            if (LayoutSlot.entries.all { state.getItems(it) == B3.D_2.J(it, current.slotItems()) }) {
                return current
            }
        }
        // Reached only when no preset matches every slot.
        return null
    }
}
