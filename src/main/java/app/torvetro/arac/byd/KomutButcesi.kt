/*
 * Builds a command code's validity window from server timestamps and maps its end onto the
 * client's elapsed clock, so the remaining time is measured on that clock.
 */
package app.torvetro.arac.byd

/**
 * Bir komut kodunun geçerlilik penceresi.
 *
 * Sunucunun bildirdiği süre, yanıtın alındığı andaki istemci monoton saatine (elapsed) çevrilir.
 * Geçersiz veya 60 saniyeyi aşan zarfta nesne kurulmaz.
 */
data class KomutButcesi private constructor(
    val kod: String,
    val sunucuBitisMs: Long,
    private val sunucuUstMs: Long,
    private val alindigiElapsedMs: Long,
    val bitisElapsedMs: Long
) {
    /** Kalan süre, en fazla 60 saniye. */
    fun kalanMs(simdiElapsedMs: Long): Long =
        if (simdiElapsedMs < alindigiElapsedMs) 0L
        else (bitisElapsedMs - simdiElapsedMs).coerceIn(0L, 60_000L)

    /**
     * This gives an upper estimate of the current server time: the server time at receipt plus the
     * elapsed time since then, never stepping back.
     */
    fun sunucuSimdiUstMs(simdiElapsedMs: Long): Long =
        sunucuUstMs + (simdiElapsedMs - alindigiElapsedMs).coerceAtLeast(0L)

    companion object {
        fun olustur(
            kod: String,
            olusturmaMs: Long,
            sonMs: Long,
            sunucuMs: Long,
            istekElapsedMs: Long,
            yanitElapsedMs: Long
        ): KomutButcesi? {
            val kategoriAraligi = 1L..60_000L
            val sunucuSuresi = sonMs - olusturmaMs
            val istemciSuresi = yanitElapsedMs - istekElapsedMs
            // The full round trip is counted as if it passed after the server stamp. Example: son
            // 31000, sunucu 5000, round trip 200 gives 25800 ms left, so bitis is yanitElapsed 300
            // + 25800 = 26100.
            val bitis = yanitElapsedMs + (sonMs - sunucuMs - istemciSuresi)
            // Both the full server window and the remaining window after the round trip must fall
            // within 1..60000 ms.
            if (kod.isBlank() || olusturmaMs <= 0L || sonMs <= olusturmaMs ||
                sunucuSuresi !in kategoriAraligi || sunucuMs < olusturmaMs ||
                istekElapsedMs < 0L || yanitElapsedMs < istekElapsedMs ||
                (sonMs - sunucuMs - istemciSuresi) !in kategoriAraligi
            ) return null
            return KomutButcesi(kod, sonMs, sunucuMs + istemciSuresi, yanitElapsedMs, bitis)
        }
    }
}
