/*
 * Parsed HTTP request description whose toString prints only the method and retry count, leaving
 * the URL, body, headers and id out of the text.
 */
package app.automation

data class HttpRequest(
    val method: String,
    val url: String,
    val body: String?,
    val headers: LinkedHashMap<String, String>,
    val timeoutSeconds: Int,
    val clientRequestId: String?,
    val retryCount: Int,
) {
    override fun toString(): String = "HttpIstek(metod=" + method + ", yeniden=" + retryCount + ")"
}
