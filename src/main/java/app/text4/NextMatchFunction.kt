/*
 * Advances a match to its successor; a non-MatcherResult argument throws ClassCastException.
 */
package app.text4

object NextMatchFunction : (MatchResult) -> MatchResult? {
    override fun invoke(match: MatchResult): MatchResult? = (match as MatcherResult).next()
}
