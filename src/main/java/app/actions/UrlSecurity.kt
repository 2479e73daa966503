package app.actions

import java.net.URI
import java.net.URL
import java.util.Locale

/**
 * Sunucu adresi doğrulaması: `https`/`wss` her ana bilgisayarda, `http`/`ws` yalnızca yerel
 * adreslerde kabul edilir.
 */
object UrlSecurity {
    /**
     * URI.host keeps the brackets of an IPv6 literal, so "[::1]" is the form that actually matches
     * a local http/ws address.
     */
    val LOCAL_HOSTS = setOf("127.0.0.1", "localhost", "::1", "[::1]")

    fun isSafeAddress(adres: String): Boolean {
        val uri = runCatching { URI(adres.trim()) }.getOrNull() ?: return false
        val host = uri.host?.lowercase(Locale.ROOT) ?: return false
        if (host.isEmpty()) return false
        // Kimlik bilgisi (user@host) içeren adres reddedilir.
        if (uri.userInfo != null) return false
        // A missing scheme falls to else and is rejected.
        return when (uri.scheme?.lowercase(Locale.ROOT)) {
            "https", "wss" -> true
            "http", "ws" -> host in LOCAL_HOSTS
            else -> false
        }
    }

    fun toSafeUrl(adres: String): URL {
        if (!isSafeAddress(adres)) throw FileOperationException("Yoldaş sunucusu https olmalı")
        return URL(adres)
    }
}
