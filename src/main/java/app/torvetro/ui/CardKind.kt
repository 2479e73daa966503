package app.torvetro.ui

/**
 * Kind of a home card. Layouts pick by position (ClimateControl: 1 the compact row, 2 the column,
 * every other position the full layout), so the order is BUYUK, SERIT, DIKEY.
 */
enum class CardKind {
    /** Full card: header above, body below. */
    BUYUK,

    /** Strip: icon and body side by side in one row, no header. */
    SERIT,

    /** Vertical column card. */
    DIKEY,
}

/** StatsPanel's name for the card kind. */
typealias HesapClock = CardKind
