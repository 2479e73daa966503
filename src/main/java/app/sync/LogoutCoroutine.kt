/*
 * Signs the account out: it posts a logout event and stops tracking, then asks the cloud to end
 * the session if a key is stored. A finally block then removes the stored session, vehicle and
 * queue-order entries, calls KilitKlimaKapisi.sifirla, clears the queue and publishes the
 * signed-out status. This local cleanup runs even when the cloud call throws, and that exception
 * still reaches the caller afterwards.
 */
package app.sync

import app.input.localize
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.KilitKlimaKapisi
import org.json.JSONObject

// Hesaptan çıkış: bulut oturumunu kapatır, yerel oturum verisini temizler
object LogoutCoroutine {

    suspend fun logout() {
        RecognitionUploader.postEvent("hesap.cikis", "hesap", "bilgi", hash = "kullanici")
        CloudSync.stopTracking(null)
        try {
            // Anahtar varsa bulut oturumunu da kapat; hata olsa da yerel veri temizlenir
            if (CloudSync.getKey().isNotBlank()) {
                // The cloud call sits inside the try so a network or API failure cannot skip the
                // cleanup in the finally block.
                VehicleCloudClient.requestWithDefaults("Bulut/Cikis", JSONObject(), CloudSync.getKey())
            }
        } finally {
            CloudSync.p.edit()
                .remove("anahtar")
                .remove("hesap")
                .remove("hesapAdi")
                .remove("arac")
                .remove("geriAlBekliyor")
                .remove("geriSira")
                .remove("olaySira")
                .remove("sarjSira")
                .apply()
            KilitKlimaKapisi.sifirla(CloudSync.context)
            CloudSync.queue.clearAll()
            // Published last, so listeners only see the signed-out status after the stored data
            // and queue are already gone.
            CloudSync.publishStatus(localize("bm.oturumKapali"))
        }
    }
}
