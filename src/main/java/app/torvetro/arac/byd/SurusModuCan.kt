package app.torvetro.arac.byd

import android.content.Context
import android.util.Log
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.trip.ReadingCache

/**
 * 0x342 çerçevesinden ham sürüş modu değerini okuyan dinleyici. Çerçeve
 * akışına yalnızca istendiği sürece ve yalnızca DILINK3 platformunda abone olur.
 */
@Suppress("ObjectPropertyNaming")
object SurusModuCan {

    private const val ETIKET = "TorvetroSurusModuCan"

    /** Son istekten sonra aboneliğin açık tutulduğu süre. */
    private const val ISTEK_SURESI_MS = 30_000L
    val KAYIT = AnahtarTablosu.Kayit(0x342, 0, 0)
    @Volatile var isteniyor = false
    @Volatile private var sonIstekMs = 0L
    @Volatile private var ham: Int? = null
    @Volatile private var cerceve = 0
    @Volatile private var abone = false

    /** Gelen 0x342 çerçevelerinin sayısı. */
    fun cerceveSayisi(): Int = cerceve

    /** Son çözülen ham değer; abone değilken null. */
    fun hamDeger(): Int? = if (abone) ham else null

    /** Yalnızca [KAYIT] çerçevelerini çözer ve sayar. */
    private fun cerceveGeldi(cerceve: AnahtarTablosu.Cerceve) {
        if (cerceve.kayit != KAYIT) return
        ham = coz(cerceve)
        this.cerceve++
    }

    /** Ekran istedi: çerçeve akışını [ISTEK_SURESI_MS] boyunca açık tut. */
    internal fun istendi(simdi: Long = System.currentTimeMillis()) {
        sonIstekMs = simdi
    }

    private fun istenen(simdi: Long): Boolean =
        isteniyor || (simdi - sonIstekMs in 0..ISTEK_SURESI_MS)

    private fun sifirla() {
        abone = false
        ham = null
    }

    /**
     * Dağıtıcıya abone olur ve tabloya [KAYIT]'ı yazar; tablo yazılamazsa
     * aboneliği bırakıp hata fırlatır.
     */
    private fun kur(context: Context): OtaCerceveDagitici.Abonelik {
        val abonelik = OtaCerceveDagitici.abone(context, setOf(KAYIT.kimlik)) { c, _ -> cerceveGeldi(c) }
        // Subscribes before writing the table. If the write fails, the subscription is released
        // before the error so it is not left open.
        if (!tablo(context, 1)) {
            OtaCerceveDagitici.birak(abonelik)
            error("tablo yazilamadi")
        }
        return abonelik
    }

    /** [KAYIT]'ı tablodan siler ve dağıtıcıdaki aboneliği bırakır. */
    private fun kaldir(context: Context, abonelik: OtaCerceveDagitici.Abonelik) {
        // A failed removal is ignored so that the subscription is still released.
        runCatching { tablo(context, islem = 2) }
        OtaCerceveDagitici.birak(abonelik)
    }

    /**
     * "auto" servisinin `setBuffer` metodunu yansımayla çağırır; sonuç 0 ise
     * başarılı sayılır. Her hata false döner.
     */
    private fun tablo(context: Context, islem: Int): Boolean =
        try {
            val robot = context.getSystemService("auto")
                ?: error("auto yok")
            val istek = AnahtarTablosu.istek(islem, listOf(KAYIT))
            val sonuc = robot.javaClass.getMethod(
                "setBuffer",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                ByteArray::class.java,
            ).invoke(robot, 0x0418, istek.ozellik, istek.bayt)
            (sonuc as Number).toInt() == 0
        } catch (t: Throwable) {
            false
        }

    /**
     * Gerektiğinde aboneliği kurar, gerekmediğinde kaldırır; coroutine
     * bitince aboneliği bırakıp durumu sıfırlar.
     */
    suspend fun dongu(context: Context) {
        val uygulama = context.applicationContext
        var abonelik: OtaCerceveDagitici.Abonelik? = null
        // Art arda kurulamazsa bekleme 60 sn'den 10 dk'ya çıkar.
        var basarisiz = 0
        try {
            while (currentCoroutineContext().isActive) {
                val simdi = System.currentTimeMillis()
                val gerekli = istenen(simdi) &&
                    YetenekDeposu.guncel.platform == Platform.DILINK3 &&
                    KorNoktaCan.aracAcik(ReadingCache.snapshotView.value, simdi)
                if (gerekli && abonelik == null) {
                    // A failed setup waits 60 s for the first two attempts and 600 s from the
                    // third on. The continue skips the normal poll delay.
                    abonelik = runCatching { kur(uygulama) }
                        .onFailure { Log.w(ETIKET, "kurulamadi: ${it.javaClass.simpleName}") }
                        .getOrNull()
                    if (abonelik == null) {
                        basarisiz++
                        delay(if (basarisiz >= 3) 600_000L else 60_000L)
                        continue
                    }
                    // Set only after kur succeeds, so hamDeger stays null until frames can arrive.
                    abone = true
                    basarisiz = 0
                } else if (!gerekli && abonelik != null) {
                    kaldir(uygulama, abonelik)
                    // Clears the last value so a stale mode is not reported after unsubscribing.
                    sifirla()
                    abonelik = null
                }
                // Polls every 3 s while requested and every 10 s otherwise, judged by the time
                // read at the start of this pass.
                delay(if (istenen(simdi)) 3_000L else 10_000L)
            }
        } finally {
            // Also runs on cancellation. runCatching lets sifirla run even if removal throws.
            abonelik?.let { runCatching { kaldir(uygulama, it) } }
            sifirla()
        }
    }

    /** Ham bayt dizisini çerçeveye ayırıp çözer. */
    fun coz(ham: ByteArray): Int? =
        AnahtarTablosu.ayir(ham)?.let(::coz)

    /** [KAYIT] çerçevesinin 3. baytının üst yarısını döndürür. */
    internal fun coz(c: AnahtarTablosu.Cerceve): Int? {
        if (c.kayit != KAYIT || c.veri.size < 8) return null
        // Upper nibble of veri[2], range 0..15. For example, 0x5A gives 5.
        val hamMod = (c.veri[2].toInt() shr 4) and 0x0F
        return hamMod
    }

}
