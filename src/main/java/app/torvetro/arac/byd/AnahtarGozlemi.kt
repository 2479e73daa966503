package app.torvetro.arac.byd

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Anahtar gözlemi: [SURE_MS] boyunca anahtar (384) ve iki yan kanalın (1031, 834) OTA çerçevelerini
 * [OtaCerceveDagitici] üzerinden dinler; kanal sayımlarını, anahtar yakınlığını ve değişen çerçeveleri
 * kayıt halkasında tutar (ayarlar ekranındaki anahtar testi, SettingToggleAction kind 3).
 */
object AnahtarGozlemi {
    private const val ETIKET = "TorvetroAnahtar"

    const val SURE_MS = 120_000L

    const val ANAHTAR = 384

    val KANALLAR = listOf(AnahtarTablosu.Kayit(ANAHTAR), AnahtarTablosu.Kayit(1031), AnahtarTablosu.Kayit(834))

    /** Bir gözlem satırı; kaynak "sistem" ise dinleyicinin kendi olayıdır. */
    data class Kayit(val kaynak: String, val ayrinti: String, val zamanMs: Long)

    /** "kapali", "bekleniyor", "dinleniyor" ya da "kurulamadi". */
    val dinleyici = MutableStateFlow("kapali")
    val calisiyor = MutableStateFlow(false)
    val bitisMs = MutableStateFlow(0L)
    val yakinlik = MutableStateFlow(AnahtarCozumu.Yakinlik.GECERSIZ)
    val olaySayisi = MutableStateFlow(0)
    val kanalSayilari = MutableStateFlow<Map<Int, Int>>(emptyMap())

    /** En yenisi başta. */
    val kayitlar = MutableStateFlow<List<Kayit>>(emptyList())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val halka = AnahtarCozumu.Halka<Kayit>(64)
    private val suzgec = AnahtarCozumu.DegisimSuzgeci()

    @Volatile
    private var gorev: Job? = null

    /** Geçen süreye göre gösterilecek test adımı: 120 sn'lik pencerede 20 sn'de bir, 0..5. */
    fun testAdimi(gecenMs: Long): Int = (gecenMs.coerceAtLeast(0L) / (SURE_MS / 6)).toInt().coerceAtMost(5)

    @Synchronized
    fun baslat(context: Context) {
        if (gorev?.isActive == true) return
        val uygulama = context.applicationContext
        halka.temizle()
        suzgec.sifirla()
        kayitlar.value = emptyList()
        olaySayisi.value = 0
        kanalSayilari.value = emptyMap()
        yakinlik.value = AnahtarCozumu.Yakinlik.GECERSIZ
        bitisMs.value = System.currentTimeMillis() + SURE_MS
        dinleyici.value = "bekleniyor"
        calisiyor.value = true
        gorev = scope.launch { dinle(uygulama) }
    }

    fun durdur() {
        gorev?.cancel()
    }

    private suspend fun dinle(uygulama: Context) {
        var abonelik: OtaCerceveDagitici.Abonelik? = null
        try {
            ekle("sistem", "basla", System.currentTimeMillis())
            abonelik = OtaCerceveDagitici.abone(uygulama, KANALLAR.map { it.kimlik }.toSet()) { c, ms -> cerceveGeldi(c, ms) }
            if (!tablo(uygulama, 1)) {
                dinleyici.value = "kurulamadi"
                ekle("sistem", "tablo yazilamadi", System.currentTimeMillis())
            } else {
                dinleyici.value = "dinleniyor"
            }
            delay((bitisMs.value - System.currentTimeMillis()).coerceAtLeast(0L))
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.w(ETIKET, "dinlenemedi: " + e.javaClass.simpleName)
            dinleyici.value = "kurulamadi"
        } finally {
            abonelik?.let {
                runCatching { tablo(uygulama, 2) }
                OtaCerceveDagitici.birak(it)
            }
            ekle("sistem", "bitti", System.currentTimeMillis())
            if (dinleyici.value != "kurulamadi") dinleyici.value = "kapali"
            calisiyor.value = false
        }
    }

    private fun cerceveGeldi(c: AnahtarTablosu.Cerceve, ms: Long) {
        val kimlik = c.kayit.kimlik
        olaySayisi.value = olaySayisi.value + 1
        val sayim = kanalSayilari.value
        kanalSayilari.value = sayim + (kimlik to (sayim[kimlik] ?: 0) + 1)
        val kaynak = AnahtarCozumu.kimlik(kimlik)
        var ayrinti = AnahtarCozumu.hex(c.veri)
        if (kimlik == ANAHTAR) {
            val y = AnahtarCozumu.yakinlik(c.veri)
            // DEGISMEDI leaves the last known proximity in place.
            if (y != AnahtarCozumu.Yakinlik.DEGISMEDI) yakinlik.value = y
            ayrinti = "$ayrinti ${y.name.lowercase()}"
        }
        // Only a changed body per channel becomes a record, so a repeating frame does not flood the ring.
        if (suzgec.degistiMi(kaynak, ayrinti)) ekle(kaynak, ayrinti, ms)
    }

    private fun ekle(kaynak: String, ayrinti: String, zamanMs: Long) {
        halka.ekle(Kayit(kaynak, ayrinti, zamanMs))
        kayitlar.value = halka.liste().asReversed()
    }

    /** Kanalları "auto" servisinin setBuffer'ı ile tabloya yazar (1) ya da siler (2); true: servis 0 döndü. */
    private fun tablo(uygulama: Context, islem: Int): Boolean = try {
        val servis = uygulama.getSystemService("auto") ?: throw IllegalStateException("auto yok")
        val istek = AnahtarTablosu.istek(islem, KANALLAR)
        val method = servis.javaClass.getMethod("setBuffer", Int::class.java, Int::class.java, ByteArray::class.java)
        (method.invoke(servis, AnahtarOtaYolu.AYGIT, istek.ozellik, istek.bayt) as Number).toInt() == 0
    } catch (e: Throwable) {
        false
    }
}
