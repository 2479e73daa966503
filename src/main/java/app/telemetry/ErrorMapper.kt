package app.telemetry

import app.sync.ApiException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/** Maps an [ApiException] or I/O failure to a diagnostics [HttpResult]. */
internal object ErrorMapper {
    /** A letter followed by up to 39 letters or digits. */
    val identifierPattern: Regex = Regex("[A-Za-z][A-Za-z0-9]{0,39}")

    /** Server `hataKod` aliases -> symbolic codes. */
    val errorCodeAliases: Map<String, String> = mapOf("modelGecersiz" to "modelYok")

    /**
     * The network exception branches must stay above the IOException branch, since
     * SocketTimeoutException, UnknownHostException, ConnectException and SSLException are all
     * IOException subclasses and would otherwise never be reached.
     */
    fun fromThrowable(baglam: String, e: Throwable): HttpResult = when (e) {
        is ApiException -> {
            val code = e.code
            val details = e.details
            // Except for 401, a valid server `hataKod` takes precedence over status and message matching.
            val kod = if (code != 401) extractErrorCode(e) else null
            // The third field records only whether the server sent a details object, whichever way
            // the code was chosen.
            if (kod != null) HttpResult(code, kod, details != null) else {
                // Message matching checks both the accented and the plain ASCII spelling of each
                // phrase.
                val s = e.message.lowercase()
                // Statuses not listed fall back to "sunucu" plus the status for 500-599 and "http"
                // plus the status otherwise, e.g. 503 -> "sunucu503", 418 -> "http418".
                val st = when (code) {
                    400 -> if ("araç modeli" in s || "arac modeli" in s) "modelYok" else "http400"
                    401 -> if (baglam == "giris") "girisReddedildi" else "oturumYok"
                    403 -> when {
                        "etkin değil" in s || "etkin degil" in s -> "lisansEtkinDegil"
                        "lisans" in s -> "lisansDogrulanamadi"
                        else -> "http403"
                    }
                    404 -> "aracYok"
                    409 -> when {
                        "başka hesaba" in s || "baska hesaba" in s -> "baskaHesap"
                        "onay" in s -> "surumUyusmuyor"
                        else -> "http409"
                    }
                    426 -> "httpsGerekli"
                    429 -> "cokIstek"
                    else -> (if (code in 500..599) "sunucu" else "http") + code
                }
                HttpResult(code, st, details != null)
            }
        }
        is SocketTimeoutException -> HttpResult(null, "zamanAsimi", false)
        is UnknownHostException -> HttpResult(null, "adresYok", false)
        is ConnectException -> HttpResult(null, "baglanamadi", false)
        is SSLException -> HttpResult(null, "tls", false)
        is IOException -> HttpResult(null, LogSanitizer.sanitizeOrUnknown("ag.${e.javaClass.simpleName}"), false)
        is IllegalArgumentException, is IllegalStateException -> HttpResult(null, "onKosul", false)
        else -> HttpResult(null, LogSanitizer.sanitizeOrUnknown(e.javaClass.simpleName), false)
    }

    /** Pulls out the symbolic `hataKod` from the exception's `details` object, filtering it to the
     *  identifier pattern and mapping it through [errorCodeAliases]. Returns null on a bad/absent code. */
    fun extractErrorCode(apiException: ApiException): String? {
        val o = apiException.details?.opt("hataKod")
        // A non-String value, or one not matching the pattern (leading digit, over 40 characters),
        // counts as absent.
        val ham = (o as? String)?.takeIf { identifierPattern.matches(it) } ?: return null
        // Unknown codes pass through unchanged.
        return errorCodeAliases[ham] ?: ham
    }
}
