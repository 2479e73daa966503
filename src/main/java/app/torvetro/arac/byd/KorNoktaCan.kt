/*
 * Decodes blind-spot state for the left and right sides from table 1048 frames. The frames are
 * delivered by OtaCerceveDagitici. dongu polls the want flags, the platform and the power-level
 * reading. When all of them allow it, kur subscribes and then writes table operation 1. When they
 * stop allowing it, kaldir writes operation 2 and releases the subscription. The frame callback
 * writes the volatile sol, sag and cerceve fields, and oku reads them from other threads.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.util.Log
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.trip.CarSnapshot
import app.trip.ReadingCache

/**
 * Слепая зона: подписка на кадры таблицы 1048 через [OtaCerceveDagitici] и разбор состояния
 * левой и правой стороны. Подписка держится, пока её запрашивают, платформа DILINK3 и машина включена.
 */
object KorNoktaCan {

    private const val ETIKET = "TorvetroKorNokta"

    /** Сколько отметка уровня питания считается свежей. */
    private const val GUC_TAZELIK_MS = 360_000L

    const val SOL_KAYDIRMA = 0
    const val SAG_KAYDIRMA = 2

    val KAYIT: AnahtarTablosu.Kayit = AnahtarTablosu.Kayit(1048, 0, 0)

    /**
     * Each positive count keeps the subscription wanted, alongside the isteniyor and kadranIstiyor
     * flags.
     */
    val sahneIstekleri = AtomicInteger(0)

    @Volatile private var cerceve = 0
    fun cerceveSayisi(): Int = cerceve

    @Volatile private var sol: Int? = null
    @Volatile private var sag: Int? = null
    @Volatile private var abone = false

    @Volatile var isteniyor = false

    @Volatile var kadranIstiyor = false

    private val istenen: Boolean get() = isteniyor || kadranIstiyor || sahneIstekleri.get() > 0

    /**
     * Reads a 2-bit field at shift s: 0 maps to 0, 1 or 2 map to 1, and 3 maps to null. For b =
     * 0b0110, the left bits give 2, so 1, and the right bits give 1, so 1.
     */
    private fun durumOf(b: Int, s: Int): Int? = when ((b shr s) and 0x3) { 0 -> 0; 1, 2 -> 1; else -> null }

    private fun cerceveGeldi(c: AnahtarTablosu.Cerceve, ms: Long) {
        // Frames that do not decode leave the previous sol and sag values and the counter
        // unchanged.
        val r = coz(c) ?: return
        sol = r.first
        sag = r.second
        cerceve++
    }

    /** Машина включена: свежая (не старше [GUC_TAZELIK_MS]) отметка уровня питания 1..4. */
    internal fun aracAcik(anlik: CarSnapshot?, simdi: Long): Boolean {
        val zaman = anlik?.measureTimes?.get("bodywork.getPowerLevel") ?: return false
        // A timestamp later than simdi gives a negative age and is rejected like a stale one.
        if (simdi - zaman !in 0L..GUC_TAZELIK_MS) return false
        val seviye = anlik.readValue("bodywork.getPowerLevel")?.toInt()
        return seviye != null && seviye in 1..4
    }

    fun coz(ham: ByteArray): Pair<Int?, Int?>? {
        val c = AnahtarTablosu.ayir(ham) ?: return null
        return coz(c)
    }

    /** Состояние левой (биты 0-1) и правой (биты 2-3) стороны из второго байта кадра. */
    internal fun coz(c: AnahtarTablosu.Cerceve): Pair<Int?, Int?>? {
        // Only the exact record key with at least 8 data bytes is accepted.
        if (c.kayit != KAYIT || c.veri.size < 8) return null
        val b = c.veri[1].toInt() and 0xff
        return Pair(durumOf(b, 0), durumOf(b, 2))
    }

    fun oku(sag: Boolean, simdi: Long): Pair<Int, Long>? {
        // Before a successful subscription, and after any reset, there is no reading at all. The
        // returned time is the caller's simdi, not the frame time.
        if (!abone) return null
        val deger = if (sag) this.sag else sol
        return deger?.let { Pair(it, simdi) }
    }

    suspend fun dongu(context: Context) {
        val uygulama = context.applicationContext
        var kul: Kayitli? = null
        var hatalar = 0
        try {
            while (coroutineContext.isActive) {
                val aktif = istenen && YetenekDeposu.guncel.platform == Platform.DILINK3 &&
                    aracAcik(ReadingCache.snapshotView.value, System.currentTimeMillis())
                if (aktif && kul == null) {
                    val sonuc = runCatching { kur(uygulama) }
                    sonuc.exceptionOrNull()?.let { Log.w(ETIKET, "kurulamadi: " + it.javaClass.simpleName) }
                    kul = sonuc.getOrNull()
                    if (kul == null) {
                        hatalar++
                        // после трёх неудач подряд повторяем реже
                        delay(if (hatalar >= 3) 600_000L else 60_000L)
                        continue
                    }
                    abone = true
                    hatalar = 0
                } else if (!aktif && kul != null) {
                    kaldir(uygulama, kul)
                    // Clearing the values means no side state from the ended subscription is
                    // reported later.
                    sifirla()
                    kul = null
                }
                delay(if (istenen) 3_000L else 10_000L)
            }
        } finally {
            // Runs on cancellation too, so a live subscription is torn down when the coroutine
            // ends.
            kul?.let { runCatching { kaldir(uygulama, it) } }
            sifirla()
        }
    }

    private fun sifirla() {
        abone = false
        sol = null
        sag = null
    }

    private fun kur(uygulama: Context): Kayitli {
        val abonelik = OtaCerceveDagitici.abone(uygulama, setOf(KAYIT.kimlik)) { c, l -> cerceveGeldi(c, l) }
        // The subscription is released before throwing, so a failed setup leaves no registered
        // listener.
        if (!tablo(uygulama, 1)) {
            OtaCerceveDagitici.birak(abonelik)
            throw IllegalStateException("tablo yazilamadi")
        }
        return Kayitli(abonelik)
    }

    private fun kaldir(uygulama: Context, k: Kayitli) {
        // A failed operation-2 write is ignored so the release below still happens.
        runCatching { tablo(uygulama, 2) }
        OtaCerceveDagitici.birak(k.abonelik)
    }

    /** Записывает таблицу через setBuffer сервиса "auto"; true — сервис вернул 0. */
    private fun tablo(uygulama: Context, islem: Int): Boolean = try {
        val servis = uygulama.getSystemService("auto") ?: throw IllegalStateException("auto yok")
        val istek = AnahtarTablosu.istek(islem, listOf(KAYIT))
        // Any failure becomes false, such as no "auto" service, no setBuffer method, or a
        // non-Number result.
        val method = servis.javaClass.getMethod("setBuffer", Int::class.java, Int::class.java, ByteArray::class.java)
        (method.invoke(servis, 1048, istek.ozellik, istek.bayt) as Number).toInt() == 0
    } catch (e: Throwable) {
        false
    }

    class Kayitli(val abonelik: OtaCerceveDagitici.Abonelik)
}
