package app.enginesound

import java.util.Locale

/** Media helpers: package aliases, session checks and time formatting. */
internal object MediaHelper {
    // Player package aliases (canonical -> alternative).
    val packageAliases = mapOf("com.spotify.music" to "com.vivid.music.byd")

    // Allowed URI schemes.
    val allowedSchemes = setOf("content", "android.resource", "file")

    // Uses the alias only when the package fails the check and the alias passes it.
    fun resolvePackage(paket: String, kuruluMu: (String) -> Boolean): String {
        // A package that passes the check is kept, even when its alias would also pass.
        if (kuruluMu(paket)) return paket
        // Packages without an alias are returned unchanged.
        val takma = packageAliases[paket] ?: return paket
        // The alias is used only when it passes the check, e.g. com.spotify.music →
        // com.vivid.music.byd. The check can run twice.
        return takma.takeIf(kuruluMu) ?: paket
    }

    /**
     * A session snapshot is valid when it comes from "oturum", has a positive start,
     * a position within start + 2000 ms, and a duration when one is required.
     */
    fun isSessionValid(
        kaynak: String,
        baslangicMs: Long,
        konumMs: Long,
        sureMs: Long,
        sureGerekli: Boolean,
    ): Boolean =
        kaynak == "oturum" && baslangicMs > 0L && konumMs >= 0L &&
            konumMs <= baslangicMs + 2000L && (!sureGerekli || sureMs > 0L)

    // Estimates the position by adding the elapsed time, scaled by speed, while playing.
    fun estimatePosition(konumMs: Long, guncellemeMs: Long, simdiMs: Long, hiz: Float, caliyor: Boolean, sureMs: Long): Long {
        // A negative stored position returns 0, whatever the other arguments are.
        if (konumMs < 0L) return 0L
        // Time is added only while playing with an earlier update time, e.g. 1500 ms elapsed at
        // speed 2.0 → 3000 ms.
        val gecen = if (caliyor && guncellemeMs > 0L && simdiMs > guncellemeMs) ((simdiMs - guncellemeMs) * hiz).toLong() else 0L
        val tahmin = konumMs + gecen
        // With a known duration the result is capped, e.g. 9000 + 3000 with sureMs 10000 → 10000.
        return if (sureMs > 0L) tahmin.coerceIn(0L, sureMs) else tahmin.coerceAtLeast(0L)
    }

    // Requires flag bit 0x100 and a valid session.
    fun hasSessionFlag(kaynak: String, flags: Long, baslangicMs: Long, konumMs: Long, sureMs: Long, sureGerekli: Boolean): Boolean =
        (flags and 0x100L) != 0L &&
            isSessionValid(kaynak, baslangicMs, konumMs, sureMs, sureGerekli)

    // Turns a fraction (0..1) into time; 0 without a duration.
    fun fractionToMs(kesir: Float, sureMs: Long): Long =
        if (sureMs > 0L && !kesir.isNaN()) (kesir.coerceIn(0f, 1f).toDouble() * sureMs).toLong().coerceIn(0L, sureMs) else 0L

    // M:SS or H:MM:SS; "--:--" for negative values.
    fun formatDuration(ms: Long): String {
        // Negative durations show a placeholder instead of a signed time.
        if (ms < 0L) return "--:--"
        // Milliseconds are truncated, e.g. 59999 → 59 s → "0:59".
        val toplamSn = ms / 1000
        val saat = toplamSn / 3600
        val dakika = (toplamSn % 3600) / 60
        val sn = toplamSn % 60
        // For example, 3723000 → "1:02:03". Minutes are zero-padded only when hours are shown.
        return if (saat > 0L) "%d:%02d:%02d".format(saat, dakika, sn) else "%d:%02d".format(dakika, sn)
    }

    // Position label; negative positions count as 0.
    fun formatPosition(konumMs: Long): String {
        // Negative positions show as "0:00" rather than a placeholder.
        val toplamSn = (konumMs.coerceAtLeast(0L)) / 1000
        val saat = toplamSn / 3600
        val dakika = (toplamSn % 3600) / 60
        val sn = toplamSn % 60
        return if (saat > 0L) "%d:%02d:%02d".format(saat, dakika, sn) else "%d:%02d".format(dakika, sn)
    }

    // Returns the lower-cased RFC 3986 style scheme before the first ':', or null.
    fun extractScheme(deger: String?): String? {
        // Null input becomes empty, has no colon and returns null.
        val metin = deger?.trim().orEmpty()
        val kolon = metin.indexOf(':')
        // A missing colon or one at index 0 (e.g. ":x") means there is no scheme.
        if (kolon <= 0) return null
        val sema = metin.substring(0, kolon).lowercase(Locale.ROOT)
        // The scheme must start with a letter, e.g. "1abc:x" → null.
        if (!sema[0].isLetter()) return null
        return if (sema.all { it.isLetterOrDigit() || it == '+' || it == '.' || it == '-' }) sema else null
    }
}
