package app.sync

import app.actions.UrlSecurity
import app.i18n.AppLanguages
import app.input.localize
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection

/** Bulut sunucusunun taban adresi; bir çalıştırma bunu "torvetro.bulutSunucu" ile değiştirebilir. */
internal val bulutTabani: String
    get() = System.getProperty("torvetro.bulutSunucu", "https://api.roadcloud.example/api/v1/roadcloud/")

/** Yanıt gövdesinin kabul edilen en büyük boyutu. */
private const val EN_BUYUK_YANIT = 8 * 1024 * 1024

/** Bir bulut isteği: JSON gövdesi ya da (bayt, içerik türü) parçası, anahtar ve zaman aşımı. */
internal data class ApiRequest(
    val parts: Pair<ByteArray, String>?,
    val path: String,
    val method: String,
    val data: JSONObject?,
    val timeout: Int,
    val token: String,
    val deviceId: String?,
)

/**
 * İsteği HTTPS ile gönderir. Başarı 2xx kod, JSON gövde ve "success": true ister; aksi
 * [ApiException] olur. Bağlantı hataları IOException olarak geçer.
 */
internal fun KadranProxy(request: ApiRequest): JSONObject {
    val connection = UrlSecurity.toSafeUrl(bulutTabani + request.path).openConnection() as HttpURLConnection
    try {
        connection.requestMethod = request.method
        connection.connectTimeout = request.timeout
        connection.readTimeout = request.timeout
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("Accept-Language", AppLanguages.current.locale.toLanguageTag())
        if (request.token.isNotEmpty()) connection.setRequestProperty("Authorization", "Bearer ${request.token}")
        val body = request.parts?.first ?: request.data?.toString()?.toByteArray(Charsets.UTF_8)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", request.parts?.second ?: "application/json; charset=utf-8")
            connection.setFixedLengthStreamingMode(body.size)
            connection.outputStream.use { it.write(body) }
        }
        val code = connection.responseCode
        val stream = if (code in 200..299) connection.inputStream else connection.errorStream
        val text = stream?.use { input ->
            val out = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                out.write(buffer, 0, n)
                if (out.size() > EN_BUYUK_YANIT) throw IOException(localize("ba.buyuk"))
            }
            out.toString("UTF-8")
        }
        val response = runCatching { JSONObject(text ?: "") }.getOrNull()
        if (code !in 200 until 300 || response == null || !response.optBoolean("success")) {
            val errorMessage = response?.optString("message")?.takeIf { it.isNotBlank() }
                ?: localize("ba.yanitYok", "kod" to code)
            throw ApiException(code, errorMessage, response)
        }
        return response
    } finally {
        connection.disconnect()
    }
}
