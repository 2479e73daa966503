/*
 * Wraps a regex match at one fixed index as a deferred call.
 */
package app.text4

class FindAtLambda(private val index: Int, private val pattern: Regex, private val input: String) : () -> MatchResult? {
    override fun invoke(): MatchResult? = pattern.matchAt(input, index)
}
