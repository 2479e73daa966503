/*
 * Sends one request, with an optional JSON body, to the license server and turns the reply into a
 * ServerResponse. It returns null if connecting, sending, reading or building the response throws.
 * The base URL comes from a system property with a default and is passed through
 * UrlSecurity.toSafeUrl after the path is appended.
 */
package app.license.auto

import app.actions.UrlSecurity
import app.i18n.AppLanguages
import app.input.localize
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.net.HttpURLConnection

internal suspend fun CoroutineScope.licenseHttpRequest(
    path: String, method: String, body: JSONObject?
): ServerResponse? {
    val connection: HttpURLConnection = try {
        (UrlSecurity.toSafeUrl(System.getProperty("torvetro.lisansSunucu", "https://api.license.example/api/v1/service/Lisans/") + path).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            connectTimeout = 8_000
            readTimeout = 8_000
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Accept-Language", AppLanguages.current.locale.toLanguageTag())
                outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
        }
    } catch (_: Throwable) {
        return null
    }

    val code: Int
    val text: String?
    try {
        code = connection.responseCode
        // Non-2xx replies carry their body on errorStream, which may be null, and then text stays
        // null.
        val stream = if (code in 200..299) connection.inputStream else connection.errorStream
        text = stream?.bufferedReader(Charsets.UTF_8)?.use { reader -> reader.readText() }
    } catch (_: Throwable) {
        connection.disconnect()
        return null
    }

    return try {
        // An empty or non-JSON body gives obj = null instead of throwing.
        val obj = runCatching { JSONObject(text ?: "") }.getOrNull()
        // Without a non-blank message in the body, a localized text that includes the status code
        // is used.
        val hataMesaji = obj?.optString("message")?.takeIf { it.isNotBlank() }
            ?: localize("ls.yanitYokKod", "kod" to code)
        // The model is kept only for a 2xx status whose JSON has success true; for example, 200
        // with success false gives a null body but keeps the message.
        val ok = code in 200..299 && obj != null && obj.optBoolean("success")
        ServerResponse(
            statusCode = code,
            message = hataMesaji,
            body    = if (ok) obj?.optJSONObject("model") else null,
            timeMs  = connection.date,
            errorCode = obj?.optString("hataKod")?.takeIf { it.isNotBlank() }
        )
    } catch (_: Throwable) {
        return null
    } finally {
        connection.disconnect()
    }
}
