package history

/** The kinds of history entries made so far, in the order they first appeared. */
object HistoryKinds {
    private val seen = LinkedHashSet<String>()

    val all: List<String>
        get() = synchronized(seen) { seen.toList() }

    internal fun register(kind: String) {
        synchronized(seen) { seen.add(kind) }
    }
}
