package app.torvetro.ui

data class Place(
    val type: AutomationMode,
    val column: Int,
    val row: Int,
    val width: Int,
    val height: Int,
    val flat: Boolean = false,
    val unlabeled: Boolean = false,
    val packageName: String? = null,
) {
    /** BoardUtils' names for the card's size in grid cells. */
    val columnSpan: Int get() = width
    val rowSpan: Int get() = height

    /**
     * True only when flat is set and type is MENZIL.
     */
    val isFlatMenzil: Boolean get() = flat && type == AutomationMode.MENZIL
}
