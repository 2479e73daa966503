/*
 * Refreshes policy and account status and checks remote consent when a key exists. It then fetches
 * the vehicle list and compares the entry for the stored car code with the locally saved approval
 * code and version.
 */
package app.sync

import app.consent.SafeUsageConsent
import app.input.localize
import org.json.JSONObject

class FetchVehicleListTask {
    suspend fun run() {
        CloudSync.fetchPolicy()
        CloudSync.fetchAccountStatus()
        val anahtar = CloudSync.getKey()
        if (anahtar.isNotBlank()) {
            SafeUsageConsent.checkRemoteApproval(CloudSync.context, anahtar, DeferredCheck(anahtar, 1))
        }
        // Without both a key and a car code there is nothing to look up, so the status is cleared
        // and the task ends.
        if (CloudSync.getKey().isBlank() || CloudSync.getCarCode().isBlank()) {
            CloudSync.publishStatus(null)
            return
        }
        val pkt = VehicleCloudClient.requestWithDefaults("Bulut/Araclar", token = CloudSync.getKey())
        val dizi = pkt.getJSONArray("model")
        val liste = (0 until dizi.length()).map { dizi.getJSONObject(it) }
        var arac: JSONObject? = null
        for (s in liste) {
            if (s.getString("aracKod") != CloudSync.getCarCode()) continue
            arac = s
            break
        }
        val bulundu = arac
        if (bulundu != null) {
            // A mismatch in either field, or no matching entry, stops tracking with a reason and
            // asks for approval.
            if (bulundu.optString("onayKod") != CloudSync.p.getString("onay", "") || bulundu.optString("onaySurum") != CloudSync.p.getString("surum", "")) {
                CloudSync.stopTracking("sunucuFarkli")
                CloudSync.publishStatus(localize("bm.onayGerekli"))
            }
        } else {
            CloudSync.stopTracking("aracListedeYok")
            CloudSync.publishStatus(localize("bm.onayGerekli"))
        }
        CloudSync.publishStatus(null)
    }
}
