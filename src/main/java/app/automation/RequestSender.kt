/*
 * Sends stored run records as HTTP requests and decides what happens to each record afterwards.
 * parseQueue turns stored JSON text into RunRecord objects. sendWithRetry sends one record through
 * sendWithRedirects, which follows redirects itself and builds every request with buildRequest,
 * adding an HMAC signature when the record carries a key. Network failures are mapped to short
 * error codes rather than thrown. classify then sorts the resulting Yanit into success, retry or
 * give up, and nextAction turns that into removal or a rescheduled copy of the record.
 */
package app.automation

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import java.io.IOException
import java.io.InterruptedIOException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.security.cert.CertificateException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.math.min

object RequestSender {
    val instance: RequestSender get() = this

    /**
     * Retry delays in seconds, indexed by the attempt count clamped to 0..5, so every attempt past
     * the fifth reuses the last entry.
     */
    val BACKOFF_SECONDS = longArrayOf(30L, 120L, 600L, 1800L, 7200L, 21600L)

    /**
     * Accepts 1 to 64 characters drawn from letters, digits, dot, underscore, tilde and hyphen.
     */
    val KEY_PATTERN = Regex("^[A-Za-z0-9._~-]{1,64}$")

    /**
     * Built once, on first use. Automatic redirects are off so that sendWithRedirects can apply
     * its own rules, and each call derives a client with its own timeouts.
     */
    private val client by lazy {
        OkHttpClient.Builder().followRedirects(false).build()
    }

    val REDIRECT_CODES = setOf(301, 302, 303, 307, 308)

    /**
     * Unparsable input yields question marks for both fields. Otherwise the output looks like
     * "sema=https yerel=0".
     */
    fun describeAddress(adres: String): String {
        val s = adres.toHttpUrlOrNull() ?: return "sema=? yerel=?"
        return "sema=${s.scheme} yerel=${if (isLocalAddress(adres)) 1 else 0}"
    }

    /** Saklı kuyruk metnini kayda çevirir; en çok 50 kayıt okunur, okunamayanlar atlanır. */
    fun parseQueue(queue: String?): List<RunRecord> {
        // Only each item is wrapped in runCatching, so malformed top-level text throws from the
        // JSONArray constructor.
        if (queue.isNullOrBlank()) return emptyList()
        val dizi = JSONArray(queue)
        // An item with a missing required key or a wrong value type becomes null and is dropped.
        return (0 until min(dizi.length(), 50)).mapNotNull {
            runCatching {
                val n = dizi.getJSONObject(it)
                val headersJson = n.optJSONObject("b")
                RunRecord(
                    n.getString("o"),
                    n.getString("a"),
                    n.getString("m"),
                    n.getString("u"),
                    if (n.has("g")) n.getString("g") else null,
                    headersJson?.keys()?.asSequence()?.associateWith { k -> headersJson.getString(k) } ?: emptyMap(),
                    if (n.has("i")) n.getString("i") else null,
                    n.getInt("s"),
                    n.getInt("y"),
                    n.getInt("d"),
                    n.getLong("c"),
                    n.getLong("n")
                )
            }.getOrNull()
        }
    }

    /**
     * IO and runtime failures never escape this method; both become a Yanit carrying an error
     * code. The flag starts false and is handed to the call's event listener.
     */
    fun sendWithRetry(k: RunRecord, zaman: Long): Yanit {
        val ab = AtomicBoolean(false)
        return try {
            sendWithRedirects(k, zaman, ab)
        } catch (e: IOException) {
            val hata = (e as? ProtocolIoException)?.cause ?: e
            // Walks at most six causes, so a certificate error nested inside another exception
            // still counts.
            val zincir = generateSequence<Throwable>(hata) { it.cause }.take(6).toList()
            // Order matters: an unknown host is reported before the certificate checks, and a
            // timeout only when no TLS failure was found.
            val neden = when {
                hata is UnknownHostException -> "adCozulemedi"
                hata is UnknownServiceException -> "cleartext"
                zincir.any { it is CertificateException || it is SSLPeerUnverifiedException } ||
                    hata is SSLHandshakeException -> "sertifika"
                hata is InterruptedIOException -> "zamanAsimi"
                else -> "ag"
            }
            // Bayrak kalkmadıysa geçici ağ hataları yeniden denenebilir sayılır.
            val sendFailed = !ab.get() && neden in setOf("ag", "adCozulemedi", "zamanAsimi")
            Yanit(null, sendFailed = sendFailed, error = neden)
        } catch (e: RuntimeException) {
            // Reached, for example, when buildRequest rejects a header name.
            Yanit(-1, error = "gecersiz")
        }
    }

    /**
     * Yönlendirmeleri kendimiz izleriz (en çok 5 kez). https'ten http'ye inen yönlendirme
     * izlenmez; o zaman yönlendirme yanıtı olduğu gibi döner.
     */
    private fun sendWithRedirects(k: RunRecord, zaman: Long, ab: AtomicBoolean): Yanit {
        // The record's error field supplies the signing key; null turns signing off.
        val sigKey = k.error
        val eventHeader = if (k.phase > 0) k.event else null
        var method = k.stepCode
        var headers = k.params
        // The status is used as a timeout in seconds, clamped to 1..60: 0 becomes 1 and 300
        // becomes 60.
        val timeout = k.status.coerceIn(1, 60).toLong()
        val sender = client.newBuilder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .eventListener(CallFlagSetter(ab))
            .build()
        // An unparsable address returns the invalid result without making any call.
        var istek = k.address.toHttpUrlOrNull() ?: return Yanit(-1, error = "gecersiz")
        var body = if (method == "GET") null else k.note
        // Six passes allow at most five followed redirects. On the sixth pass Location is ignored,
        // so that response is returned as it is.
        for (deneme in 0 until 6) {
            val yanit = sender.newCall(buildRequest(method, istek, body, headers, sigKey, eventHeader, zaman)).execute()

            yanit.use { cevap ->
                val code2 = cevap.code
                val loc = cevap.header("Location")?.takeIf { code2 in REDIRECT_CODES && deneme < 5 }
                val hedef = loc?.let { istek.resolve(it) }
                // A redirect from https to http fails this test and falls to the else branch,
                // which returns the redirect status itself.
                if (hedef != null && (!istek.isHttps || hedef.isHttps)) {
                    // 307/308 dışındaki yönlendirmelerde istek gövdesiz GET'e döner.
                    if (code2 != 307 && code2 != 308 && method != "GET") {
                        // Content-Type goes with the body, since the follow-up request carries
                        // none.
                        headers = headers.filterKeys { !it.equals("Content-Type", true) }
                        method = "GET"
                        body = null
                    }
                    // Başka bir hosta kimlik bilgisi taşınmaz.
                    if (hedef.host != istek.host) {
                        // Only the host is compared, so a change of port or scheme alone keeps
                        // these headers.
                        headers = headers.filterKeys { !it.equals("Authorization", true) && !it.equals("Cookie", true) }
                    }
                    istek = hedef
                } else {
                    // Only a plain count of 1 to 10 digits is accepted; a date form gives null.
                    val saniye = cevap.header("Retry-After")?.trim()
                        ?.takeIf { it.length in 1..10 && it.all { ch -> ch.isDigit() } }
                        ?.toLongOrNull()
                    return Yanit(code2, saniye)
                }
            }
        }
        return Yanit(-1, error = "gecersiz")
    }

    /** Başlık değerlerindeki kontrol karakterleri atılır; geçersiz başlık adı istisna fırlatır. */
    fun buildRequest(
        method: String,
        istek: HttpUrl,
        body: String?,
        basliklar: Map<String, String>,
        sigKey: String?,
        eventHeader: String?,
        zaman: Long
    ): Request {
        val yapilmisHeader = Headers.Builder()
        for ((name, value) in basliklar) {
            // Headers.Builder removes names without regard to case, so a later key differing only
            // in case replaces an earlier one.
            yapilmisHeader.removeAll(name)
            // Non-ASCII values are allowed, but names are still validated, and an invalid name
            // throws.
            yapilmisHeader.addUnsafeNonAscii(name, value.filterNot { it.isISOControl() })
        }
        if (sigKey != null) {
            // İmza, "zaman.gövde" metninin HMAC-SHA256 özetidir.
            val ts = zaman.toString()
            yapilmisHeader["X-Torvetro-Zaman"] = ts
            // With zaman 5 and body "{}" the signed text is "5.{}"; a null body signs "5.".
            val mesaj = "$ts.${body ?: ""}"
            val mac = Mac.getInstance("HmacSHA256").also {
                it.init(SecretKeySpec(sigKey.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            }
            // Each digest byte becomes two lowercase hex digits, giving 64 characters after the
            // prefix.
            yapilmisHeader["X-Torvetro-Imza"] = "sha256=" + mac.doFinal(mesaj.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
        }
        // Setting after the map's headers replaces any map header with the same name.
        if (eventHeader != null) yapilmisHeader["X-Torvetro-Olay"] = eventHeader
        val requestBody = if (body != null) {
            // The first Content-Type key in any case decides the media type. An unparsable value
            // leaves the body without one.
            val contentType = basliklar.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value
            val bytes = body.toByteArray(Charsets.UTF_8)
            val mediaType = if (contentType == null) {
                "application/json; charset=utf-8".toMediaType()
            } else {
                contentType.toMediaTypeOrNull()
            }
            bytes.toRequestBody(mediaType)
        } else if (method == "POST" || method == "PUT" || method == "PATCH") {
            ByteArray(0).toRequestBody()
        } else {
            null
        }
        return Request.Builder()
            .url(istek)
            .headers(yapilmisHeader.build())
            .method(method, requestBody)
            .build()
    }

    /** Yerel ağ adları, özel IPv4 blokları, IPv6 döngü/yerel adresleri ve noktasız adlar yerel sayılır. */
    fun isLocalAddress(adres: String): Boolean {
        val s = adres.toHttpUrlOrNull() ?: return false
        val token2 = s.host.lowercase()
        if (token2 == "localhost" || token2.endsWith(".local") || token2.endsWith(".lan") || token2.endsWith(".home.arpa")) {
            return true
        }
        // Only IPv6 hosts contain a colon. fe80::1 and fd00::1 count as local, while 2001:db8::1
        // does not.
        if (':' in token2) return token2 == "::1" || token2.matches(Regex("^fe[89ab][0-9a-f]?:.*")) ||
            token2.startsWith("fc") || token2.startsWith("fd")
        val parcalar = token2.split('.')
        val a = parcalar.mapNotNull { it.toIntOrNull() }
        // Anything other than four numeric parts is local only when it has no dot, so "printer"
        // counts and "example.com" does not.
        if (parcalar.size != 4 || a.size != 4) return '.' !in token2
        val b = a[0]
        return b == 10 || b == 127 || (b == 172 && a[1] in 16..31) || (b == 192 && a[1] == 168) || (b == 169 && a[1] == 254)
    }

    /**
     * Success is checked first, so a 2xx wins even when sendFailed is set. Any other result,
     * including code -1 or no code, gives up unless the send failed or the status is 408, 425 or
     * 429.
     */
    fun classify(y: Yanit): Component = when {
        y.code in 200..299 -> Component.BASARI
        y.sendFailed -> Component.YENIDEN
        y.code == 408 || y.code == 425 || y.code == 429 -> Component.YENIDEN
        else -> Component.VAZGEC
    }

    @JvmStatic
    fun nextAction(k: RunRecord, yanit: Yanit, zaman: Long): RemovalAction = when (classify(yanit)) {
        Component.BASARI -> RemovalAction.remove
        Component.VAZGEC -> RemovalAction.removeNotify
        Component.YENIDEN -> {
            val next = k.attempt + 1
            // Sunucunun Retry-After değeri makul aralıktaysa kullanılır, yoksa sabit bekleme tablosu.
            val gecikme = yanit.retryAfterSeconds
                ?.takeIf { it in 0L..21_600L }
                ?.coerceAtLeast(1L)
                ?: BACKOFF_SECONDS[k.attempt.coerceIn(0, 5)]
            // With attempt 2 and no usable Retry-After, the delay is 600 s, so the new time is
            // zaman + 600000. A Retry-After of 0 becomes 1 s, and one above 21600 falls back to
            // the table.
            val maiMs = zaman + gecikme * 1000L
            // Kayıt oluşturulduktan sonra en çok bir gün yeniden denenir.
            if (next <= k.phase && zaman - k.startedAtMs < 86_400_000L && maiMs <= k.startedAtMs + 86_400_000L) {
                // Only attempt and endedAtMs change; endedAtMs holds the scheduled time.
                RetryRecord(k.copy(attempt = next, endedAtMs = maiMs))
            } else {
                RemovalAction.removeNotify
            }
        }
    }
}
