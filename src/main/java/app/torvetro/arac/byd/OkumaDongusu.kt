package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import app.torvetro.arac.gosterge.GaugeAssistController
import app.trip.AppPreferences
import app.trip.CarSnapshot
import app.trip.ReadingCache
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import recording.NobetYoneticisi
import vehicle.MotionStore

/**
 * Araç okuma döngüsü: her turda [OkumaZamanlayici] zamanı gelen kademeleri verir, kademelerin
 * metrikleri [AracOkuyucu] ile okunur ve sonuçlar tek anlık olarak [ReadingCache.mergeReadings]'e
 * katılır; araştırma kademesi ayarlardaki keşif kaydıyla açılır. Tur aralığı sürüş kipinin taban aralığıdır; aracın bir olayı
 * beklemeyi erken bitirir ve olayın acil metrikleri sonraki turda okunur. Park bağlantısı istenirken (park raporu) ve
 * nöbet açıkken plan o kuralların aralıklarını verir.
 */
object OkumaDongusu {
    suspend fun calistir(context: Context) {
        val okuyucu = AracOkuyucu(context.applicationContext)
        val zamanlayici = OkumaZamanlayici()
        val ayarlar = AppPreferences(context)
        // DiLink 5's adapter path (nothing off DiLink 5): its metrics read YOK until it is started.
        Dilink5Telemetri.baslat(context)
        while (coroutineContext.isActive) {
            val simdi = System.currentTimeMillis()
            val anlik = ReadingCache.snapshotView.value
            val sonuclar = LinkedHashMap<String, OlcumSonucu>()
            val kip = turOku(anlik, sonuclar, okuyucu::oku) { kip ->
                // The park link holds while the app's park report asks for it; the program holds no camera-state or
                // window-screen flag, so kameraDurumu and camEkrani stay false.
                val kademeler = zamanlayici.zamaniGelenler(
                    simdi, kip, YetenekDeposu.guncel.yetenekler.yakit, ayarlar.isDiscoveryLogEnabled,
                    nobet = NobetYoneticisi.aktif,
                    parkBaglantisi = GaugeAssistController.parkReport(context) != null,
                    kapali = OkumaPlani.kapaliMi(anlik, simdi, true),
                )
                // The due tiers' metrics and those an event queued as urgent (the car's listeners, DiLink 5's due ones).
                kademeler.flatMap { OkumaPlani.liste(it) } + OlayKaynagi.acilMetrikler() + Dilink5Telemetri.acilMetrikler()
            }
            if (sonuclar.isNotEmpty()) {
                // Stamped after the reads: a reading counts as settled only when its read time is not after the snapshot's;
                // the adapter's read times (elapsedRealtime) are turned into wall time.
                val duvar = System.currentTimeMillis()
                val yeni = CarSnapshot(duvar, sonuclar, Dilink5TelemetriYolu.olcumZamanlari(sonuclar, duvar, SystemClock.elapsedRealtime()))
                ReadingCache.mergeReadings(yeni)
                // The polled engine power is matched against its events (GucOlayi); a round without it gives null, which is dropped.
                GucOlayi.yoklandi(yeni.readValue("engine.getEnginePower"), duvar)
                // The car's longitudinal acceleration goes to the driving panel's card with its read time; a round without it keeps the last.
                yeni.readValue("speed.getAccelerateValue")?.let { MotionStore.update(it, yeni.measureTimes["speed.getAccelerateValue"] ?: duvar) }
                // Problanmış profil yeni okumalarla tamamlanır.
                ReadingCache.snapshotView.value?.let { YetenekDeposu.gozlem(context, it) }
            }
            // The charge power tier is read while the charge plug is in.
            OkumaPlani.sarjFisiTakili = ReadingCache.snapshotView.value?.isChargerConnected() == true
            // An event ends the wait early; its metrics are read in the next round. The tick is that of the mode the round found.
            SinyalOlayi.bekle(OkumaPlani.tabanMs(kip))
        }
    }

    /**
     * One round's reads into [sonuclar]: the metrics [gelenler] gives for the mode of [anlik]. When the readings turn the
     * car to another mode, those due in that mode are read in the same round, so no reading is left out of the output by
     * the new mode's freshness group (Kademe.grup). Returns the mode found, whose base tick the round then waits.
     */
    fun turOku(anlik: CarSnapshot?, sonuclar: MutableMap<String, OlcumSonucu>, oku: (Metrik) -> OlcumSonucu, gelenler: (OkumaKipi) -> List<Metrik>): OkumaKipi {
        var kip = OkumaPlani.kip(anlik)
        do {
            val okunan = kip
            // A metric listed twice is read once per round.
            for (metrik in gelenler(kip)) if (metrik.kimlik !in sonuclar) sonuclar[metrik.kimlik] = oku(metrik)
            kip = OkumaPlani.kip(CarSnapshot(0L, anlik?.results.orEmpty() + sonuclar))
        } while (kip != okunan)
        return kip
    }
}
