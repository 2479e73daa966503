package ui

/** One tile of a tile row: caption, value text and an optional detail line. */
data class TileData(val label: String, val value: String, val detail: String? = null)
