package app.automation2

/**
 * Pairs a display name with its trigger string for a library item.
 */
data class LibraryOption(
    val name: String,
    val trigger: String
) {
    /** The display name under the name Java readers use (SortKeyComparator). */
    @JvmField
    val label: String = name

    override fun toString(): String = "KutuphaneSecenegi(ad=$name, tetik=$trigger)"
}
