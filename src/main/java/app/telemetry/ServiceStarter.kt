package app.telemetry

import android.content.Context
import app.support.DiagnosticLog
import app.sync.CloudSync
import java.io.File
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Tanı gönderimini başlatır: olay kuyruğunu, günlük özetini ve gün günlüklerini kurar, raporlayıcıyı
 * RecognitionUploader'a verir, tanı paketinin deposunu kurar, paket, olay ve özet döngülerini başlatır. Servisin 30 sn'lik döngüsü
 * her turda çağırır; ilk başarılı çağrıdan sonrakiler bir şey yapmaz.
 */
object ServiceStarter {
    @Volatile private var basladi = false

    @Synchronized
    fun baslat(context: Context) {
        if (basladi) return
        val uygulama = context.applicationContext
        val dizin = File(uygulama.filesDir, "tani").apply { mkdirs() }
        val ozet = Analytics(File(dizin, "ozet.json"))
        val gunluk = DayLogStore(
            File(dizin, "gunluk"),
            { ozet.increment(1L, "tani.gunlukTasma") },
            { gecikmeMs, is_ -> RecognitionUploader.executor.schedule(is_, gecikmeMs, TimeUnit.MILLISECONDS) },
        )
        val kuyruk = DiskQueue(File(dizin, "olaylar.jsonl")) { atilan -> ozet.increment(atilan.toLong(), "tani.kirpilan") }
        val raporlayici = DiagnosticsReporter(
            kuyruk,
            SecureRandom(),
            { RecognitionUploader.currentNetworkState() },
            { CloudSync.stateHolder.value.approved },
            ozet,
            gunluk,
            { is_ -> RecognitionUploader.executor.execute(is_) },
        )
        RecognitionUploader.appContext = uygulama
        RecognitionUploader.client = ozet
        RecognitionUploader.reporter = raporlayici
        // Sunucunun istediği tanı paketi gün günlüklerinden hazırlanır; adımları süreç günlüğüne yazılır.
        RecognitionUploader.bundleCache = CacheManager(File(dizin, "paket"), gunluk) { kod, sonuc, ayrinti ->
            DiagnosticLog.olayEkle("paket.$kod", "$sonuc $ayrinti")
        }
        RecognitionUploader.kapsam.launch { RecognitionUploader.runPacketLoop() }
        RecognitionUploader.kapsam.launch { RecognitionUploader.runEventLoop(raporlayici) }
        RecognitionUploader.kapsam.launch { RecognitionUploader.runSummaryLoop(ozet) }
        basladi = true
    }
}
