/*
 * Yields the ranges of the input that lie between successive matches, the way a split does. A
 * three-state lookahead drives it: nextState -1 means not yet computed, 1 means nextItem is ready,
 * and 0 means finished. Both hasNext and next compute lazily. Each step asks sequence.nextFunction
 * for the (index, length) of the next match from nextSearchIndex, yields the text from
 * nextStartIndex up to it, and moves past the match. A nextSearchIndex of -1 records that the
 * final tail range has been produced.
 */
package app.text4

import app.recording.MathUtils

internal class MatchIterator(private val sequence: MatchSequence) : Iterator<IntRange> {

    private var nextState: Int = -1
    private var nextItem: IntRange? = null
    private var nextSearchIndex = 0
    private var nextStartIndex = 0
    private var matchCount: Int = 0

    init {
        nextSearchIndex = MathUtils.clampIndex(sequence.startIndex, 0, sequence.input.length)
        nextStartIndex = nextSearchIndex
    }

    private fun calculateNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
        } else {
            // With limit 2, the first call finds a match and yields the text before it, and the
            // second call (matchCount 2) yields the tail. An empty match at the end of "ab" pushes
            // nextSearchIndex to 3, so the tail is the empty range 2..1.
            if (sequence.limit > 0 && ++matchCount >= sequence.limit || nextSearchIndex > sequence.input.length) {
                nextItem = nextStartIndex..sequence.input.lastIndex
                nextSearchIndex = -1
            } else {
                val m = sequence.nextFunction(sequence.input, nextSearchIndex)
                if (m == null) {
                    nextItem = nextStartIndex..sequence.input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = m
                    nextItem = MathUtils.rangeOf(nextStartIndex, index)
                    nextStartIndex = index + length
                    // Skip one character after an empty match.
                    nextSearchIndex = nextStartIndex + (if (length == 0) 1 else 0)
                }
            }
            nextState = 1
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()
        if (nextState == 0)
            throw NoSuchElementException()
        // nextState is set to 1 only after nextItem has been assigned in every branch.
        val result = nextItem as IntRange
        // Clean next to avoid keeping reference on yielded instance
        nextItem = null
        nextState = -1
        return result
    }
}
