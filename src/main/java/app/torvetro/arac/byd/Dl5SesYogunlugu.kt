/*
 * Reads the audio loudness state raw when Dl5SesYogunluguKurali allows it, then posts the rule's
 * result as a telemetry event.
 */
package app.torvetro.arac.byd

import app.telemetry.RecognitionUploader

// Dilink 5'te ses yogunlugu durumunu okuyup sonucu taniya yazar.
object Dl5SesYogunlugu {
    const val CIHAZ = "audio"
    const val METOT = "getLoudnessState"
    private val kural = Dl5SesYogunluguKurali()

    fun gozle(okuyucu: AracOkuyucu, guc: Double?, simdi: Long) {
        if (!kural.okunmali(simdi, guc)) return
        val okuma = okuyucu.dl5HamOku(CIHAZ, METOT)
        val sonuc = kural.sonuc(simdi, okuma.ham) ?: return
        // On a failed read the detail keeps only the first 80 characters of the reason; guc is
        // truncated toward zero.
        val detay = okuma.ham?.let { "deger=$it yol=${okuma.yol} guc=${guc?.toInt()} acilisSn=${kural.acilisSn(simdi)}" }
            ?: ("hata=" + okuma.neden.take(80) + " guc=" + guc?.toInt())
        RecognitionUploader.postEvent("dl5.sesYogunlugu", "tani", if (okuma.ham != null) "bilgi" else "uyari", hash = sonuc, zarfMesaj = detay)
    }
}
