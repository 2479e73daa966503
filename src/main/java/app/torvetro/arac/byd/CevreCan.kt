package app.torvetro.arac.byd

import android.content.Context
import android.util.Log
import app.torvetro.arac.veri.AracKimligi
import app.trip.ReadingCache
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.telemetry.RecognitionUploader

/**
 * Çevre radar orkestratörü.
 *   · Radar çerçevelerini OTA süper tablosuna abone eder.
 *   · Çerçeveleri çözer ve birleştiricide tutar.
 *   · Sahne veya levha istenirken 2 sn, istenmezken 10 sn aralıkla döner.
 *   · Hedef varken 10 sn'de, yokken 60 sn'de bir çevre özetini yazar.
 *   · 60 sn'de bir kayıt başına çerçeve sayısı döker.
 *
 * Araç kapanınca ya da istek kalmayınca süper tablo aboneliğini bırakır.
 */
object CevreCan {

    private const val ETIKET = "TorvetroCevre"
    // Hedef varken özet sık, yokken seyrek yazılır.
    private const val OZET_MS = 60_000L
    private const val OZET_HEDEFLI_MS = 10_000L
    private const val SAYAC_MS = 60_000L

    /**
     * The subscription and its record set are kept together, so the set can be compared and both
     * released in one call.
     */
    class Kayitli(
        val abonelik: OtaCerceveDagitici.Abonelik,
        val kayitlar: List<AnahtarTablosu.Kayit>,
    )

    /** Çerçevelerden birleştirilmiş en taze çevre durumu. */
    private val birlestirici = CevreDurumu.Birlestirici()

    // Süper tabloya yazılmış abonelik aktif mi — `anlik` yalnız bunu görünce gerçek sonuç döner.
    @Volatile private var abone = false

    // Süper tabloya yazılmış kayıt kümesi; sayaç dökümü bunu kullanır.
    @Volatile private var aktifKayitlar: List<AnahtarTablosu.Kayit>? = null

    // Sahne ve levha istek sayaçları; ikisi de sıfırsa abonelik istenmez.
    val sahneIstekleri = AtomicInteger(0)
    val levhaIstekleri = AtomicInteger(0)

    private val durus = DurusOlcumu()

    // Son yazılan sınır satırı ve zamanı.
    private var sonSinir: String? = null
    /**
     * Starting at 0 means the first label is written at once.
     */
    private var sonSinirMs = 0L

    /**
     * Tek çerçeveyi işler: kayıtlı değilse atlar, çözüp birleştiriciye ekler, tanınmayan
     * hedef türlerini bitmaskeye, çerçeveyi kayıt sayacına yazar.
     */
    internal fun cerceveGeldi(cerceve: AnahtarTablosu.Cerceve, simdiMs: Long) {
        if (!CevreCozucu.KAYITLAR.contains(cerceve.kayit)) return
        val parcalar = CevreCozucu.coz(cerceve)
        for (p in parcalar) {
            birlestirici.ekle(p, simdiMs)
            if (p is CevreCozucu.Parca.HedefParca && p.hedef == null &&
                p.hamTur in 5..15
            ) {
                // Only raw types 5..15 are recorded, so the shift stays inside an Int; for
                // example, type 7 sets bit 128.
                synchronized(this) { bilinmeyenTur = bilinmeyenTur or (1 shl p.hamTur) }
            }
        }
        // The counter is shared with sayacYaz and sifirla, which clear it under the same lock, so
        // no increment lands halfway through a clear.
        synchronized(sayac) { sayac[cerceve.kayit.kimlik] = (sayac[cerceve.kayit.kimlik] ?: 0) + 1 }
    }

    /** Ham çerçeveyi ayırıp işler. */
    internal fun cerceveGeldi(ham: ByteArray, simdiMs: Long) {
        val cerceve = AnahtarTablosu.ayir(ham) ?: return
        cerceveGeldi(cerceve, simdiMs)
    }

    /**
     * Aboneliği istek ve araç durumuna göre kurar, değiştirir ya da kaldırır. İptal edilince
     * abonelik bırakılır ve durum sıfırlanır.
     */
    suspend fun dongu(uygulama: Context) {
        val u = uygulama.applicationContext
        var abonelik: Kayitli? = null
        var sonOzetMs = 0L
        var sayacBasiMs = 0L
        var reddetmeSayisi = 0
        try {
            while (coroutineContext.isActive) {
                val simdi = System.currentTimeMillis()
                val istenen = istenenKayitlar()
                val acik = istenen != null &&
                    YetenekDeposu.guncel.platform == Platform.DILINK3 &&
                    KorNoktaCan.aracAcik(ReadingCache.snapshotView.value, simdi)
                // Sahne ⇄ levha geçişinde abonelik kümesi değişir — eskisini bırak, yeniyi yaz.
                if (acik && abonelik != null && abonelik.kayitlar != istenen) {
                    // The counts are flushed before sifirla because sifirla clears them. `abone`
                    // stays false until the new set is written.
                    kaldir(u, abonelik)
                    abonelik = null
                    sayacYaz(System.currentTimeMillis() - sayacBasiMs)
                    sifirla()
                }
                if (acik && abonelik == null) {
                    // `acik` is only true when `istenen` is non-null, so the `!!` here and on the
                    // success event cannot fail.
                    val kurulan = runCatching { kur(u, istenen!!) }
                        .onFailure { e ->
                            Log.w(ETIKET, "kurulamadi: ${e.javaClass.simpleName}")
                            runCatching { RecognitionUploader.postEvent("cevre.abonelik", "uygulama", "hata", hataKodu = e.javaClass.simpleName, pin = 600_000L) }
                        }.getOrNull()
                    if (kurulan != null) {
                        // `abone` becomes true only after the table write succeeds, and a success
                        // resets the retry backoff.
                        abonelik = kurulan; abone = true; reddetmeSayisi = 0
                        sayacBasiMs = simdi; sonOzetMs = simdi
                        runCatching { RecognitionUploader.postEvent("cevre.abonelik", "uygulama", "bilgi", hash = "kuruldu", zarfMesaj = "kayit=${istenen!!.size}") }
                    } else {
                        // 3 başarısız denemeden sonra 10 dk bekle.
                        reddetmeSayisi++
                        delay(if (reddetmeSayisi >= 3) 600_000L else 60_000L)
                        // This skips the 2 s or 10 s delay at the bottom, because a 1 min or 10
                        // min wait has just been done.
                        continue
                    }
                } else if (!acik && abonelik != null) {
                    kaldir(u, abonelik); abonelik = null
                    // kaldir has already set aktifKayitlar to null, so this dump lists the full
                    // KAYITLAR ids. The summary must be written before sifirla clears the merger
                    // and the mask.
                    ozetYaz("kalkti"); sayacYaz(System.currentTimeMillis() - sayacBasiMs)
                    sifirla()
                }
                val yenifarklar = AracOlculeri.icin(AracKimligi.bilgi.value.modelName)
                // The front reference is refreshed on every pass, even while not subscribed.
                CevreCozucu.onReferansM = yenifarklar.onReferansM
                if (abone) {
                    sinirYaz(simdi)
                    durusYaz(simdi)
                    // Hedef yoksa 60 sn, varsa 10 sn.
                    val ozetAraligi = if (birlestirici.anlik(simdi).hedefler.isEmpty()) OZET_MS else OZET_HEDEFLI_MS
                    if (simdi - sonOzetMs >= ozetAraligi) { ozetYaz("sure"); sonOzetMs = simdi }
                    val gecen = simdi - sayacBasiMs
                    // The elapsed time is passed along with the counts so they can be read as a
                    // rate over a window that is not exactly 60 s.
                    if (gecen >= SAYAC_MS) { sayacYaz(gecen); sayacBasiMs = simdi }
                }
                // İstek varken 2 sn, yokken 10 sn.
                delay(if (istenen != null) 2_000L else 10_000L)
            }
        } finally {
            // Removal errors are swallowed so that the finally block does not replace the
            // cancellation exception, and sifirla always runs.
            abonelik?.let { runCatching { kaldir(u, it) } }
            sifirla()
        }
    }

    // Çözülemeyen hedef türlerinin bitmaskesi (bit = ham tür); özet yazılınca sıfırlanır.
    @Volatile private var bilinmeyenTur = 0

    fun aboneMi(): Boolean = abone

    /** Anlık çevre durumu; abone değilken boş durum döner. */
    fun anlik(simdiMs: Long = System.currentTimeMillis()): CevreDurumu =
        if (abone) birlestirici.anlik(simdiMs) else CevreDurumu()

    /**
     * Sürüm anahtarı: birleştirici sürümüne abonelik açıklığı da (bit 40) eklenir ki
     * "bilgi yok" ↔ "canlı" geçişi de sürümü değiştirsin.
     */
    fun surum(): Long = birlestirici.surum +
        (if (abone) 1L shl 40 else 0L)

    private fun kur(uygulama: Context, kayitlar: List<AnahtarTablosu.Kayit>): Kayitli {
        // The dispatcher subscription is made before the table is written, so frames sent right
        // after the write have a receiver. If the write fails, the subscription is released before
        // the throw.
        val abonelik = OtaCerceveDagitici.abone(
            uygulama, kayitlar.map { it.kimlik }.toSet(),
        ) { c, ms -> cerceveGeldi(c, ms) }
        // 1: tabloya yaz
        val yazildi = tablo(uygulama, 1, kayitlar)
        if (!yazildi) {
            OtaCerceveDagitici.birak(abonelik)
            throw IllegalStateException("tablo yazilamadi")
        }
        // This is set only after a successful write, so the counter dump sees only sets that were
        // written.
        aktifKayitlar = kayitlar
        return Kayitli(abonelik, kayitlar)
    }

    private fun kaldir(uygulama: Context, k: Kayitli) {
        // 2: tablodan sil
        runCatching { tablo(uygulama, 2, k.kayitlar) }
        OtaCerceveDagitici.birak(k.abonelik)
        aktifKayitlar = null
    }

    /** Sahne isteniyorsa tüm kayıtlar, yalnız levha isteniyorsa levha kayıtları, hiçbiri yoksa null. */
    private fun istenenKayitlar(): List<AnahtarTablosu.Kayit>? =
        if (sahneIstekleri.get() > 0) CevreCozucu.KAYITLAR
        else if (levhaIstekleri.get() > 0) CevreCozucu.LEVHA_KAYITLARI
        else null

    // "auto" servisinin setBuffer'ını yansımayla çağırır; 0 dönerse başarılı sayılır.
    private fun tablo(
        uygulama: Context, eylem: Int, kayitlar: List<AnahtarTablosu.Kayit>,
    ): Boolean = runCatching {
        val auto = uygulama.getSystemService("auto") ?: error("auto yok")
        val istek = AnahtarTablosu.istek(eylem, kayitlar)
        // Any exception (missing service or method, or a non-Number result) makes this return
        // false, as does a non-zero result.
        val sonuc = auto.javaClass.getMethod(
            "setBuffer", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteArray::class.java,
        ).invoke(auto, 1048, istek.ozellik, istek.bayt) as Number
        sonuc.toInt() == 0
    }.getOrDefault(false)

    // Kayıt kimliği başına çerçeve sayacı.
    private val sayac = HashMap<Int, Int>()

    /** Kayıt başına çerçeve sayacını döker ve sayacı sıfırlar. */
    private fun sayacYaz(sureMs: Long) {
        // The counts are copied and cleared in one locked step, so a frame counted between the
        // copy and the clear is not lost.
        val dokum = synchronized(sayac) { HashMap(sayac).also { sayac.clear() } }
        // With no active set, the dump falls back to all decoder records.
        val kimlikler = (aktifKayitlar ?: CevreCozucu.KAYITLAR).map { it.kimlik }.sorted()
        runCatching {
            RecognitionUploader.postEvent("cevre.sayac", "uygulama", "bilgi", zarfMesaj = CevreTanisi.sayac(dokum, kimlikler, sureMs), pin = 300_000L)
        }
    }

    /** Abonelik bayrağını, birleştiriciyi, sayacı ve bilinmeyen tür maskesini sıfırlar. */
    private fun sifirla() {
        abone = false
        birlestirici.sifirla()
        synchronized(sayac) { sayac.clear() }
        bilinmeyenTur = 0
    }

    /** Hız sınırı ve levha durumunu, değiştiğinde ve en az 20 sn arayla yazar. */
    private fun sinirYaz(simdi: Long) {
        val s = birlestirici.anlik(simdi)
        val etiket = "sinir=${s.hizSiniri ?: "-"} tsr=${s.levha?.let { "${it.kmh ?: "-"}/${it.durum}" } ?: "-"}"
        // A change inside the 20 s window is not written. Since sonSinir is left as it was, the
        // change is still written on a later pass if it persists.
        if (etiket != sonSinir && simdi - sonSinirMs >= 20_000L) {
            sonSinir = etiket; sonSinirMs = simdi
            runCatching { RecognitionUploader.postEvent("cevre.sinir", "uygulama", "bilgi", zarfMesaj = etiket) }
        }
    }

    /** Hız ve öndeki en yakın hedefle duruş ölçümünü besler; ölçüm tamamlanınca sonucu yazar. */
    private fun durusYaz(simdi: Long) {
        val hiz = ReadingCache.snapshotView.value?.readValue("speed.getCurrentSpeed")
        // Arkada olmayan ve yanal uzaklığı 1.5 m'den az hedeflerden en yakını.
        val onde = birlestirici.anlik(simdi).hedefler
            .filter { !it.yer.arka && abs(it.x) < 1.5f }
            .minByOrNull { it.hamY }
        // `adim` returns null until a measurement finishes, so nothing is sent before then.
        val sonuc = durus.adim(hiz, onde?.hamY, simdi) ?: return
        // The model name is capped at 24 characters in the event.
        val model = AracKimligi.bilgi.value.modelName.take(24)
        runCatching {
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale is.
            RecognitionUploader.postEvent("cevre.durus", "uygulama", "bilgi", zarfMesaj = "model=" + model +
                    " ham=" + "%.1f".format(Locale.ROOT, sonuc.enKucuk) +
                    " ref=" + "%.2f".format(Locale.ROOT, CevreCozucu.onReferansM) +
                    " n=" + sonuc.olcum + " sure=" + sonuc.sureMs / 1000 + "s", pin = 60_000L)
        }
    }

    /** Çevre özetini yazar ve bilinmeyen tür maskesini sıfırlar. */
    private fun ozetYaz(neden: String) {
        val durum = birlestirici.anlik(System.currentTimeMillis())
        val maske = synchronized(this) { bilinmeyenTur.also { bilinmeyenTur = 0 } }
        val ozet = CevreTanisi.ozet(durum, ReadingCache.snapshotView.value?.steeringAngle(), maske)
        runCatching {
            RecognitionUploader.postEvent("cevre.ozet", "uygulama", "bilgi", hash = neden, zarfMesaj = ozet, pin = 120_000L)
        }
    }
}
