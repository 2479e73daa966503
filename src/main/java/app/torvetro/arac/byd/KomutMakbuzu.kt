package app.torvetro.arac.byd

import android.content.Context

object KomutMakbuzu {

    enum class Durum { ALINDI, SURE_DOLDU, TEKRAR, DEPO_HATASI }

    /**
     * Отмечает команду как принятую, чтобы повтор с тем же кодом не выполнился второй раз.
     * Хранится серверное время окончания команды; записи старше 2 минут удаляются.
     */
    @Synchronized
    fun al(c: Context, butce: KomutButcesi, simdiElapsedMs: Long): Durum {
        // An expired budget is rejected before storage is touched, so no receipt is recorded.
        if (butce.kalanMs(simdiElapsedMs) <= 0) return Durum.SURE_DOLDU
        val p = c.applicationContext.getSharedPreferences("torvetro-komut-alindi", Context.MODE_PRIVATE)
        // A code already stored returns TEKRAR and writes nothing.
        if (p.contains(butce.kod)) return Durum.TEKRAR
        val sunucuSimdiMs = butce.sunucuSimdiUstMs(simdiElapsedMs)
        val e = p.edit()
        for (eskiKod in p.all.keys) {
            if (p.getLong(eskiKod, 0L) + 2 * 60_000L < sunucuSimdiMs) e.remove(eskiKod)
        }
        e.putLong(butce.kod, butce.sunucuBitisMs)
        // commit is synchronous, so a failed write is reported as DEPO_HATASI instead of being
        // lost.
        return if (e.commit()) Durum.ALINDI else Durum.DEPO_HATASI
    }
}
