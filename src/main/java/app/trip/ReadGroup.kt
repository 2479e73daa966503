package app.trip

/**
 * Okumaların tazelik grubu: bir değer en çok [maxAgeMs] boyunca geçerli sayılır; bayatlayıp
 * yeniden gelen değer [holdMs] boyunca sürerse yeniden bildirilir.
 */
enum class ReadGroup(val maxAgeMs: Long, val holdMs: Long) {
    HIZLI(5_000L, 1_000L),
    ORTA(60_000L, 5_000L),
    YAVAS(300_000L, 15_000L);

    companion object {
        /** Okuma aralığına göre grup: 1 sn'ye dek hızlı, 15 sn'ye dek orta, üstü (ya da yok) yavaş. */
        fun araliga(aralikMs: Long?): ReadGroup = when {
            aralikMs == null -> YAVAS
            aralikMs <= 1_000L -> HIZLI
            aralikMs <= 15_000L -> ORTA
            else -> YAVAS
        }
    }
}
