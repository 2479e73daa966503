package app.dashboard

/** The frame's number format (its language) and unit format ("bi"); [kind] 4 is the dial's. */
class TextFormat(@JvmField val numberFormat: String?, @JvmField val unitFormat: String?, @JvmField val kind: Int)
