package app.recording

import android.content.Context
import android.os.SystemClock
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.McuUyandirma
import kotlinx.coroutines.runBlocking
import java.util.Locale

internal object DashcamStatusReporter {

    @Volatile
    private var sonRapor: Long = 0L

    fun report(context: Context) {
        val simdi = SystemClock.elapsedRealtime()
        // At most one report per 60 s of elapsed realtime. The timestamp is stored before the work
        // runs, so a failed attempt still uses up the slot.
        if (simdi - sonRapor < 60_000L) return
        sonRapor = simdi
        runCatching {
            val erisim = McuUyandirma.erisim(context) ?: return@runCatching "hizmetYok"
            val adimlar = mutableListOf<String>()
            val sonuc = runBlocking {
                PrepareJob.run(erisim, adimlar)
            }
            "${sonuc.durum.name.lowercase(Locale.ROOT)}:${adimlar.joinToString(",")}"
        }.getOrElse { hata -> hata.javaClass.simpleName }.let { durum ->
            runCatching {
                // The status is cut to 80 characters, and then anything outside letters, digits,
                // space and =:,_- is removed.
                RecognitionUploader.postEvent("kayit.sesDeneme", "kayit", "bilgi", hash = "mcuUyandir", zarfMesaj = durum.take(80).replace(Regex("[^A-Za-z0-9=:,_ -]"), ""))
            }
        }
    }
}
