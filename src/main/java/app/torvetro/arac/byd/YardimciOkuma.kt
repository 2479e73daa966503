package app.torvetro.arac.byd

import android.os.SystemClock
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Dilink 5'teki yardımcıdan metrik okuma: istenen metrikleri toplar, gelen
 * yanıtları zaman damgasıyla saklar.
 */
internal object YardimciOkuma {

    /** Yardımcıdan gelen sonuçların kaynak etiketi. */
    const val KAYNAK = "dilink5.yardimci"

    /** Yanıt bu süreden eskiyse değer bayat sayılır. */
    private const val TAZELIK_MS = 10_000L

    /** Bu süre içinde yeniden istenmeyen metrik yardımcıya gönderilmez. */
    private const val ISTEK_OMRU_MS = 15_000L

    /**
     * sonYanitMs stays 0 until the first answer, so a metric that has never been answered sorts
     * ahead of all others.
     */
    class Istek(val metrik: Metrik, @Volatile var sonIstekMs: Long, @Volatile var sonYanitMs: Long = 0L)

    private val istenen = ConcurrentHashMap<String, Istek>()
    /**
     * This maps metric id to (raw value, receive time). A String value is error text and never
     * counts as fresh data.
     */
    private val degerler = ConcurrentHashMap<String, Pair<Any?, Long>>()
    @Volatile var sonYanitMs: Long = 0L
        private set

    /** Alınan yanıt sayısı. */
    @Volatile var yanitSayisi: Long = 0L
        private set

    fun ozet(zaman: Long = simdi()): String {
        // A negative age, meaning a stamp later than zaman, counts as not fresh.
        val taze = degerler.values.count { zaman - it.second in 0..TAZELIK_MS && it.first !is String }
        return "istenen=${istenen.size} taze=$taze yanit=$yanitSayisi"
    }

    private fun simdi(): Long = SystemClock.elapsedRealtime()

    /** Dilink 5'in kendi metrikleri yardımcıdan istenmez. */
    fun iste(m: Metrik, zaman: Long = simdi()) {
        if (m.cihaz == "dl5") return
        // getOrPut keeps the existing Istek and its answer time and only moves the request time
        // forward.
        istenen.getOrPut(m.kimlik) { Istek(m, zaman) }.sonIstekMs = zaman
    }

    /** Her istekte yardımcıdan sorulan sabit metrikler. */
    private val KALICI: List<String> = listOf(
        "speed.getCurrentSpeed", "gearbox.getGearboxAutoModeType", "bodywork.getPowerLevel",
        "ota.getLFDoorLockState",
    ) + (1..4).map { "bodywork.getWindowOpenPercent($it)" } +
        (1..6).map { "bodywork.getDoorState($it)" }

    /** Yardımcıya gönderilecek istek listesi; istenecek metrik yoksa null. */
    fun istek(zaman: Long = simdi()): JSONArray? {
        // The fixed metrics are requested again on every call, so they never expire. Ids unknown
        // to Metrikler are skipped.
        for (kimlik in KALICI) Metrikler.bul(kimlik)?.let { iste(it, zaman) }
        // Bir dakikadır istenmeyen metrikler listeden çıkarılır.
        istenen.values.removeIf { zaman - it.sonIstekMs > 60_000L }
        // Entries from 15 to 60 seconds old stay in the map without being sent. At most 64 go out
        // per request, oldest answer first.
        val bekleyen = istenen.values
            .filter { zaman - it.sonIstekMs <= ISTEK_OMRU_MS }
            // En uzun süredir yanıt almayan önce gönderilir.
            .sortedBy { it.sonYanitMs }.take(64)
        if (bekleyen.isEmpty()) return null
        val is_ = JSONArray()
        for (istek in bekleyen) {
            val m = istek.metrik
            // The "o" key holds the property and "m" holds the method. The argument is sent as an
            // Int only when present.
            val o = JSONObject().put("k", m.kimlik).put("c", m.cihaz)
                .put(if (m.ozellik != null) "o" else "m", m.ozellik ?: m.metot)
            m.arguman?.let { o.put("a", it.toInt()) }
            is_.put(o)
        }
        return is_
    }

    /** Metriğin taze yanıtı varsa ölçüm sonucunu döndürür. */
    fun sonuc(m: Metrik, zaman: Long = simdi()): OlcumSonucu? {
        val (raw, t) = degerler[m.kimlik] ?: return null
        // A stale value, or one stamped after zaman, gives no result.
        if (zaman - t !in 0..TAZELIK_MS) return null
        // On birinci alan false yapılarak kopyalanır, diğerleri aynen kalır.
        val olcum = m.copy(
            m.component1(), m.component2(), m.component3(), m.component4(), m.component5(),
            m.component6(), m.component7(), m.component8(), m.component9(), m.component10(),
            false,
        )
        if (raw !is String) return AracOkuyucu.degerlendir(olcum, raw).copy(kaynak = KAYNAK)
        // Metin yanıt bir hata bildirir; "yok"/"red" ile başlıyorsa metrik yoktur.
        val durum = if (raw.startsWith("yok") || raw.startsWith("red")) {
            OlcumDurumu.YOK
        } else {
            OlcumDurumu.OKUNAMADI
        }
        // Error text is cut to 40 characters.
        return OlcumSonucu(olcum, null, null, durum, "yardimci:" + raw.take(40), KAYNAK)
    }

    fun yanit(j: JSONObject?, zaman: Long = simdi()) {
        // A null reply is ignored and not counted. An empty object still updates the time and the
        // count.
        j ?: return
        sonYanitMs = zaman
        yanitSayisi++
        for (k in j.keys()) {
            var v: Any? = j.opt(k)
            if (v is JSONArray) {
                val dizi: JSONArray = v
                // optDouble turns any non-numeric element into NaN.
                v = DoubleArray(dizi.length()) { i -> dizi.optDouble(i) }
            }
            // Keys that were never requested are stored too.
            degerler[k] = v to zaman
            istenen[k]?.let { it.sonYanitMs = zaman }
        }
    }
}
