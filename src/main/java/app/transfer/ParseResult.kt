package app.transfer

/** Result of [CommandParser.parse]: a request, or a failure carrying the request id when one was read. */
sealed class ParseResult {
    class Failure(val id: Int?) : ParseResult()

    class Request(val request: CodedResult) : ParseResult()
}
