package app.torvetro.arac.byd

import android.content.Context
import app.torvetro.arac.gosterge.BydLightListener
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import app.telemetry.RateLimiter2
import app.telemetry.RecognitionUploader

/**
 * Araç sinyal olaylarını karşılar: olay penceresini açar, sayacı artırır ve
 * [bekle] ile uyuyanları uyandırır.
 */
object SinyalOlayi {
    /** Olaydan sonra pencerenin açık kaldığı süre. */
    const val PENCERE_MS = 10_000L

    /** Tanı kapısına verilen süre (15 dk). */
    private const val TANI_EN_UZUN_MS = 900_000L

    /**
     * Conflated, so several events before a receive wake one waiter once, and trySend never
     * suspends.
     */
    private val kanal = Channel<Unit>(Channel.CONFLATED)

    private val taniKapisi = RateLimiter2()

    private var dinleyici: BydLightListener? = null

    @Volatile var sonOlayMs = 0L
        private set
    @Volatile private var pencereBitisMs = 0L
    @Volatile var sayac = 0
        private set

    /** Olay penceresi şu an açık mı? */
    fun pencereAcik(simdi: Long = System.currentTimeMillis()): Boolean = simdi < pencereBitisMs

    /** `ms` dolana ya da yeni olay gelene dek bekler; zaman aşımında null döner. */
    suspend fun bekle(ms: Long): Unit? {
        // A non-positive wait returns Unit at once, as if an event had arrived, never null.
        if (ms <= 0) return Unit
        return withTimeoutOrNull(ms) { kanal.receive() }
    }

    fun geldi(id: Int, deger: Int, kaynak: String) {
        val simdi = System.currentTimeMillis()
        // Each event pushes the window to 10 s from now, so a steady stream keeps it open.
        pencereBitisMs = simdi + PENCERE_MS
        sonOlayMs = simdi
        sayac++
        kanal.trySend(Unit)
        // The detailed event is sent only when taniKapisi admits this kaynak/id key. Otherwise
        // only a short info event goes out.
        if (taniKapisi.tryAcquire("$kaynak/$id", "", simdi, TANI_EN_UZUN_MS))
            RecognitionUploader.postEvent("sinyal.olay", "yardimci", "bilgi", zarfMesaj = "kaynak=$kaynak id=$id deger=$deger")
        else
            RecognitionUploader.sendInfoEvent("sinyal.olay", "bilgi")
    }

    fun uyandir() {
        kanal.trySend(Unit)
    }

    /** true → dinleyiciyi kaydeder; false → kaydı kaldırır. */
    @Synchronized
    fun yonet(context: Context, istenen: Boolean) {
        if (!istenen) {
            // The listener instance is kept, so a later true registers the same one again.
            dinleyici?.unregister()
            return
        }
        val mevcut = dinleyici ?: run {
            BydLightListener { id, deger -> geldi(id, deger, "uygulama") }.also { dinleyici = it }
        }
        // Durum değiştiyse kaydet.
        val eski = mevcut.status
        val durum = mevcut.register(BydBaglami(context.applicationContext))
        // The upload happens only when register returns a status different from the one read
        // before.
        if (durum != eski) RecognitionUploader.postEvent("sinyal.olayKayit", "yardimci", "bilgi", hash = "uygulama", zarfMesaj = durum)
    }
}
