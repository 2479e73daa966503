package data

/** One item of the home screen's top bar as shown: its [label] and its current [value] text. */
data class TopItemState(val label: String, val value: String)
