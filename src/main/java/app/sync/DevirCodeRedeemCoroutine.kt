/*
 * Sends a handover code to the cloud and completes the handover when the request does not throw.
 * The code is normalized first. A malformed code only sets an error message and posts a failure
 * event. A missing session ends silently. Request failures propagate to the caller, so the success
 * event and the handover completion run only after a successful call.
 */
package app.sync

import app.input.localize
import app.lazy.CodeHelpers
import app.telemetry.RecognitionUploader
import app.torvetro.arac.lisans.LisansYoneticisi
import org.json.JSONObject

/**
 * Devir kodunu buluta gönderir; kod geçersizse hata mesajını gösterir.
 */
internal class DevirCodeRedeemCoroutine(private val code: String) : suspend () -> Unit {
    override suspend fun invoke() {
        val norm = CodeHelpers.normalizePlate(code)
        // This rejects the code before any session lookup or network call is made.
        if (norm == null) {
            val state = DevirManager.stateFlow
            state.value = state.value.copy(hata = localize("dv.h.kodGecersiz"))
            RecognitionUploader.postEvent("devir.kod", "hesap", "hata", hataKodu = "kodGecersiz", hash = "bicim", supportCode = true)
            return
        }
        val session = CloudSync.currentSession() ?: return
        val tokenFirst = session.first
        val tokenSecond = session.second
        val request = JSONObject()
            .put("lisansBelge", LisansYoneticisi.bulutBelgesi(DevirManager.uyg))
            .put("kod", norm)
        // Only one attempt is made, and an exception here skips both lines below.
        VehicleCloudClient.requestWithDefaults("Bulut/DevirKoduKullan", request, tokenFirst, attempts = 1)
        RecognitionUploader.postEvent("devir.kod", "hesap", "tamam", 200)
        // The second element of the session pair is passed on, while the first was used as the
        // request token.
        DevirManager.finishDevir(TalepKind.KOD, tokenSecond)
    }
}
