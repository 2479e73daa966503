package app.filewalk

/**
 * Iterator of a generator [FileTreeSequence] (kind 1): the first element is source(), each next one
 * is extra(previous); the first null ends the iteration (like kotlin.sequences.generateSequence).
 */
@Suppress("UNCHECKED_CAST")
class MatchIterator(private val sequence: FileTreeSequence) : Iterator<Any?> {
    private var nextItem: Any? = null
    // -2 = not started, -1 = unknown, 0 = done, 1 = has an item
    private var nextState = -2

    private fun calcNext() {
        nextItem = if (nextState == -2) (sequence.source as () -> Any?)() else (sequence.extra as (Any?) -> Any?)(nextItem)
        nextState = if (nextItem == null) 0 else 1
    }

    override fun next(): Any? {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) calcNext()
        return nextState == 1
    }
}
