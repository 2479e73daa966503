package app.actions

import android.content.Context
import android.content.pm.PackageManager
import app.telemetry.RecognitionUploader
import kotlin.Pair
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * BYD veri denetimi yardımcısı: com.byd.trafficmonitor paketinin durumunu denetler,
 * tercihe göre paketi kaldırır ya da geri kurar ve kaldırma önerisini yönetir.
 */
object TrafficMonitorCheck {
    /** Son denetimde uygulanan hedef (true = kaldır, false = geri kur) ve zamanı;
     *  hedefe ulaşıldıysa null. */
    @Volatile internal var lastCheck: Pair<Boolean, Long>? = null

    @Volatile var appContext: Context? = null
    var sharedState: kotlinx.coroutines.Job? = null

    private val statusFlow = MutableStateFlow("yok") // "yok" | "kurulu" | "kaldirildi"
    val statusState: StateFlow<String> = statusFlow.asStateFlow()
    internal val restorePending = MutableStateFlow(false)
    val restorePendingState: StateFlow<Boolean> = restorePending.asStateFlow()
    private val suggestionPending = MutableStateFlow(false)
    /** Kaldırma önerisinin gösterilmesi bekleniyor mu. */
    val suggestionPendingState: StateFlow<Boolean> = suggestionPending.asStateFlow()

    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Denetimlerin aynı anda koşmasını engeller. */
    private val mutex = Mutex()

    /** Tercihe göre paketi kaldırır veya geri kurar ve sonucu telemetriye bildirir. */
    suspend fun runCheck() {
        // withLock is inline, so each return below leaves runCheck, and the lock is released on
        // those paths too.
        mutex.withLock(null) {
            // Nothing happens until appContext has been assigned.
            val ctx = appContext ?: return
            // DiLink 5'te denetim yapılmaz.
            if (Dilink5Yukleyici.dilink5Mi) return
            val dp = ctx.getSharedPreferences("byd_veri_denetimi", Context.MODE_PRIVATE)
            val wantRemove = dp.getBoolean("kapat", false)
            val wasPending = dp.getBoolean("geriKurBekliyor", false)
            val before = readStatus(ctx)
            // Geri kurma bekleniyor ama paket kaldırılmış durumda değilse bekleme bayrağını indir.
            if (!wantRemove && wasPending && before != "kaldirildi") {
                dp.edit().putBoolean("geriKurBekliyor", false).apply()
            }
            // true = kaldır, false = geri kur, null = müdahale etme.
            val want: Boolean = when {
                // A package that cannot be found is never acted on, whatever the preference says.
                before == "yok" -> null
                wantRemove && before == "kurulu" -> true
                // Restoring needs both the removal preference off and the pending-restore flag
                // set.
                !wantRemove && wasPending && before == "kaldirildi" -> false
                else -> null
            } ?: return
            // If the clock moves back, the difference is negative and falls outside the window, so
            // a retry is allowed. Example: a failure at t blocks the same target at t+120000 but
            // not at t+300000.
            val now = System.currentTimeMillis()
            // Aynı hedef son 5 dakika içinde denendiyse tekrar deneme.
            lastCheck?.let { (dir, at) -> if (dir == want && now - at in 0L until 5 * 60 * 1000L) return }
            val goal = if (want) "kaldir" else "geriKur"
            // This return comes before lastCheck is set, so the next call tries again. The warning
            // is throttled to once per hour (60*60*1000 ms).
            if (!GaugeAssistController.helperStateFlow.value.connected) {
                try {
                    RecognitionUploader.postEvent("yardimci.bydTrafik", "yardimci", "uyari", hash = "yardimciYok", zarfMesaj = "hedef=$goal durum=$before", pin = 60 * 60 * 1000L)
                } catch (_: Throwable) {}
                return
            }
            val result = GaugeAssistController.setBydTrafficRemoved(want)
            // Success is judged by reading the package state again, not by the returned result.
            val after = readStatus(ctx)
            val success = after == (if (want) "kaldirildi" else "kurulu")
            // A failure blocks the same target for 5 minutes. A success clears this, so any later
            // change runs at once.
            lastCheck = if (success) null else Pair(want, now)
            // This is read before the flag is cleared below, so the first removal is reported as
            // "kaldirildi" and later ones as "korundu".
            val firstRemoval = dp.getBoolean("ilkKaldirmaBekliyor", false)
            if (success) {
                // Only the flag for the target just reached is cleared.
                dp.edit().putBoolean(if (want) "ilkKaldirmaBekliyor" else "geriKurBekliyor", false).apply()
            }
            // Telemetry errors are caught here, so they never reach the caller.
            try {
                val severity = if (success) "bilgi" else "uyari"
                val reason = when {
                    success && want -> if (firstRemoval) "kaldirildi" else "korundu"
                    success -> "geriKuruldu"
                    // A "tamam" result without the expected state is still reported as unverified.
                    result == "tamam" || result == "dogrulanamadi" -> "dogrulanamadi"
                    else -> W3.k_2.s1(result, ':', result)
                }
                RecognitionUploader.postEvent("yardimci.bydTrafik", "yardimci", severity, hash = reason, zarfMesaj = "hedef=$goal sonuc=${W3.k_2.w1(40, result)} once=$before sonra=$after")
            } catch (_: Throwable) {}
        }
    }

    /** Paket bu cihazda bulunuyor mu; DiLink 5'te her zaman false. */
    fun isMonitorPresent(durum: String): Boolean = !Dilink5Yukleyici.dilink5Mi && durum != "yok"

    /** Paketin durumunu okur ve yayınlar: "yok" = paket bulunamadı, "kaldirildi" = FLAG_INSTALLED
     *  bayrağı yok, "kurulu" = paket kurulu. */
    @JvmStatic
    fun readStatus(c: Context): String {
        // Any lookup failure, not only a missing package, gives "yok". MATCH_UNINSTALLED_PACKAGES
        // still finds a package that was removed for the user but kept on the device.
        val flags = runCatching {
            c.packageManager.getApplicationInfo("com.byd.trafficmonitor", PackageManager.MATCH_UNINSTALLED_PACKAGES).flags
        }.getOrNull()
        val durum = when {
            flags == null -> "yok"
            (flags and 0x00800000) == 0 -> "kaldirildi"
            else -> "kurulu"
        }
        // Every read also publishes to statusState.
        statusFlow.value = durum
        return durum
    }

    /** Açıksa ve öneri daha önce gösterilmediyse kaldırma önerisini gösterilecek olarak işaretler. */
    fun maybeShowSuggestion(context: Context, enabled: Boolean) {
        if (!enabled || Dilink5Yukleyici.dilink5Mi) return
        val ctx = context.applicationContext
        val dp = ctx.getSharedPreferences("byd_veri_denetimi", Context.MODE_PRIVATE)
        // Once removal is chosen or the suggestion has been dismissed, it is never offered again.
        if (dp.getBoolean("kapat", false) || dp.getBoolean("oneriGosterildi", false)) return
        dp.putFlag("oneri", true)
        suggestionPending.value = true
    }

    /** Öneriyi kapatır ve bir daha gösterilmeyecek şekilde işaretler. */
    @JvmStatic
    fun dismissSuggestion(c: Context) {
        // The flag set here is the one maybeShowSuggestion checks.
        suggestionPending.value = false
        c.applicationContext.getSharedPreferences("byd_veri_denetimi", Context.MODE_PRIVATE)
            .edit().putBoolean("oneriGosterildi", true).putBoolean("oneri", false).apply()
    }

    /** Tek bir mantıksal tercihi yazar (apply). */
    private fun android.content.SharedPreferences.putFlag(key: String, value: Boolean) =
        edit().putBoolean(key, value).apply()
}
