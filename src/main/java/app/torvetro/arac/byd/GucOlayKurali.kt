package app.torvetro.arac.byd

import kotlin.math.abs

/**
 * Güç olaylarını yoklanan güçle karşılaştırıp olay akışının güvenilir olup
 * olmadığına karar veren saf kural.
 */
class GucOlayKurali {

    companion object {
        /** Kabul edilen olay değeri aralığı (kW); dışındaki değerler atılır. */
        const val EN_AZ_KW = -100
        const val EN_COK_KW = 300

        /** Tutulan eşleşme sonucu sayısı ve güven için gereken en az eşleşme. */
        const val PENCERE = 20
        /**
         * Example at the full window: 17 matches and 3 mismatches passes (15 ≤ 17). 16 and 4 fails
         * (20 > 16).
         */
        const val EN_AZ_ESLESME = 5

        /** Bir yoklamanın son olayla eşleştirilebileceği en büyük yaş. */
        const val ESLESME_MS = 1500L

        /** Eşleşme toleransı: en az 3 kW ya da değerin %15'i. */
        fun tolerans(kw: Float) = maxOf(3f, abs(kw) * 0.15f)

        /** Birbirine yakın değerler için en kısa yayın aralığı. */
        const val YAYIN_ARASI_MS = 50L

        /** Yayınlanan değerin taze sayıldığı en büyük yaş. */
        const val TAZELIK_MS = 1000L
    }

    private var sonOlay: Float? = null
    // Başlangıçta hiçbir pencereye düşmeyecek kadar eski bir zaman.
    private var sonOlayMs = Long.MIN_VALUE / 2
    private var sonYayin: Float? = null
    /**
     * With MIN_VALUE/2, ms - sonYayinMs cannot overflow and comes out far above YAYIN_ARASI_MS, so
     * the first value is never throttled.
     */
    private var sonYayinMs = Long.MIN_VALUE / 2
    private val sonuclar = ArrayDeque<Boolean>()

    var olaySayisi: Long = 0
        private set
    var atilan: Long = 0
        private set

    val guvenilir: Boolean
        @Synchronized get() {
            val esleme = sonuclar.count { it }
            // En az EN_AZ_ESLESME eşleşme; uyuşmazlıklar eşleşmelerin beşte birini aşmamalı.
            return esleme >= EN_AZ_ESLESME &&
                (sonuclar.size - esleme) * 5 <= esleme
        }

    /**
     * Ham olayı besler; yayınlanacak güç varsa onu döndürür.
     */
    @Synchronized
    fun olay(deger: Int, ms: Long): Float? {
        olaySayisi++
        if (deger !in EN_AZ_KW..EN_COK_KW) {
            // Out-of-range values are only counted. They leave sonOlay untouched, so polls cannot
            // be matched against them.
            atilan++
            return null
        }
        val degerKw = deger.toFloat()
        // sonOlay is recorded before the trust check so that polls can build up matches while the
        // rule is still untrusted. Otherwise trust could never be reached.
        sonOlay = degerKw
        sonOlayMs = ms
        if (!guvenilir) return null
        // Son yayına 5 kW'tan yakın değerler YAYIN_ARASI_MS dolmadan yayınlanmaz.
        val degisim = sonYayin?.let { abs(it - degerKw) } ?: Float.MAX_VALUE
        if (ms - sonYayinMs < YAYIN_ARASI_MS && degisim < 5f) return null
        sonYayinMs = ms
        sonYayin = degerKw
        return degerKw
    }

    /** Günlük için tek satırlık özet. */
    @Synchronized
    fun ozet(): String {
        val esleme = sonuclar.count { it }
        return "n=$olaySayisi atilan=$atilan esles=$esleme/${sonuclar.size} " +
            "son=${sonOlay?.let { Math.round(it) } ?: "-"}"
    }

    /** Son olay yeterince tazeyse yoklanan güçle eşleşip eşleşmediğini kaydeder. */
    @Synchronized
    fun yoklama(kw: Float, ms: Long) {
        val gorulen = sonOlay ?: return
        val yas = ms - sonOlayMs
        // A negative age (poll timestamp before the event) or an age over ESLESME_MS records
        // nothing.
        if (yas !in 0..ESLESME_MS) return
        sonuclar.addLast(abs(gorulen - kw) <= tolerans(kw))
        // Only the latest PENCERE results are kept, so old mismatches age out.
        while (sonuclar.size > PENCERE) sonuclar.removeFirst()
    }
}
