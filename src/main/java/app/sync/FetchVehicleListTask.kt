package app.sync

import app.consent.SafeUsageConsent
import app.input.localize
import org.json.JSONObject

class FetchVehicleListTask {
    suspend fun run() {
        AppState.fetchPolicy()
        AppState.fetchAccountStatus()
        val anahtar = AppState.key
        if (anahtar.isNotBlank()) {
            // The consent check runs whenever a key exists, even without a car code.
            SafeUsageConsent.checkRemoteApproval(AppState.context, anahtar, DeferredCheck(anahtar, 1))
        }
        // Without both a key and a car code, status is cleared and no vehicle list is fetched.
        if (AppState.key.isBlank() || AppState.carCode.isBlank()) {
            AppState.publishStatus(null)
            return
        }
        val pkt = VehicleCloudClient.requestWithDefaults("Bulut/Araclar", secret = AppState.key)
        val dizi = pkt.getJSONArray("model")
        val liste = (0 until dizi.length()).map { dizi.getJSONObject(it) }
        var arac: JSONObject? = null
        // The first entry with a matching car code is used.
        for (s in liste) {
            if (s.getString("aracKod") != AppState.carCode) continue
            arac = s
            break
        }
        val bulundu = arac
        if (bulundu != null) {
            // Any difference in approval code or version stops tracking.
            if (bulundu.optString("onayKod") != AppState.approvalCode || bulundu.optString("onaySurum") != AppState.version) {
                AppState.stopTracking("sunucuFarkli")
                AppState.publishStatus(localize("bm.onayGerekli"))
            }
        } else {
            AppState.stopTracking("aracListedeYok")
            AppState.publishStatus(localize("bm.onayGerekli"))
        }
        AppState.publishStatus(null)
    }
}
