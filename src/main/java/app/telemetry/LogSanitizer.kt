/*
 * Scrubs free-form log text: it drops control characters, replaces secrets, addresses, locations
 * and network or identifier patterns with bracketed Turkish placeholders, collapses whitespace and
 * truncates. sanitizeText does the core work. sanitizeOrNull and sanitizeWithFallback run it with
 * a 400-character limit, then delete every character outside ASCII letters, digits, underscore and
 * dot, and cut the result to a short label. Because of that deletion the placeholders lose their
 * brackets, so "token=abc" becomes "[gizli]" and then "gizli".
 */
package app.telemetry

import java.util.regex.Pattern

/** Günlük metinleri için temizleme politikası. */
object LogSanitizer {
    /**
     * Matches a secret-like key followed by ':' or '=' and its value. The lookarounds stop matches
     * inside longer words, so "keyboard=1" is not hit.
     */
    private val secretAssignment = Regex(
        "(?i)(?<![\\p{L}\\p{N}_])(parola\\p{L}*|password\\p{L}*|passwd|pass" +
            "|sifre\\p{L}*|şifre\\p{L}*|pin|token|belirte[cç]\\p{L}*|anahtar\\p{L}*" +
            "|secret\\p{L}*|api[_-]?key|authorization|auth|oturum[_ ]?anahtar\\p{L}*|key)" +
            "(?![\\p{L}\\p{N}_])\\s*[:=]\\s*\\S+"
    )
    // Anahtardan sonra boşlukla verilen ve rakam içeren değerleri yakalar.
    private val secretWithDigits = Regex(
        "(?i)(?<![\\p{L}\\p{N}_])(pin|parola|password|sifre|şifre|token)" +
            "(?![\\p{L}\\p{N}_])\\s+\\S*\\d\\S*"
    )
    private val bearerToken = Regex("(?i)\\bbearer\\s+\\S+")
    private val url = Regex("(?i)\\b(https?|wss?|ftp)://\\S+")
    private val email = Regex("[\\p{L}\\p{N}._%+\\-]+@[\\p{L}\\p{N}.\\-]+")
    private val coordinates = Regex("-?\\d{1,3}[.,]\\d{3,}\\s*[,;/ ]\\s*-?\\d{1,3}[.,]\\d{3,}")
    private val ipv4Address = Regex("\\b\\d{1,3}(?:\\.\\d{1,3}){3}\\b")
    private val ipv6Address = Regex("\\b(?:[0-9A-Fa-f]{1,4}:){3,7}[0-9A-Fa-f]{1,4}\\b")
    private val vin = Regex("\\b[A-HJ-NPR-Z0-9]{17}\\b")
    private val hexId = Regex("\\b[0-9A-Fa-f]{16,}\\b")
    private val base64Token = Regex("[A-Za-z0-9_\\-+/=]{24,}")
    val unsafeChars = Regex("[^A-Za-z0-9_.]")
    val unsafeIdChars = Regex("[^A-Za-z0-9_\\-]")
    val versionNumber = Regex("^[0-9]+(?:\\.[0-9]+)*")

    fun sanitizeText(maxLength: Int, raw: String?): String? {
        if (raw.isNullOrBlank()) return null
        val neutralWhitespace = buildString {
            raw.forEach { character ->
                if (!character.isISOControl() || character == ' ') {
                    append(character)
                }
            }
        }
        val sanitized = neutralWhitespace
            .replace(secretAssignment, "[gizli]")
            .replace(secretWithDigits, "[gizli]")
            .replace(bearerToken, "[gizli]")
            .replace(url, "[adres]")
            .replace(email, "[e-posta]")
            .replace(coordinates, "[konum]")
            .replace(ipv6Address, "[ag]")
            .replace(ipv4Address, "[ag]")
            .replace(vin, "[kimlik]")
            .replace(hexId, "[gizli]")
            .replace(base64Token) { match -> if (match.value.length > 24) "[gizli]" else match.value }
            .let { Pattern.compile("\\s+").matcher(it).replaceAll(" ") }
            .trim()
        // Input made only of control characters ends up empty here and is reported as null, the
        // same as blank input.
        if (sanitized.isEmpty()) return null
        return if (sanitized.length <= maxLength) {
            sanitized
        } else {
            // Substring cutting must not split a surrogate pair, so a trailing high
            // surrogate is dropped.
            val cutAt = if (
                maxLength > 0 &&
                Character.isHighSurrogate(sanitized[maxLength - 1])
            ) {
                maxLength - 1
            } else {
                maxLength
            }
            sanitized.substring(0, cutAt)
        }
    }

    fun sanitizeOrNull(raw: String?): String? =
        sanitizeText(400, raw)
            .orEmpty()
            .replace(unsafeChars, "")
            .take(40)
            .takeIf { it.isNotEmpty() }

    fun sanitizeOrUnknown(raw: String?): String =
        sanitizeWithFallback(maxLength = 40, raw = raw, fallback = "bilinmiyor")

    /** Kararlı kod veya tanılama etiketi için güvenli günlük sözdizimi üretir. */
    fun sanitizeWithFallback(maxLength: Int, raw: String?, fallback: String): String {
        // The 400-character pass runs before the character stripping, and maxLength is applied
        // only after stripping; an empty result falls back to the given text.
        val safeText = sanitizeText(400, raw)
            .orEmpty()
            .replace(unsafeChars, "")
            .take(maxLength)
        return safeText.ifEmpty { fallback }
    }

}
