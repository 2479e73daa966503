package app.torvetro.arac.byd

import android.content.Context
import app.telemetry.RecognitionUploader
import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Anahtar gözlemi ("ang."): Başlat'tan sonra araç kapalı ve kilitli doğrulanana kadar en çok
 * 120 sn bekler; doğrulanınca anahtar (0x180) ve kontrol A/B (0x407, 0x342) çerçevelerini OTA
 * aygıtından 120 sn dinler ve değişen her değeri kaydeder. Koşul bozulunca ya da süre dolunca
 * durur. Hiçbir komut gönderilmez; ham kayıt cihazda kalır, tanı günlüğüne yalnız durum ve
 * sayaçlar gider.
 */
object AnahtarGozlemi {

    /** Bekleme ve gözlem süresi. */
    const val SURE_MS = 120_000L

    /** Anahtar kaydı, kontrol A ve kontrol B kimlikleri. */
    private val KANALLAR = listOf(384, 1031, 834)

    /** Görülen bir değişiklik: kaynak ("anahtar", "a", "b" ya da "sistem"), ayrıntı ve zamanı. */
    data class Kayit(val kaynak: String, val ayrinti: String, val zamanMs: Long)

    private val kapsam = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val kayitlar = AnahtarCozumu.Halka<Kayit>(200)
    private val suzgec = AnahtarCozumu.DegisimSuzgeci()
    private val sayac = HashMap<Int, Int>()
    private var gorev: Job? = null
    @Volatile private var yakinlik = AnahtarCozumu.Yakinlik.BILINMEYEN

    /** Gözlemi başlatır; zaten sürüyorsa bir şey yapmaz. */
    @Synchronized
    fun baslat(context: Context) {
        if (gorev?.isActive == true) return
        val uygulama = context.applicationContext
        kayitlar.temizle()
        suzgec.sifirla()
        synchronized(sayac) { sayac.clear() }
        yakinlik = AnahtarCozumu.Yakinlik.BILINMEYEN
        ekle("sistem", "bekleniyor")
        gorev = kapsam.launch {
            val hazir = withTimeoutOrNull(SURE_MS) { ReadingCache.snapshotView.first { kapaliVeKilitli(it) == true } }
            if (hazir == null) {
                ekle("sistem", "zamanAsimi")
                tani("zamanAsimi")
                return@launch
            }
            val baglanti = runCatching { dinle(uygulama) }
                .onFailure { ekle("sistem", "kurulamadi: ${it.message}") }
                .getOrNull()
            if (baglanti == null) {
                tani("kurulamadi")
                return@launch
            }
            ekle("sistem", "dinleniyor")
            var sonuc = "sureBitti"
            try {
                val bozuldu = withTimeoutOrNull(SURE_MS) { ReadingCache.snapshotView.first { kapaliVeKilitli(it) == false } }
                if (bozuldu != null) sonuc = "kosulDegisti"
            } finally {
                if (!isActive) sonuc = "durduruldu"
                baglanti.close()
                ekle("sistem", sonuc)
                tani(sonuc)
            }
        }
    }

    /** Gözlemi durdurur; dinleme sürüyorsa kayıt geri konur. */
    @Synchronized
    fun durdur() {
        gorev?.cancel()
        gorev = null
    }

    /** Geçen süreye göre talimat adımı: 0–25, 25–45, 45–65, 65–85, 85–105 ve 105–120 sn pencereleri. */
    fun testAdimi(gecenMs: Long): Int = when {
        gecenMs < 25_000L -> 0
        gecenMs < 45_000L -> 1
        gecenMs < 65_000L -> 2
        gecenMs < 85_000L -> 3
        gecenMs < 105_000L -> 4
        else -> 5
    }

    // Güç düzeyi 2–4 dışında (kapalı) ve sol ön kapı kilitli (2) mi; okuma yoksa null.
    private fun kapaliVeKilitli(anlik: CarSnapshot?): Boolean? {
        val guc = anlik?.readValue("bodywork.getPowerLevel")?.toInt() ?: return null
        val kilit = anlik.readValue("ota.getLFDoorLockState")?.toInt() ?: return null
        return guc !in 2..4 && kilit == 2
    }

    // OTA kaydını köprüler, tabloya yazar ve çerçevelere abone olur; kapatınca hepsi geri alınır.
    private fun dinle(uygulama: Context): AutoCloseable {
        val aygit = Class.forName(AnahtarOtaYolu.SINIF).getMethod("getInstance", Context::class.java).invoke(null, uygulama)
            ?: error("OTA aygıtı yok")
        val kopru = AnahtarOtaKoprusu(aygit)
        val tablo = KANALLAR.map { AnahtarTablosu.Kayit(it) }
        val abonelik = OtaCerceveDagitici.abone(uygulama, KANALLAR.toSet()) { c, ms -> cerceveGeldi(c, ms) }
        if (!tabloYaz(uygulama, 1, tablo)) {
            OtaCerceveDagitici.birak(abonelik)
            kopru.close()
            error("tablo yazılamadı")
        }
        return AutoCloseable {
            tabloYaz(uygulama, 2, tablo)
            OtaCerceveDagitici.birak(abonelik)
            kopru.close()
        }
    }

    private fun tabloYaz(uygulama: Context, eylem: Int, tablo: List<AnahtarTablosu.Kayit>): Boolean = runCatching {
        val auto = uygulama.getSystemService("auto") ?: error("auto yok")
        val istek = AnahtarTablosu.istek(eylem, tablo)
        val sonuc = auto.javaClass.getMethod(
            "setBuffer", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteArray::class.java,
        ).invoke(auto, AnahtarOtaYolu.AYGIT, istek.ozellik, istek.bayt) as Number
        sonuc.toInt() == 0
    }.getOrDefault(false)

    private fun cerceveGeldi(cerceve: AnahtarTablosu.Cerceve, zamanMs: Long) {
        val kimlik = cerceve.kayit.kimlik
        synchronized(sayac) { sayac[kimlik] = (sayac[kimlik] ?: 0) + 1 }
        val kaynak = when (kimlik) {
            384 -> "anahtar"
            1031 -> "a"
            else -> "b"
        }
        if (kimlik == 384) {
            val y = AnahtarCozumu.yakinlik(cerceve.veri)
            if (y == AnahtarCozumu.Yakinlik.YAKIN || y == AnahtarCozumu.Yakinlik.UZAK) yakinlik = y
        }
        val ayrinti = AnahtarCozumu.hex(cerceve.veri)
        if (suzgec.degistiMi(kaynak, ayrinti)) kayitlar.ekle(Kayit(kaynak, ayrinti, zamanMs))
    }

    private fun ekle(kaynak: String, ayrinti: String) {
        kayitlar.ekle(Kayit(kaynak, ayrinti, System.currentTimeMillis()))
    }

    // Tanı günlüğüne yalnız durum, yakınlık ve kanal sayaçları gider.
    private fun tani(durum: String) {
        val sayim = synchronized(sayac) { KANALLAR.joinToString(" ") { "${AnahtarCozumu.kimlik(it)}=${sayac[it] ?: 0}" } }
        runCatching {
            RecognitionUploader.postEvent("anahtar.gozlem", "uygulama", "bilgi", zarfMesaj = "durum=$durum yakinlik=$yakinlik $sayim")
        }
    }
}
