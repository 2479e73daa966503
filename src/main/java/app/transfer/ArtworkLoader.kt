package app.transfer

import app.lazy.AppUtils

/**
 * The data channel's message parser under the name the channel's receiver (LambdaAdapter kind 6)
 * calls: CommandParser.parse, answered as the coded result classes that receiver matches,
 * IntegerFailure (the id to answer, or null) and RequestFailure (the parsed request).
 */
object ArtworkLoader {
    fun parse(text: String): AppUtils = when (val result = CommandParser.parse(text)) {
        is ParseResult.Failure -> IntegerFailure(result.id)
        is ParseResult.Request -> RequestFailure(result.request)
    }
}
