/*
 * Performs one telemetry read. It builds a GET URL from a base address (which a system property
 * can override), the API key and the owner's token. It then checks the HTTP code and the JSON
 * status field, and publishes a TelemetrySnapshot to LocationReporter.sessionFlow. Any failure,
 * including exceptions, returns false and leaves the flow untouched, and the connection is
 * disconnected in every case.
 */
package app.tracker

import org.json.JSONObject
import java.io.BufferedReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Ruft Telemetrie bei Iternio ab (`GET /1/tlm/get_telemetry`) und schreibt das Ergebnis in [LocationReporter.sessionFlow]. */
class TelemetryFetcher(private val owner: SharingSettings) {
    /**
     * Eine Abfrage ausführen. Liefert `true`, wenn die Antwort den Status `ok` und ein `result` enthält
     * und das Ergebnis geschrieben wurde; sonst `false`.
     */
    fun fetch(): Boolean {
        val url = System.getProperty("torvetro.abrpSunucu", "https://api.iternio.com/1/tlm/") + "get_telemetry" +
                "?api_key=" + URLEncoder.encode("YOUR_ITERNIO_API_KEY", "UTF-8") +
                "&token=" + URLEncoder.encode(owner.token, "UTF-8")
        val conn = (URL(url).openConnection() as HttpURLConnection)
        try {
            conn.connectTimeout = 8000; conn.readTimeout = 8000
            val code = conn.responseCode
            // A non-2xx response returns false before the body is read, so nothing is published.
            if (code !in 200..299) return false
            val text = conn.inputStream.bufferedReader().use(BufferedReader::readText)
            val root = JSONObject(text)
            if (root.optString("status") != "ok") return false
            val result = root.optJSONObject("result") ?: return false
            val tlm = result.optJSONObject("telemetry")

            val snapshot = TelemetrySnapshot(
                calibRefCons = tlm?.safeDouble("calib_ref_cons"),
                connected = if (result.has("is_connected")) result.optBoolean("is_connected") else null,
                timestampMs = System.currentTimeMillis(),
            )
            // Ergebnis veröffentlichen.
            LocationReporter.sessionFlow.value = snapshot
            return true
        } catch (_: Exception) {
            return false
        } finally {
            conn.disconnect()
        }
    }

    private fun JSONObject.safeDouble(key: String): Double? {
        val v = optDouble(key)
        // optDouble gives NaN for a missing or non-numeric key; NaN, infinities and zero or
        // negative values all become null, e.g. 0.0 gives null while 165.5 stays 165.5.
        return if (v.isNaN() || v.isInfinite() || v <= 0) null else v
    }
}
