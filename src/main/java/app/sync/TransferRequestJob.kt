/*
 * Sends a transfer request built from the license document. A positive sonMs in the reply model
 * saves a BEKLIYOR state; otherwise the status is fetched again.
 */
package app.sync

import app.telemetry.ErrorMapper
import app.telemetry.RecognitionUploader
import app.torvetro.arac.lisans.LisansYoneticisi
import org.json.JSONObject

class TransferRequestJob {
    suspend fun run() {
        // Without a current session nothing is sent.
        val session = CloudSync.currentSession() ?: return
        val uid = session.first as String
        var model: JSONObject? = null
        try {
            val requestPayload = JSONObject().put("lisansBelge", LisansYoneticisi.bulutBelgesi(DevirManager.uyg))
            val resp = VehicleCloudClient.requestWithDefaults("Bulut/DevirIste", requestPayload, uid, attempts = 1) as JSONObject
            model = resp.optJSONObject("model")
        } catch (e: ApiException) {
            // A talepVar error is posted as info and treated as success, with the model read from
            // the error details. Any other ApiException is rethrown.
            if (ErrorMapper.extractErrorCode(e) == "talepVar") {
                RecognitionUploader.postEvent("devir.talep", "hesap", "bilgi", e.code, "talepVar")
                model = e.details?.optJSONObject("model")
            } else throw e
        }
        RecognitionUploader.postEvent("devir.talep", "hesap", "tamam", 200)
        // A missing model or missing sonMs gives 0, which leads to devirDurumCek.
        val sonMs = if (model != null) model.optLong("sonMs", 0L) else 0L
        if (sonMs > 0L) {
            DevirManager.saveTalepDurum(TalepDurum.BEKLIYOR, sonMs)
        } else {
            DevirManager.devirDurumCek()
        }
    }
}
