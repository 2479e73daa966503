/*
 * Reads metrics from a lazily created event source and caches each reading until a per-field
 * interval runs out. oku opens the source on demand and registers event and connection callbacks
 * bound to a generation number. It serves a cached result unless a newer group event shortens the
 * interval or a disconnect is pending. The callbacks touch only the atomics and the concurrent
 * event map; all other state changes happen under the instance lock. A mismatch between kopma and
 * gorulenKopma makes the next locked call run temizle, which drops the source and both caches,
 * while kapat ends the session for good.
 */
package app.torvetro.arac.byd

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal class Dilink5TelemetriYolu(
    private val kaynakOlustur: () -> Dilink5OlayKaynagi,
    private val saat: () -> Long,
    private val uyandir: () -> Unit = {},
    private val sinyalHizli: () -> Boolean = { false },
) {

    // sira is the group's event count when the value was read; hata is true for any result that is
    // not HAM and selects the retry interval.
    internal data class Okuma(
        val sonuc: OlcumSonucu,
        val zaman: Long,
        val sira: Long,
        val hata: Boolean,
    )

    // sira counts events of one group, zaman is the time of the latest one, and nesil is the
    // generation that produced it.
    internal data class Olay(
        val sira: Long,
        val zaman: Long,
        val nesil: Long,
    )

    private var kaynak: Dilink5OlayKaynagi? = null
    // Raised for every new source and every cleanup, and callbacks compare it with the value they
    // were created under.
    private val nesil = AtomicLong()
    // kopma is raised by the disconnect callback, and gorulenKopma is its value at the last
    // cleanup, so a difference means an unhandled disconnect.
    private val kopma = AtomicLong()
    private var gorulenKopma = 0L
    private var sonDeneme: Long? = null
    private var kapali: Boolean = false
    // Long.MIN_VALUE marks that no wake-up has happened yet.
    private val sonUyandirma = AtomicLong(Long.MIN_VALUE)
    private val olaylar = ConcurrentHashMap<String, Olay>()
    private val okumalar = HashMap<String, Okuma>()

    // An error always waits YENIDEN_DENEME_MS; for example, a signal field with aralikMs 1000
    // while sinyalHizli() is true drops to 250.
    private fun aralik(t: Dilink5Sozlesme.Alan, hata: Boolean, olayVar: Boolean): Long =
        if (hata) YENIDEN_DENEME_MS
        else (if (olayVar) t.olayAraligiMs else t.aralikMs)
            .let { r -> if (t.sinyal && sinyalHizli()) minOf(r, 250L) else r }

    // Event bursts wake the reader at most once per EN_SIK_OKUMA_MS.
    private fun olaylaUyandir() {
        val zaman = saat()
        while (true) {
            val son = sonUyandirma.get()
            // If the clock moved backwards, the difference is negative, falls outside the range
            // and causes a wake-up. A failed compareAndSet retries the loop.
            if (son != Long.MIN_VALUE && zaman - son in 0..99L) break
            if (sonUyandirma.compareAndSet(son, zaman)) {
                uyandir()
                return
            }
        }
    }

    // Events recorded under an earlier generation count as absent.
    private fun sonOlay(grup: String): Olay? =
        olaylar[grup]?.takeIf { it.nesil == nesil.get() }

    // A new generation makes callbacks of the dropped source ineffective.
    private fun temizle() {
        nesil.incrementAndGet()
        // Clears the field before closing, and errors from kapat are discarded.
        kaynak.also { kaynak = null }?.let { runCatching { it.kapat() } }
        olaylar.clear()
        okumalar.clear()
        // Marks all disconnects so far as handled.
        gorulenKopma = kopma.get()
    }

    @Synchronized
    fun kapat() {
        kapali = true
        temizle()
    }

    @Synchronized
    fun kopukSonuclar(): Map<String, OlcumSonucu> {
        // Every described metric gets a YOK result unless a source exists, no disconnect is
        // pending and the session is open.
        if (kaynak != null && kopma.get() == gorulenKopma && !kapali) return emptyMap()
        return TARIFLER.values.mapNotNull { it.metrik() }
            .associate { it.kimlik to yok(it, "dilink5BaglantiYok") }
    }

    @Synchronized
    fun oku(m: Metrik): OlcumSonucu {
        val t = tarif(m) ?: return yok(m, "dilink5SozlesmeYok")
        if (kapali) return yok(m, "dilink5OturumKapali")
        val zaman = saat()
        if (kopma.get() != gorulenKopma) temizle()
        var k = kaynak
        if (k == null) {
            // With a last attempt at 10000, a call at 14999 waits, and one at 15000 tries again.
            sonDeneme?.let { if (zaman - it in 0L until YENIDEN_DENEME_MS) return yok(m, "dilink5BaglantiBekleniyor") }
            sonDeneme = zaman
            // The generation is raised before the callbacks are registered, so they are bound to
            // this source only.
            val yeniNesil = nesil.incrementAndGet()
            try {
                k = kaynakOlustur().also { kaynak = it }
                k.baslat(
                    olay = { grup -> if (nesil.get() == yeniNesil && grup in GRUPLAR) {
                        // The generation is checked again inside compute, so a cleanup that raced
                        // the callback leaves the map entry unchanged.
                        olaylar.compute(grup) { _, e -> if (nesil.get() == yeniNesil) Olay((e?.sira ?: 0L) + 1, saat(), yeniNesil) else e }
                        olaylaUyandir()
                    } },
                    baglanti = { bagliMi -> if (!bagliMi && nesil.get() == yeniNesil) { kopma.incrementAndGet(); uyandir() } },
                )
            } catch (e: Throwable) { temizle(); return yok(m, "dilink5CarAdapterYok") }
        }
        val c = k ?: return yok(m, "dilink5BaglantiBekleniyor")
        val beklenenKopma = kopma.get()
        // An exception from bagliMi counts as not connected.
        if (beklenenKopma != gorulenKopma || runCatching { c.bagliMi() }.getOrDefault(false) != true) {
            temizle(); return yok(m, "dilink5BaglantiYok")
        }
        val olay = sonOlay(t.grup)
        okumalar[m.kimlik]?.let {
            // An event since the cached read switches to olayAraligiMs.
            val olayVar = (olay?.sira ?: 0L) != it.sira
            // The cached value is reused only if its age is in [0, interval). Its metric is
            // rebuilt with the contract fields.
            if (zaman - it.zaman in 0 until aralik(t, it.hata, olayVar) && kopma.get() == beklenenKopma) {
                return it.sonuc.copy(metrik = d5Metrik(m, t))
            }
        }
        return runCatching {
            // The getter is called only when the charger state is 1 or 2; otherwise null yields
            // OKUNAMADI in degerlendir.
            val sarj = if (t.sarjGucu) c.oku("charging", "getChargerState") as? Number else null
            val calisir = if (t.sarjGucu) sarj?.toDouble() in setOf(1.0, 2.0) else true
            degerlendir(m, t, if (calisir) c.oku(t.grup, t.getter) else null)
                .copy(kaynak = "dilink5.caradapter.${t.grup}", okumaZamaniMs = saat(), olayZamaniMs = sonOlay(t.grup)?.zaman)
        }
            .getOrElse { OlcumSonucu(d5Metrik(m, t), ham = null, deger = null, durum = OlcumDurumu.OKUNAMADI, hata = "dilink5GetterHatasi", kaynak = "dilink5.caradapter.${t.grup}") }
            .also { sonuc ->
                if (kopma.get() != beklenenKopma) {
                    // A disconnect that arrived during the read discards the result instead of
                    // caching it.
                    temizle()
                    return yok(m, "dilink5BaglantiYok")
                }
                // The event count taken before the read is stored, so an event that arrives during
                // the read shortens the next interval.
                okumalar[m.kimlik] = Okuma(sonuc, saat(), olay?.sira ?: 0L, sonuc.durum != OlcumDurumu.HAM)
            }
    }

    @Synchronized
    fun zamaniGelenler(sinir: Int = Int.MAX_VALUE): List<Metrik> {
        if (kapali) return emptyList()
        val zaman = saat()
        // A metric is due if unread, if a disconnect is pending, or if its age is outside [0,
        // interval). Due metrics are sorted with unread first and then oldest, and a negative
        // sinir gives none.
        return TARIFLER.filterTo(linkedMapOf()) { (kimlik, t) ->
            val okuma = okumalar[kimlik]
            okuma == null || kopma.get() != gorulenKopma ||
                zaman - okuma.zaman !in 0 until aralik(t, okuma.hata, (sonOlay(t.grup)?.sira ?: 0L) != okuma.sira)
        }.values
            .sortedBy { okumalar[it.kimlik]?.zaman ?: Long.MIN_VALUE }
            .take(sinir.coerceAtLeast(0))
            .mapNotNull { it.metrik() }
    }

    companion object {
        /** The default wake-up step ([uyandir] = {}), for the Java lambda: does nothing and gives Unit. */
        @JvmStatic
        fun unit(): Any = Unit

        /** The default fast-signal test ([sinyalHizli] = { false }), for the Java lambda. */
        @JvmStatic
        fun defaultFalse(): Boolean = false

        fun olcumZamanlari(sonuclar: Map<String, OlcumSonucu>, duvarMs: Long, monotonMs: Long): Map<String, Long> =
            sonuclar.mapValues { (_, sonuc) ->
                val okuma = sonuc.okumaZamaniMs
                // Turns a monotonic read time into wall time: duvarMs 1000000, monotonMs 50000 and
                // okuma 48000 give 998000. A read time later than monotonMs gives duvarMs.
                if (okuma != null && sonuc.kaynak?.startsWith("dilink5.caradapter.") == true) duvarMs - (monotonMs - okuma).coerceAtLeast(0)
                else duvarMs
            }
        const val EN_SIK_OKUMA_MS = 100L
        const val YENIDEN_DENEME_MS = 5_000L
        private val GRUPLAR = Dilink5Sozlesme.GRUPLAR
        private val TARIFLER = Dilink5Sozlesme.KIMLIKLE
        private fun d5Metrik(m: Metrik, t: Dilink5Sozlesme.Alan): Metrik = m.copy(
            birim = t.birim ?: m.birim, min = t.min, max = t.max,
            dogrulanmisMi = false, donusum = null, doygunlukDenetimi = false, yokKodlari = setOf(65535L, 1048575L),
        )
        private fun degerlendir(m: Metrik, t: Dilink5Sozlesme.Alan, ham: Any?): OlcumSonucu {
            val metrik = d5Metrik(m, t)
            val yanit = ham as? Number ?: return OlcumSonucu(metrik, ham = null, deger = null, durum = OlcumDurumu.OKUNAMADI, hata = "dilink5SayisalYanitYok")
            // -10 is always rejected. When kodlar is set, the value must be one of them.
            if (yanit.toDouble() == -10.0 || t.kodlar?.map { it.toDouble() }?.contains(yanit.toDouble()) == false) {
                return OlcumSonucu(metrik, ham = ham, deger = null, durum = OlcumDurumu.OKUNAMADI, hata = "dilink5KodBilinmiyor")
            }
            if (m.kimlik == "ota.getLFDoorLockState") {
                // A code without a mapping is returned as HAM with no value.
                val haritalanmis = Dilink5KilitKodu.d3Kodu(yanit.toInt())
                    ?: return OlcumSonucu(metrik, ham = yanit, deger = null, durum = OlcumDurumu.HAM, hata = "dilink5KilitOgreniliyor")
                return AracOkuyucu.degerlendir(metrik, haritalanmis).let {
                    it.copy(ham = ham, deger = if (it.durum == OlcumDurumu.HAM) it.deger else null)
                }
            }
            val deger = when {
                m.kimlik.startsWith("tyre.getTyrePressureValue") ->
                    Dilink5Sozlesme.lastikKpa(yanit.toDouble(), Dilink5Bydauto.lastikBirimi) ?: yanit
                t.esle != null -> t.esle[yanit.toInt()] ?: yanit
                else -> yanit
            }
            // The value is kept only for HAM results, and door-code fields keep the original raw
            // response.
            return AracOkuyucu.degerlendir(metrik, deger).let {
                it.copy(
                    ham = if (t.esle === Dilink5Sozlesme.KAPI_KODLARI) ham else it.ham,
                    deger = if (it.durum == OlcumDurumu.HAM) it.deger else null,
                )
            }
        }
        /**
         * Null when the id is unknown or eslesir rejects the metric.
         */
        private fun tarif(m: Metrik) = TARIFLER[m.kimlik]?.takeIf { it.eslesir(m) }
        private fun yok(m: Metrik, neden: String) =
            OlcumSonucu(m.copy(dogrulanmisMi = false), ham = null, deger = null, durum = OlcumDurumu.YOK, hata = neden, kaynak = TARIFLER[m.kimlik]?.grup?.let { "dilink5.caradapter.$it" })
    }
}
