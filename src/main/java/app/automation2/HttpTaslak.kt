package app.automation2

import org.json.JSONObject

data class HttpTaslak(
    val metod: String,
    val adres: String,
    val govde: String,
    val basliklar: List<Pair<String, String>>,
    val sureSn: Int
) {
    constructor() : this("POST", "https://", "", emptyList(), 10)

    fun toJson(): String {
        val sb = StringBuilder("{")
        sb.append("\"m\":").append(JSONObject.quote(metod))
        sb.append(",\"u\":").append(JSONObject.quote(adres))
        // The body is written only when it is non-empty and the method is not GET.
        if (govde.isNotEmpty() && metod != "GET") sb.append(",\"g\":").append(JSONObject.quote(govde))

        // Headers with an empty name are skipped
        val effectiveHeaders = basliklar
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
        sb.append(",\"s\":").append(sureSn)
        sb.append('}')
        return sb.toString()
    }
}
