package app.torvetro.arac.gosterge

/**
 * Sort keys of a launcher app row (package name to label) for findCarAppPackage: kind 4 the label
 * without case, kind 5 the package name.
 */
class SortKeySelector(private val kind: Int) : (Pair<String, String>) -> Comparable<*>? {
    override fun invoke(app: Pair<String, String>): Comparable<*>? = when (kind) {
        4 -> app.second.lowercase()
        else -> app.first
    }
}
