package app.torvetro.arac.guncelleme

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Güncelleme/SurumNotlari hattının istemci tarafı: gösterilmemiş sürüm notu
 * olup olmadığını denetler; son görülen sürümü "surumNotlari" tercihlerinde tutar.
 */
internal object UpdateChecker {

    /** Son ağ kontrolünün zamanı (elapsedRealtime); 0 = henüz yok. */
    @Volatile private var sonKontrol = 0L

    /** Gösterilecek not yoksa null döner; gerekirse notları ağdan çeker. */
    suspend fun checkForUpdate(uygulamaBaglami: Context): PendingState? {
        val ies = uygulamaBaglami.applicationContext
        val h = ies.getSharedPreferences("surumNotlari", Context.MODE_PRIVATE)
        val kontrolKodu = h.getInt("kontrolKod", 0)
        // Once 328 is stored, every later call returns null without touching the network.
        if (kontrolKodu >= 328) return null // bu sürüm için kontrol tamamlanmış
        if (kontrolKodu == 0) {
            val bildirimYok = runCatching {
                // True only when more than 1000 ms separate install and last update; a failed
                // lookup counts as a fresh install.
                val x = uygulamaBaglami.packageManager.getPackageInfo(uygulamaBaglami.packageName, 0)
                x.lastUpdateTime - x.firstInstallTime > 1000
            }.getOrDefault(false)
            if (!bildirimYok) {
                // İlk kurulum: mevcut sürüm görülmüş sayılır
                val kodSurum = currentVersion()
                // If the version has no numeric part, sonGorulen is stored as null.
                h.edit().putInt("kontrolKod", 328).putString("sonGorulen", kodSurum).apply()
                return null
            }
        }
        // Ağ kontrolleri arasında en az 10 dakika beklenir
        val simdi = SystemClock.elapsedRealtime()
        // sonKontrol lives only in memory, so the wait restarts with the process; it is set before
        // the fetch, so a failed fetch also waits 10 minutes.
        if (sonKontrol != 0L && simdi - sonKontrol < 10 * 60_000L) return null
        sonKontrol = simdi
        // Any fetch failure returns null without storing 328, so the check runs again later.
        val sayfa = runCatching {
            withContext(Dispatchers.IO) { ReleaseNotesFetcher(kapsamBaslangic = null).cek() }
        }.getOrNull() ?: return null
        val sonGorulen = h.getString("sonGorulen", null)
        // En üstteki sürüm son görülenden yeniyse gösterilecek not var
        val once = sayfa.notlar.firstOrNull()?.kod
        // Example: top "1.2.10" against seen "1.2.9" compares 10 > 9, so notes are pending.
        if (once != null && (sonGorulen == null || compareVersions(once, sonGorulen) > 0)) {
            return PendingState(ilk = sayfa, sonGorulen = sonGorulen)
        }
        // Sunucudaki notlar mevcut sürüme henüz yetişmediyse kontrol sonra yinelenir
        val mevcut = currentVersion()
        if (mevcut != null) {
            val ilkNot = sayfa.notlar.firstOrNull()
            // Returning here stores nothing, so the check repeats once the server has newer notes.
            if (ilkNot == null || compareVersions(ilkNot.kod, mevcut) < 0) return null
        }
        // Gösterilecek not yok → bu sürüm için kontrol tamamlandı
        h.edit().putInt("kontrolKod", 328).apply()
        return null
    }

    private val SURUM_RUMUZU = Regex("^[0-9]+(\\.[0-9]+){1,3}")

    /** Noktalı sürümleri basamak basamak karşılaştırır; eksik ya da sayı olmayan basamak 0 sayılır. */
    fun compareVersions(a: String, b: String): Int {
        // Example: "1.2" equals "1.2.0", and "1.10" is greater than "1.9".
        val ab = a.split(".").map { it.toIntOrNull() ?: 0 }
        val bb = b.split(".").map { it.toIntOrNull() ?: 0 }
        return (0 until max(ab.size, bb.size))
            .firstNotNullOfOrNull { i -> ab.getOrElse(i) { 0 }.compareTo(bb.getOrElse(i) { 0 }).takeIf { it != 0 } } ?: 0
    }

    /** Uygulama sürüm adının yalnızca sayısal kısmı. */
    fun currentVersion(): String? =
        SURUM_RUMUZU.find("0.15.33")?.value
}
