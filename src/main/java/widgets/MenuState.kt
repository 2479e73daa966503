package widgets

/** A choice menu: its [title] and its entries (label, value); the entry whose value is [selected] is marked. */
data class MenuState(val title: String, val entries: List<Pair<String, Any?>>, val selected: Any?)
