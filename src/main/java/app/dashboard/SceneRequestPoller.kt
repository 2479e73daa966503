/*
 * Polls every two seconds whether the bridge service is in camera mode or the table view is on,
 * and mirrors those states into shared request counters on CevreCan and KorNoktaCan. Each counter
 * is raised once when its state turns on and lowered once when it turns off. The finally block
 * lowers whatever this poller still holds when the loop ends or is cancelled, then clears the
 * service's currentEvents.
 */
package app.dashboard

import app.torvetro.arac.byd.CevreCan
import app.torvetro.arac.byd.KorNoktaCan
import app.torvetro.arac.kadran.KadranKopruServisi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SceneRequestPoller(
    private val service: KadranKopruServisi
) {
    suspend fun run(scope: CoroutineScope) {
        // Değişimde sayacı günceller: 2 sn'lik döngüde gereksiz atomic işlemini atlar.
        var sonKamera = false
        var sonLevha = false
        var sonKor = false
        try {
            while (scope.isActive) {
                // Sahne (kamera) açık mı, değilse tablo sekmesi açık mı.
                val kamera = KadranKopruServisi.isCameraModeActive(service)
                // Table view only counts while the camera is off, so this poller never holds both
                // CevreCan counters at once.
                val levha = !kamera && KadranFrameMonitor.isTableViewEnabled()
                if (kamera != sonKamera) {
                    if (kamera) CevreCan.sahneIstekleri.incrementAndGet() else CevreCan.sahneIstekleri.decrementAndGet()
                    sonKamera = kamera
                }
                if (levha != sonLevha) {
                    if (levha) CevreCan.levhaIstekleri.incrementAndGet() else CevreCan.levhaIstekleri.decrementAndGet()
                    sonLevha = levha
                }
                // sonKor follows the same camera flag as sonKamera but for the separate counter on
                // KorNoktaCan.
                if (kamera != sonKor) {
                    if (kamera) KorNoktaCan.sahneIstekleri.incrementAndGet() else KorNoktaCan.sahneIstekleri.decrementAndGet()
                    sonKor = kamera
                }
                delay(2000)
            }
        } finally {
            if (sonKamera) CevreCan.sahneIstekleri.decrementAndGet()
            if (sonLevha) CevreCan.levhaIstekleri.decrementAndGet()
            if (sonKor) KorNoktaCan.sahneIstekleri.decrementAndGet()
            service.currentEvents = null
        }
    }
}
