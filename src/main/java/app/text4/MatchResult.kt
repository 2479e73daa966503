/*
 * Adapts a java.util.regex Matcher to the match interface. Range and value are read from the
 * matcher's current start, end and group. next() searches onward on a new matcher over the same
 * input.
 */
package app.text4

import app.recording.MatcherSearch
import app.recording.MathUtils
import java.util.regex.Matcher

/** Match backed by a [Matcher] over [input]; the group list is built on first use. */
class MatcherResult(private val matchResult: Matcher, private val input: String) : MatchResult {
    private var cachedGroups: List2? = null

    override val groups: List<String>
        get() = cachedGroups ?: List2(this).also { cachedGroups = it }

    override val range: IntRange
        get() = MathUtils.rangeOf(matchResult.start(), matchResult.end())

    override val value: String
        get() = matchResult.group()

    override fun next(): MatcherResult? {
        // An empty match at 3 gives nextIndex 4, so the same empty match cannot be found again.
        val nextIndex = matchResult.end() + (if (matchResult.end() == matchResult.start()) 1 else 0)
        return if (nextIndex <= input.length) {
            val nextMatcher = matchResult.pattern().matcher(input)
            MatcherSearch.findMatch(nextMatcher, nextIndex, input)
        } else
            null
    }
}
