package app.text4

/** Ranges of [input] between the matches found by [nextFunction]; a positive [limit] caps the number of ranges. */
class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextFunction: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    /**
     * Each call returns a fresh iterator, so the sequence can be iterated again.
     */
    override fun iterator(): Iterator<IntRange> = MatchIterator(this)
}
