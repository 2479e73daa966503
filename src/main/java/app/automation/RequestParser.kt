/*
 * Validates and parses automation command text: device actions of the form "id:verb", media
 * commands, texts with {{name}} placeholders, and a compact JSON description of an HTTP request.
 * Placeholder checks are shared through safeValue, which the text, URL, body and header checks all
 * call. httpRequest turns rejected or malformed JSON into null instead of an exception.
 * sendKeyEvents sends a key press to the audio system.
 */
package app.automation

import android.media.AudioManager
import android.view.KeyEvent
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import org.json.JSONObject

object RequestParser {
    /**
     * An id of 1 to 64 letters, digits or hyphens, one colon, then one of three verbs, for example
     * "fan-1:kapat". The id cannot contain a colon.
     */
    val actionPattern = Regex("^[a-zA-Z0-9-]{1,64}:(ac|kapat|degistir)$")
    /**
     * Volume takes 0..100 without leading zeros: "sesAyar:7" matches, "sesAyar:07" and
     * "sesAyar:101" do not.
     */
    val mediaCommandPattern = Regex("^(oynat|duraklat|oynatDuraklat|sessizGeriAl|sesAyar:(100|[1-9]?[0-9]))$")
    /**
     * Group 1 is the name inside double braces, 1 to 32 ASCII letters or digits.
     */
    val templatePattern = Regex("\\{\\{([a-zA-Z0-9]{1,32})\\}\\}")

    @Suppress("UNCHECKED_CAST")
    fun fillTemplate(metin: String, onValue: (Any?) -> Any?): String {
        return templatePattern.replace(metin, CommandAdapter(0, onValue) as (MatchResult) -> CharSequence)
    }

    /** A placeholder name must be a signal of the catalog. */
    private fun String.isValueKey(): Boolean = SignalCatalog.findSignal(this) != null

    private fun String.hasNoBraces(): Boolean = !contains("{{") && !contains("}}")

    /**
     * True only when every placeholder names a catalog signal and no "{{" or "}}" remains once
     * they are replaced. For example "{{a b}}" or "{{x}" leaves braces and fails, while text
     * without braces passes. After the first unknown name, the && skips further lookups.
     */
    fun safeValue(input: String): Boolean {
        var safe = true
        val out = templatePattern.replace(input) {
            safe = safe && it.groupValues[1].isValueKey()
            "0"
        }
        return safe && out.hasNoBraces()
    }

    /**
     * Message text must be non-blank, at most 140 characters, free of control characters and
     * placeholder-safe.
     */
    fun safeText(text: String): Boolean =
        text.isNotBlank() &&
            text.length <= 140 &&
            text.all { !it.isISOControl() } &&
            safeValue(text)

    fun deviceText(deger: String): Pair<String, String>? {
        if (!actionPattern.matches(deger)) return null
        // The pattern guarantees exactly one colon, so "fan:kapat" splits into ("fan", "kapat")
        // and the fallback arguments never apply.
        return Pair(deger.substringBefore(':', deger), deger.substringAfter(':', deger))
    }

    /**
     * The JSON keys are m (method), u (URL), g (body), b (headers), s (timeout seconds), i (client
     * request id) and y (retry count). The input must be 1 to 2500 characters.
     */
    fun httpRequest(deger: String): HttpRequest? {
        if (deger.length == 0 || deger.length > 2_500) {
            return null
        }

        return try {
            val json = JSONObject(deger)
            // Any key outside the seven listed rejects the whole request.
            if (json.keys().asSequence().any { it !in setOf("m", "u", "g", "b", "s", "i", "y") }) return null

            // A missing "m" reads as an empty string and is rejected by the set check.
            val method = json.optString("m")
            if (method !in setOf("GET", "POST", "PUT", "PATCH", "DELETE")) return null

            val url = json.optString("u")
            if (url.length == 0 || url.length > 500 || url.any { it.isISOControl() } || !safeValue(url)) {
                return null
            }

            // Placeholders are replaced with a dummy value so the URL can be checked
            val tarther = templatePattern.replace(url, "0")
            // Only http and https in any letter case are accepted, checked on the filled-in copy.
            if (!tarther.startsWith("http://", ignoreCase = true) &&
                !tarther.startsWith("https://", ignoreCase = true)
            ) {
                return null
            }
            val parsed = tarther.toHttpUrlOrNull() ?: return null
            // URLs carrying a user name, a password or an empty host are refused.
            if (parsed.username.isNotEmpty() || parsed.password.isNotEmpty() || parsed.host.isEmpty()) {
                return null
            }

            val appLabel = if (json.has("g")) {
                (json.get("g") as? String)?.takeIf { it.length <= 1_000 && safeValue(it) }
                    ?: return null
            } else {
                null
            }

            // Defaults to 10 seconds. A present value that optInt cannot read becomes -1 and fails
            // the 1..30 check.
            val timeout = if (json.has("s")) json.optInt("s", -1) else 10
            if (timeout !in 1..30) return null

            val headers = linkedMapOf<String, String>()
            // "b" holds the headers, at most eight. A non-object "b" yields null from
            // optJSONObject and simply means no headers.
            json.optJSONObject("b")?.let { body ->
                if (body.length() > 8) return null
                val names = body.keys()
                while (names.hasNext()) {
                    val name = names.next()
                    // Each value must be a string of at most 300 characters with no control
                    // characters and safe placeholders. The value is checked before the header
                    // name.
                    val value = (body.get(name) as? String)?.takeIf { it.length <= 300 && it.all { char -> !char.isISOControl() } && safeValue(it) }
                        ?: return null
                    if (!name.matches(Regex("^[A-Za-z0-9-]{1,40}$"))) return null
                    // LinkedHashMap keeps the headers in JSON iteration order.
                    headers += name to value
                }
            }

            val clientRequestId = if (json.has("i")) {
                (json.get("i") as? String)?.takeIf { RequestSender.KEY_PATTERN.matches(it) } ?: return null
            } else {
                null
            }

            val retryCount = if (json.has("y")) {
                // Only a JSON integer is accepted. A value such as 2.0 or "2" rejects the request,
                // as does anything outside 0..6.
                val value = json.get("y") as? Int ?: return null
                if (value !in 0..6) return null
                value
            } else {
                0
            }

            // Stores the original URL with its placeholders, not the copy filled with "0".
            HttpRequest(
                method,
                url,
                appLabel,
                headers,
                timeout,
                clientRequestId,
                retryCount,
            )
        } catch (_: JSONException) {
            // Malformed JSON, or a JSONObject.get failure, ends here as null.
            null
        }
    }

    /**
     * Sends a key-down event (action 0) and then a key-up event (action 1). The result only
     * reports that neither call threw, not that any player reacted.
     */
    fun sendKeyEvents(manager: AudioManager, keyCode: Int): Boolean = runCatching {
        manager.dispatchMediaKeyEvent(KeyEvent(0, keyCode))
        manager.dispatchMediaKeyEvent(KeyEvent(1, keyCode))
    }.isSuccess
}
