/*
 * Posts one telemetry JSON object as a URL-encoded form to the send endpoint, whose base address a
 * system property can override. The result pairs the HTTP code with whether the JSON body reported
 * status ok. Exceptions while connecting or writing map to (0, false).
 */
package app.tracker

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Sendet Telemetriedaten an die Iternio-Cloud
 * (`POST /1/tlm/send`, Parameter `api_key`, `token`, `tlm`).
 */
class TelemetrySender(private val token: String, private val telemetry: JSONObject) {

    /** Liefert den HTTP-Statuscode (0 bei Fehler) und ob der Ergebnisstatus `ok` war. */
    fun send(): Pair<Int, Boolean> {
        val form = "api_key=" + URLEncoder.encode("YOUR_ITERNIO_API_KEY", "UTF-8") +
            "&token=" + URLEncoder.encode(token, "UTF-8") +
            "&tlm=" + URLEncoder.encode(telemetry.toString(), "UTF-8")
        val conn = (URL(System.getProperty("torvetro.abrpSunucu", "https://api.iternio.com/1/tlm/") + "send").openConnection() as HttpURLConnection)
        return try {
            conn.requestMethod = "POST"
            conn.connectTimeout = 8000
            conn.readTimeout = 8000
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            // For non-2xx codes the error stream is read, and it may be null; any read failure
            // becomes an empty body instead of an exception.
            val body = runCatching {
                (if (code in 200..299) conn.inputStream else conn.errorStream)
                    ?.bufferedReader()?.use { it.readText() }.orEmpty()
            }.getOrDefault("")
            val ok = runCatching {
                // A 2xx code with an empty or unparsable body still gives ok = false, e.g. (200,
                // false).
                code in 200..299 && JSONObject(body).optString("status") == "ok"
            }.getOrDefault(false)
            Pair(code, ok)
        } catch (_: Exception) {
            Pair(0, false)
        } finally {
            conn.disconnect()
        }
    }
}
