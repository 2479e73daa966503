/*
 * Clears the vehicle's cloud history: it stops tracking, sends a DELETE for the current car code,
 * empties the local queue, zeroes the stored and published server record, then posts a status.
 */
package app.sync

import app.input.localize
import app.telemetry.RecognitionUploader
import kotlinx.coroutines.flow.update

class DeleteHistoryTask {
    suspend fun run() {
        RecognitionUploader.postEvent("onay.sunucuyuSil", "onay", "bilgi", hash = "kullanici")
        CloudSync.stopTracking(null)
        VehicleCloudClient.requestWithDefaults("Bulut/GecmisSil?aracKod=" + CloudSync.getCarCode(), method = "DELETE", token = CloudSync.getKey())
        CloudSync.queue.clearAll()
        CloudSync.p.edit().putLong("geriSira", 0).apply()
        CloudSync.accountState.update { it.copy(serverRecord = 0L) }
        CloudSync.publishStatus(localize("bm.sunucuSilindi"))
    }
}
