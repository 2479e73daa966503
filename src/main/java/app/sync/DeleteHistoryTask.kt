package app.sync

import app.input.localize
import app.telemetry.RecognitionUploader
import kotlinx.coroutines.flow.update

class DeleteHistoryTask {
    suspend fun run() {
        RecognitionUploader.sendEvent(olay = "onay.sunucuyuSil", istekSecici = "onay", istekFormu = "bilgi", servisAdi = "kullanici")
        // Tracking stops first; if the DELETE throws, the local queue, counter and status epoch
        // stay unchanged.
        AppState.stopTracking(null)
        VehicleCloudClient.requestWithDefaults("Bulut/GecmisSil?aracKod=" + AppState.carCode, method = "DELETE", secret = AppState.key)
        AppState.queue.clearAll()
        AppState.prefs.edit().putLong("geriSira", 0).apply()
        AppState.accountState.update { it.copy(sondurumEpoch = 0L) }
        AppState.publishStatus(localize("bm.sunucuSilindi"))
    }
}
