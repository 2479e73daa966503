/*
 * Sends the user's acceptance of the current policy version to the cloud and saves the approval
 * that comes back. The class is a suspend function value, so invoke just runs send. send reads the
 * car code and policy version from CloudSync. If either is blank, it logs an error and publishes a
 * failure status. Otherwise it posts the request and stores the returned approval in preferences.
 */
package app.sync

import app.telemetry.RecognitionUploader
import org.json.JSONObject

/** Sends the approval request and stores the approval returned by the cloud. */
class ApprovalSender(private val reason: String, private val locationConsent: Boolean) : suspend () -> Unit {
    /** The suspend-lambda form the setup's start (InstallFlow) builds: reason, location consent, no completion yet. */
    constructor(reason: String, locationConsent: Boolean, completion: kotlin.coroutines.Continuation<*>?) : this(reason, locationConsent)

    override suspend fun invoke() = send()

    suspend fun send() {
        RecognitionUploader.postEvent("onay.istek", "onay", "bilgi", zarfMesaj = reason)
        CloudSync.retryUndo()
        val pv = CloudSync.accountState.value.policyVersion
        if (CloudSync.getCarCode().isBlank() || pv.isBlank()) {
            // The car code is checked first, so a blank car code gives td.aracBaglanamadi even
            // when the version is also blank.
            val kod = if (CloudSync.getCarCode().isBlank()) "td.aracBaglanamadi" else "bm.baglantiYok"
            RecognitionUploader.postEvent("onay.hata", "onay", "hata", hataKodu = if (CloudSync.getCarCode().isBlank()) "aracBagliDegil" else "politikaYok", gmId = kod, zarfMesaj = reason, supportCode = true)
            CloudSync.publishStatus(listOf(kod))
            return
        }
        val body = JSONObject()
            .put("aracKod", CloudSync.getCarCode())
            .put("surum", pv)
            .put("kabulMi", true)
            .put("konumOnayMi", locationConsent)
            .put("neden", reason)
        val r = VehicleCloudClient.requestWithDefaults("Bulut/Onay", body, CloudSync.getKey())
        // getJSONObject and getString throw if model or a field is missing, so nothing is stored
        // or published in that case.
        val mdl = r.getJSONObject("model")
        CloudSync.queue.markPendingFailed()
        // The seen version saved here is the version that was sent, not the one the cloud
        // returned.
        CloudSync.p.edit()
            .putString("onay", mdl.getString("onayKod"))
            .putString("surum", mdl.getString("onaySurum"))
            .putBoolean("acik", true)
            .putBoolean("konum", locationConsent)
            .putString("gorulenSurum", pv)
            .apply()
        RecognitionUploader.postEvent("onay.yanit", "onay", "tamam", 200, zarfMesaj = reason)
        CloudSync.publishStatus(listOf("bm.acik"))
    }

}
