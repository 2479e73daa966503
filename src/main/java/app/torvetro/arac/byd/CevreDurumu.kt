/*
 * Holds one snapshot of the surrounding-road data (targets, lane lines, lane status, ACC, speed
 * limit, sign, ADAS gate) built from CevreCozucu parts. Birlestirici receives parts through ekle
 * with their arrival time and, in anlik, builds a snapshot from only the parts still within the
 * Tazelik age limits. It also keeps the last shown limit and copies it into every snapshot. All
 * three methods are synchronized, and surum increases on each ekle and sifirla, so callers can
 * detect a change without taking the lock.
 */
package app.torvetro.arac.byd

data class CevreDurumu(
    val hedefler: List<CevreCozucu.Hedef> = emptyList(),
    val solCizgi: CevreCozucu.Parca.Cizgi? = null,
    val sagCizgi: CevreCozucu.Parca.Cizgi? = null,
    val cizgiDurumu: CevreCozucu.Parca.CizgiDurumu? = null,
    val acc: CevreCozucu.Parca.Acc? = null,
    val hizSiniri: Int? = null,
    val levha: CevreCozucu.Parca.Levha? = null,
    val adasKapisi: Boolean? = null,
    // Her yerdeki hedefin alındığı zaman (ms).
    val hedefMs: Map<CevreCozucu.Yer, Long> = emptyMap(),
    // Son geçerli gösterilen sınır; güncel değer yokken de gösterilebilsin diye.
    val sonSinir: Int? = null
) {
    /**
     * Among targets marked ana and not at a rear position, picks the one with the smallest y; null
     * when none qualify.
     */
    val anaHedef get() = hedefler.filter { it.ana && !it.yer.arka }.minByOrNull { it.y }
    /**
     * Compares against the default with sonSinir cleared, so a snapshot holding only a remembered
     * limit still counts as empty.
     */
    val bos get() = copy(sonSinir = null) == CevreDurumu()

    // Sol çizginin eğriliği.
    val egrilik: Float? get() = solCizgi?.egrilik

    // Şeritler arası genişlik (metre): sol.uzaklık - sağ.uzaklık. Yalnız makul
    // bir şerit değerinde (2-6 m) verilir.
    val seritGenisligi: Float? get() {
        val sol = solCizgi ?: return null
        val sag = sagCizgi ?: return null
        // Example: sol 1.8 and sag -1.7 give 3.5, which is kept; sol 1.8 and sag 2.0 give -0.2,
        // which yields null.
        return (sol.uzaklik - sag.uzaklik).takeIf { it in 2f..6f }
    }

    // Levha durumu 1..3 ise levhanın değeri, değilse ADAS hız sınırı;
    // yalnız pozitif değerler geçerlidir.
    val gosterilenSinir: Int? get() {
        val lv = levha
        // With sign state 1..3 the sign decides alone; a null or non-positive sign value returns
        // null and does not fall back to hizSiniri.
        if (lv != null && lv.durum in 1..3) {
            return lv.kmh?.takeIf { it > 0 }
        }
        return hizSiniri?.takeIf { it > 0 }
    }

    /**
     * With sonuTut true, returns the remembered sonSinir only when no current limit exists.
     */
    fun sinir(sonuTut: Boolean): Int? = gosterilenSinir ?: if (sonuTut) sonSinir else null

    // Parçaların geçerli sayıldığı en uzun yaş (ms).
    data class Tazelik(
        val hedefMs: Long = 1_000,
        val seritMs: Long = 1_500,
        val durumMs: Long = 3_000
    )

    // Her parça kendi yer/çeşidinde, alındığı zamanla tutulur; anlik() taze
    // olanlardan bir CevreDurumu kurar.
    class Birlestirici(private val tazelik: Tazelik = Tazelik()) {
        /**
         * The pair may hold a null target, which records when that position was reported empty.
         */
        private val hedef = HashMap<CevreCozucu.Yer, Pair<CevreCozucu.Hedef?, Long>>()
        private var sol: Pair<CevreCozucu.Parca.Cizgi, Long>? = null
        private var sag: Pair<CevreCozucu.Parca.Cizgi, Long>? = null
        private var cizgi: Pair<CevreCozucu.Parca.CizgiDurumu, Long>? = null
        private var acc: Pair<CevreCozucu.Parca.Acc, Long>? = null
        private var hiz: Pair<Int?, Long>? = null
        private var kapi: Pair<Boolean?, Long>? = null
        private var levha: Pair<CevreCozucu.Parca.Levha, Long>? = null
        private var sonSinir: Int? = null
        @Volatile
        var surum = 0L
            private set

        @Synchronized
        fun ekle(p: CevreCozucu.Parca, ms: Long) {
            // The counter also increases when an old target is rejected below.
            surum++
            when (p) {
                is CevreCozucu.Parca.HedefParca -> {
                    // Eski işaretli bir hedef, tazelik süresi içindeki taze
                    // bir hedefin yerini almaz.
                    val mevcut = hedef[p.yer]
                    if (p.hedef?.eski == true && mevcut != null) {
                        val oncekiHedef = mevcut.first
                        // Example: with hedefMs 1000, after a fresh target at 1000 an old one at
                        // 1500 is ignored (age 500), but one at 2100 replaces it.
                        if (oncekiHedef != null && !oncekiHedef.eski && ms - mevcut.second < tazelik.hedefMs) {
                            return
                        }
                    }
                    hedef[p.yer] = p.hedef to ms
                }
                is CevreCozucu.Parca.Cizgi -> if (p.sag) sag = p to ms else sol = p to ms
                is CevreCozucu.Parca.CizgiDurumu -> cizgi = p to ms
                is CevreCozucu.Parca.Acc -> acc = p to ms
                is CevreCozucu.Parca.HizSiniri -> hiz = p.kmh to ms
                is CevreCozucu.Parca.AdasKapisi -> kapi = p.acik to ms
                is CevreCozucu.Parca.Levha -> levha = p to ms
            }
        }

        @Synchronized
        fun anlik(simdi: Long): CevreDurumu {
            // Taze hedefler yer sırasına göre dizilir.
            val taze = hedef.values
                .filter { (h, ts) -> h != null && simdi - ts in 0..tazelik.hedefMs }
                .sortedBy { it.first!!.yer.ordinal }
            val hedefler = taze.map { it.first!! }
            fun <T> Pair<T, Long>?.tazeDeger(yasMs: Long): T? =
                this?.takeIf { simdi - it.second in 0..yasMs }?.first
            val anlik = CevreDurumu(
                hedefler = hedefler,
                hedefMs = taze.associate { it.first!!.yer to it.second },
                solCizgi = sol.tazeDeger(tazelik.seritMs),
                sagCizgi = sag.tazeDeger(tazelik.seritMs),
                cizgiDurumu = cizgi.tazeDeger(tazelik.durumMs),
                acc = acc.tazeDeger(tazelik.durumMs),
                hizSiniri = hiz.tazeDeger(tazelik.durumMs),
                adasKapisi = kapi.tazeDeger(tazelik.durumMs),
                levha = levha.tazeDeger(tazelik.durumMs)
            )
            // sonSinir changes only when a limit is present now, so it carries across snapshots
            // until sifirla.
            anlik.gosterilenSinir?.let { sonSinir = it }
            return anlik.copy(sonSinir = sonSinir)
        }

        @Synchronized
        fun sifirla() {
            // Resetting also increases the counter, so readers see that the data changed.
            surum++
            hedef.clear()
            sol = null; sag = null; cizgi = null; acc = null; hiz = null; kapi = null
            levha = null
            sonSinir = null
        }
    }
}
