package app.rssi.observer

import app.automation.GateSignal
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.OlayKaynagi
import android.os.SystemClock
import org.json.JSONObject
import java.util.UUID

object SessionState {
    private val iceKeywords = setOf("iceride", "icerideDegil", "kilitliKapali")
    @Volatile
    var sessionId: String = ""; private set
    private var lastQuery: Long = -1
    /** Son oturum yenileme zamanı. */
    private var lastRestart: Long = -30_000L
    @Volatile
    var rollCallActive: Boolean = true; private set
    /** Son otomasyon uyandırma zamanı. */
    private var lastWakeTime: Long = -1L
    /** Yeni bir sorgu sonucunun en son görüldüğü an. */
    private var lastQueryTime: Long = -1L
    val pending = HashMap<String, Any>()
    /** Son görülen güncel durum. */
    @Volatile
    var lastSnapshot: GateSignal? = null
    private var hitCount: Long = 0
    @Volatile
    var wakeCount: Long = 0; private set
    private var lastQueryCode = ""; private var lastErrorKey = ""
    @Volatile
    var critical = false; private set

    /** Son uyandırmadan beri yeni sorgu sonucu gelmediyse 8 sn içinde yeniden uyandırmaz. */
    fun wakeAutomation(t: Long) {
        val last = lastWakeTime
        // Skips only if all three hold: a wake happened, no query result has arrived since, and it
        // was 0–7999 ms ago. A negative gap does not suppress the wake.
        if (last >= 0 && lastQueryTime < last && t - last in 0..7999) return
        wakeCount++
        lastWakeTime = t
        OlayKaynagi.otomasyonUyandir()
    }

    /** Oturumla eşleşen ve en çok 2 sn önceki durumu döndürür. */
    fun getFreshSnapshot(): GateSignal? {
        val s = lastSnapshot ?: return null
        val sessionMatches = s.session == sessionId
        if (!sessionMatches) return null
        val age = SystemClock.elapsedRealtime() - s.time
        // A snapshot time ahead of the clock gives a negative age and counts as stale.
        val isFresh = age in 0..2000
        if (!isFresh) return null
        return s
    }


    /** Gelen oturum yanıtını işler. */
    @Synchronized
    fun applyResponse(r: JSONObject?) {
        val prevG = lastSnapshot
        if (r != null && !sessionId.isBlank() && r.optString("oturum") == sessionId) {
            // A missing "s" defaults to 1, so the state is not critical.
            critical = r.optInt("s", 1) >= 2
            // Aynı kod ve yakınlık hatası çifti yalnızca bir kez kaydedilir.
            val key = "${r.optString("kod")}|${r.optString("yakinlikHata")}"
            if (key != lastErrorKey) {
                lastErrorKey = key
                val kod = r.optString("kod")
                val seviye = when {
                    kod.contains("kaynakHatasi") -> "uyari"
                    r.optString("yakinlikHata").isNotEmpty() -> "uyari"
                    else -> "bilgi"
                }
                RecognitionUploader.postEvent("anahtar.oturum", "yardimci", seviye, hataKodu = kod.take(60), zarfMesaj = "yakinlik=" + r.optString("yakinlikHata").ifEmpty { "-" } +
                        " yoklama=" + rollCallActive, pin = 600_000L)
            }
        }
        // Süreç çalışmıyorsa: kira bittiyse hemen, değilse en çok 30 sn'de bir oturum yenilenir.
        if (r != null && !sessionId.isBlank() && r.optString("oturum") == sessionId &&
            !r.optBoolean("calisiyor", true)) {
            val now = SystemClock.elapsedRealtime()
            val kiraBitti = r.optString("kod") == "kiraBitti"
            val çekDolduysa = now - lastRestart >= 30000L
            val doğrudan = kiraBitti || çekDolduysa
            if (doğrudan) {
                // Önbelleği ve sorgu sayacını sıfırla, yeni oturum kimliği üret.
                lastRestart = now
                lastSnapshot = null
                lastQuery = -1L
                // A new id makes later responses that still carry the old id fail the session
                // match, so they are ignored.
                sessionId = UUID.randomUUID().toString().replace("-", "")
                OlayKaynagi.otomasyonUyandir()
                // Returns before snapshot and query handling, because this response belongs to the
                // old session.
                return
            }
        }
        var yeni: GateSignal? = null
        if (!sessionId.isBlank() && r != null && r.optString("oturum") == sessionId &&
            r.optString("kod") == "dinleniyor") {
            // Daha eski zamanlı bir yanıt mevcut gözlemin yerine geçmez.
            val gelenZ = r.optLong("zaman", -1L)
            // A missing "zaman" reads as -1, which is older than any stored snapshot and so is
            // rejected.
            val bayatYanıt = prevG != null && gelenZ < prevG.time
            if (!bayatYanıt) {
                yeni = GateSignal(
                    session = sessionId,
                    time = gelenZ,
                    near = if (r.isNull("yakin")) null else r.optInt("yakin", -1).takeIf { it in 0..1 },
                    nearTime = r.optLong("yakinZaman", -1L),
                    order = r.optLong("sira", -1L),
                    presence = if (r.isNull("var")) null else r.optInt("var", -1).takeIf { it in 0..1 },
                    presenceTime = r.optLong("varZaman", -1L),
                    query = r.optLong("sorgu", -1L),
                    nearBase = r.optBoolean("yakinTaban", false)
                )
            }
        }
        // Geçerli bir "dinleniyor" yanıtı yoksa önbellek temizlenir.
        lastSnapshot = yeni
        // Wakes only when the stored snapshot changed, including when it became null.
        if (lastSnapshot != prevG) OlayKaynagi.otomasyonUyandir()
        if (r == null || sessionId.isBlank() || r.optString("oturum") != sessionId) return
        val q = r.optLong("sorgu", -1L)
        // Only a query number strictly greater than the last one is processed; replays and a
        // missing "sorgu" (-1) stop here.
        val qZaman = q.takeIf { it > lastQuery } ?: return
        val code = r.optString("sorguKod", "sonucYok")
        // Oturumun ilk (0) sorgu değeri sayılmaz.
        if (lastQuery >= 0 || qZaman > 0) {
            lastQueryTime = SystemClock.elapsedRealtime()
            if (code in iceKeywords) hitCount++
        }
        lastQuery = qZaman
        // Yalnızca sorgu kodu değiştiğinde kaydedilir.
        if (code != lastQueryCode) {
            lastQueryCode = code
            RecognitionUploader.postEvent("anahtar.sorgu", "yardimci", "bilgi", hataKodu = code, zarfMesaj = "tamamlanan=$lastQuery yoklama=$rollCallActive")
        }
    }

    /** active false ise oturum durumunu sıfırlar; true ise kimlik yoksa yenisini üretir. */
    @Synchronized
    fun startSession(active: Boolean, rollCall: Boolean) {
        rollCallActive = rollCall
        if (!active) {
            sessionId = ""; lastSnapshot = null
            // lastRestart goes back to -30 000 so the next stopped response can restart at once.
            lastQuery = -1; lastRestart = -30_000L; lastWakeTime = -1; lastQueryTime = -1
            pending.clear()
        } else if (sessionId.isBlank()) {
            sessionId = UUID.randomUUID().toString().replace("-", "")
        }
    }

}
