/*
 * Keeps a degree reading fed by frames from OtaCerceveDagitici. dongu runs for the life of the
 * calling coroutine and polls every five seconds whether the platform is DILINK3 and the power
 * reading is 2. While both hold, it subscribes to one frame key and writes table command 1 through
 * the "auto" service; when they stop holding, it writes command 2 and unsubscribes. Each accepted
 * frame updates the shared volatile value, timestamp and counter, which taze, olcumMs and
 * cerceveSayisi read.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

object KabinSicakligi {

    const val KIMLIK = "kabin.sicaklik"

    // Cerceve: veri[0] = 6, veri[1] - 128 = derece; -50..85 disi degerler gecersiz sayilir.
    private val KAYIT = AnahtarTablosu.Kayit(0x4EB, 0x06, 0x00)

    /**
     * taze ignores readings older than two minutes, and readings stamped later than the current
     * time.
     */
    const val TAZELIK_MS: Long = 120_000L

    @Volatile private var son: Int? = null
    @Volatile private var sonMs: Long = 0L
    @Volatile private var sayac: Int = 0

    class Kayitli(val abonelik: OtaCerceveDagitici.Abonelik)

    suspend fun dongu(context: Context) {
        val uygulama = context.applicationContext
        var kayitli: Kayitli? = null
        var basarisizlik = 0
        try {
            // The loop ends when the coroutine is cancelled; delay also throws on cancellation, so
            // the finally block runs in both cases.
            while (coroutineContext.isActive) {
                // gucAcikMi returns false on any exception, so a failed power read is handled like
                // power off.
                val bayrakAcik = YetenekDeposu.guncel.platform == Platform.DILINK3 &&
                    gucAcikMi(uygulama)
                when {
                    bayrakAcik && kayitli == null -> {
                        val acilan = runCatching { kur(uygulama) }.onFailure {
                            Log.w(ETIKET, "kurulamadi: ${it.javaClass.simpleName}")
                        }.getOrNull()
                        kayitli = acilan
                        // Ust uste basarisizlikta bekleme suresi uzar.
                        if (acilan != null) basarisizlik = 0
                        else {
                            // The first two failures wait one minute and later ones ten minutes;
                            // for example, failures 1, 2 and 3 wait 60 s, 60 s and 600 s. The
                            // continue skips the 5 s poll delay.
                            basarisizlik++
                            delay(if (basarisizlik >= 3) 10 * 60_000L else 60_000L)
                            continue
                        }
                    }
                    // Teardown happens only when the flag drops while subscribed; the other flag
                    // and subscription combinations change nothing.
                    !bayrakAcik && kayitli != null -> {
                        kaldir(uygulama, kayitli)
                        kayitli = null
                    }
                }
                // Bayrak durumu 5 sn aralikla yoklanir.
                delay(5_000L)
            }
        } finally {
            // Cleanup runs on cancellation or error, and its own failures are swallowed so they do
            // not replace the exception already in flight.
            kayitli?.let { k -> runCatching { kaldir(uygulama, k) } }
        }
    }

    private fun gucAcikMi(uygulama: Context): Boolean = runCatching {
        val bayt = AracOkuyucu(uygulama).oku(
            Metrik("kabin.guc", "Güç", Kategori.GOVDE, "bodywork", "getPowerLevel")).ham
        (bayt as? Number)?.toInt() == 2
    }.getOrDefault(false)

    /**
     * It subscribes first; if the table write returns false, the subscription is released before
     * error throws, so a failed attempt leaves nothing registered.
     */
    private fun kur(uygulama: Context): Kayitli {
        val k = OtaCerceveDagitici.abone(
            uygulama,
            setOf(KAYIT.kimlik),
        ) { c, ms -> cerceveGeldi(c, ms) }
        val tamam = tablo(uygulama, 1)
        if (!tamam) {
            OtaCerceveDagitici.birak(k)
            error("tablo yazilamadi")
        }
        return Kayitli(k)
    }

    private fun kaldir(uygulama: Context, k: Kayitli) {
        // The command 2 write is attempted and its failure ignored, so the subscription is
        // released either way.
        runCatching { tablo(uygulama, 2) }
        OtaCerceveDagitici.birak(k.abonelik)
    }

    /**
     * Calls setBuffer reflectively on the "auto" system service with the request's property and
     * bytes. The result is true only when the call returns 0, and false on a missing service or
     * method, a non-number result, or any exception.
     */
    private fun tablo(uygulama: Context, komut: Int): Boolean = runCatching {
        val obj = uygulama.getSystemService("auto")
            ?: error("auto yok")
        val istek = AnahtarTablosu.istek(komut, listOf(KAYIT))
        val sonuc = obj.javaClass.getMethod(
            "setBuffer", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ByteArray::class.java,
        ).invoke(obj, 1048, istek.ozellik, istek.bayt)
        (sonuc as Number).toInt() == 0
    }.getOrDefault(false)

    /**
     * Frames that coz rejects leave the stored value, time and counter unchanged.
     */
    private fun cerceveGeldi(c: AnahtarTablosu.Cerceve, olcumMs: Long) {
        val derece = coz(c) ?: return
        son = derece
        sonMs = olcumMs
        sayac++
    }

    internal fun coz(c: AnahtarTablosu.Cerceve): Int? {
        // The frame must carry this object's own key and at least eight data bytes.
        if (c.kayit != KAYIT || c.veri.size < 8) return null
        if ((c.veri[0].toInt() and 0xFF) != 6) return null
        // Byte 1 is read unsigned and offset by 128; for example, 154 gives 26, while 0 gives -128
        // and is rejected.
        return ((c.veri[1].toInt() and 0xFF) - 128).takeIf { it in -50..85 }
    }

    /**
     * Splits the raw bytes with AnahtarTablosu.ayir and then applies the frame checks; the result
     * is null if either step fails.
     */
    fun coz(ham: ByteArray): Int? = AnahtarTablosu.ayir(ham)?.let { coz(it) }

    fun taze(simdiMs: Long = System.currentTimeMillis()): Int? {
        val deger = son ?: return null
        // A negative age, which means a timestamp ahead of simdiMs, also returns null. For
        // example, sonMs 1000 and simdiMs 121000 give an age of 120000, which still counts as
        // fresh.
        val yas = simdiMs - sonMs
        return deger.takeIf { yas in 0..TAZELIK_MS }
    }

    fun cerceveSayisi(): Int = sayac

    fun olcumMs(): Long = sonMs

    /**
     * Sets the value and time without changing the frame counter; passing null makes taze return
     * null.
     */
    internal fun testDegeri(derece: Int?, olcumMs: Long) {
        son = derece
        sonMs = olcumMs
    }

    private const val ETIKET = "TorvetroKabin"
}
