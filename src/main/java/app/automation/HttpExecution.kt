/*
 * Records one HTTP attempt's status, reason, attempt number and detail text. toString leaves the
 * detail out.
 */
package app.automation

data class HttpExecution(
    val result: SendStatus,
    val reason: Yanit,
    val attempt: Int,
    val detail: String,
) {
    override fun toString(): String =
        "HttpYurutme(sonuc=" + result + ", neden=" + reason.describeError() + ", deneme=" + attempt + ")"
}
