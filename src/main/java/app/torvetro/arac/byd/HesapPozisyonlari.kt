/*
 * Asks the helper for the position list, logs the raw reply, and publishes it as a
 * HesapPozisyonuKurali.Liste in a StateFlow, throttled by elapsed realtime.
 */
package app.torvetro.arac.byd

import android.os.SystemClock
import android.util.Log
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.telemetry.RecognitionUploader

/**
 * Hesap pozisyonları listesini yardımcıdan sorgulayıp saklar.
 */
object HesapPozisyonlari {

    const val ARALIK_MS = 120_000L

    private val _liste = MutableStateFlow<HesapPozisyonuKurali.Liste?>(null)
    val liste: StateFlow<HesapPozisyonuKurali.Liste?> = _liste.asStateFlow()

    @Volatile
    private var sonMs = 0L

    /**
     * Listeyi yeniler. [zorla] değilse son başarılı yenilemeden beri [ARALIK_MS]
     * geçmeden sorgulanmaz. "mesgul" ve "yanitYok" yanıtları eski listeyi korur.
     */
    suspend fun yenile(zorla: Boolean = false) {
        val simdi = SystemClock.elapsedRealtime()
        // sonMs of 0 means there has been no successful refresh, so the first call always queries.
        // Example: a success at 10 000 skips calls until 130 000.
        if (!zorla && sonMs != 0L && simdi - sonMs < ARALIK_MS) return
        val cevap = GaugeAssistController.positionPreset(null)
        Log.i("Torvetro", "hesapPoz.liste ${cevap ?: "yardimciYok"}")
        RecognitionUploader.postEvent("hesapPoz.liste", "komut", "bilgi", hash = cevap?.optString("sonuc") ?: "yardimciYok", zarfMesaj = cevap?.let {
                "kod=${it.optInt("kod", -1)} giris=${it.optBoolean("giris")} pozlar=${it.optJSONArray("pozlar")}"
            } ?: "")
        // A null reply is logged as yardimciYok and leaves the list unchanged.
        cevap ?: return
        val sonuc = cevap.optString("sonuc")
        if (sonuc == "mesgul" || sonuc == "yanitYok") return
        // The time is stored only after a usable reply, so busy or unanswered replies retry on the
        // next call.
        sonMs = simdi
        // A missing array gives an empty list.
        val pozlar = cevap.optJSONArray("pozlar")?.let { dizi -> (0 until dizi.length()).map { dizi.optBoolean(it) } } ?: emptyList()
        _liste.value = HesapPozisyonuKurali.liste(
            sonuc = sonuc,
            kod = cevap.optInt("kod", -1), giris = cevap.optBoolean("giris"), pozlar = pozlar
        )
    }
}
