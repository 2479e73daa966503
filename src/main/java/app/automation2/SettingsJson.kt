/*
 * Moves a SyncSettings token and retry count into and out of a JSON string's "i" and "y" keys, and
 * pulls the host from its "u" URL. Each method returns a fallback value instead of throwing on bad
 * input.
 */
package app.automation2

import org.json.JSONObject
import java.net.URI
import java.util.regex.Pattern

object SettingsJson {
    val KEY_PATTERN = Regex("[A-Za-z0-9._~-]{1,64}")

    fun extractHost(deger: String): String = try {
        val url = JSONObject(deger).optString("u", "")
        // {{...}} yer tutucuları, URI ayrıştırılabilsin diye 0 ile değiştirilir.
        val normalized = Pattern.compile("""\{\{[^}]*\}\}""").matcher(url)
            .replaceAll("0")
        runCatching { URI(normalized).host }.getOrNull().orEmpty()
    } catch (e: Exception) { "" }

    fun withSettings(deger: String, settings: SyncSettings): String = try {
        val j = JSONObject(deger)
        j.remove("i"); j.remove("y")
        val token = settings.token
        if (token.isNotEmpty()) j.put("i", token)
        val retry = settings.retryCount
        // Both keys are removed first, so an empty token or a zero retry leaves them absent. Retry
        // is clamped the same way parseSettings clamps it, so 9 is written as 6.
        if (retry > 0) j.put("y", retry.coerceIn(0, 6))
        j.toString()
    } catch (_: Exception) { deger }

    fun parseSettings(deger: String): SyncSettings = try {
        val j = JSONObject(deger)
        SyncSettings(j.optString("i", ""), j.optInt("y", 0).coerceIn(0, 6))
    } catch (_: Exception) { SyncSettings("", 0) }
}
