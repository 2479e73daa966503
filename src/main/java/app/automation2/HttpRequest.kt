package app.automation2

import org.json.JSONObject

data class HttpRequest(
    val method: String,
    val url: String,
    val body: String,
    @JvmField val headers: List<Pair<String, String>>,
    val timeoutSec: Int
) {
    constructor() : this("POST", "https://", "", emptyList(), 10)

    fun toJson(): String {
        val sb = StringBuilder("{")
        sb.append("\"m\":").append(JSONObject.quote(method))
        sb.append(",\"u\":").append(JSONObject.quote(url))
        // The body is written only when it is non-empty and the method is not GET.
        if (body.isNotEmpty() && method != "GET") sb.append(",\"g\":").append(JSONObject.quote(body))

        // Headers with an empty name are skipped
        val effectiveHeaders = headers
            .filter { it.first.isNotEmpty() }
            .toMap()

        // toMap keeps the last value for a repeated name. The b object is omitted when no header
        // remains.
        if (effectiveHeaders.isNotEmpty()) {
            sb.append(",\"b\":{")
            sb.append(
                effectiveHeaders.entries.joinToString(",") { entry ->
                    "${JSONObject.quote(entry.key)}:${JSONObject.quote(entry.value)}"
                }
            )
            sb.append('}')
        }
        sb.append(",\"s\":").append(timeoutSec)
        sb.append('}')
        return sb.toString()
    }

    companion object {
        /**
         * The compiled copy-with-defaults call as Java callers make it (StateConsumerAction): a set
         * [mask] bit (0 method, 1 url, 2 body, 3 headers, 4 timeout) keeps [request]'s value.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyWithMask(
            request: HttpRequest,
            method: String?,
            url: String?,
            body: String?,
            headers: List<Pair<String, String>>?,
            timeoutSec: Int,
            mask: Int,
        ): HttpRequest = HttpRequest(
            if (mask and 1 != 0) request.method else method!!,
            if (mask and 2 != 0) request.url else url!!,
            if (mask and 4 != 0) request.body else body!!,
            if (mask and 8 != 0) request.headers else headers!!,
            if (mask and 16 != 0) request.timeoutSec else timeoutSec,
        )

        /** [copyWithMask] under the name the Java value setters call it by (ValueSetter: mask 30 keeps all but the method). */
        @JvmStatic
        @JvmName("copy")
        fun copyMasked(
            request: HttpRequest,
            method: String?,
            url: String?,
            body: String?,
            headers: List<Pair<String, String>>?,
            timeoutSec: Int,
            mask: Int,
        ): HttpRequest = copyWithMask(request, method, url, body, headers, timeoutSec, mask)
    }
}
