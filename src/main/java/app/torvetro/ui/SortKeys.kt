package app.torvetro.ui

/** The search's ranking comparator (app.dial.SortKeyComparator) for a list of normalized search terms, as CameraScreens passes them. */
@Suppress("UNCHECKED_CAST")
fun SortKeyComparator(mode: Int, keys: List<String>): Comparator<Any?> =
    app.dial.SortKeyComparator(mode, ArrayList(keys)) as Comparator<Any?>
