/*
 * Links the current vehicle to the cloud account. It builds a request from the license document,
 * model, hardware, optional API model code and a summary, then posts it. On success it stores the
 * returned car code and capability summary. A "baskaHesap" error marks that state and ends the
 * task, and any other API error is rethrown. A true result from claimAccount also ends the task
 * before anything is stored.
 */
package app.sync

import app.input.localize
import app.telemetry.ErrorMapper
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.veri.AracKimligi
import org.json.JSONObject

class VehicleLinkTask {
    suspend fun run() {
        val arac = AracKimligi.bilgi.value
        val gonder = JSONObject()
            .put("lisansBelge", LisansYoneticisi.bulutBelgesi(CloudSync.context))
            .put("model", arac.modelName)
            .put("donanim", arac.donanim)
        arac.apiKod?.let { gonder.put("apiModelKod", it.toInt()) }
        CloudSync.fillSummary(gonder)
        // Captured before the request so that a change of car code can be detected after the new
        // one is stored.
        val oncekiArac = CloudSync.getCarCode()
        RecognitionUploader.postEvent("aracBagla.istek", "kurulum", "bilgi")
        val yanit =
            try {
                VehicleCloudClient.requestWithDefaults("Bulut/AracBagla", gonder, CloudSync.getKey()).getJSONObject("model")
            } catch (api: ApiException) {
                val dönüşümAraç = ErrorMapper.fromThrowable("", api)
                // Only a vehicle already linked to another account is handled here
                if (dönüşümAraç.errorCode == "baskaHesap") {
                    RecognitionUploader.postEvent("aracBagla.hata", "kurulum", "uyari", dönüşümAraç.httpCode, dönüşümAraç.errorCode, "dv.baslik")
                    DevirManager.markBaskaHesap()
                    CloudSync.publishStatus(localize("dv.baslik"))
                    return
                }
                throw api
            }
        RecognitionUploader.postEvent("aracBagla.yanit", "kurulum", "tamam", httpKod = 200)
        // The Devir state is reset only after a successful link response.
        DevirManager.resetDevirState()
        if (HandoverManager.claimAccount(CloudSync.context, CloudSync.currentSession()?.second.orEmpty())) {
            CloudSync.publishStatus(localize("dv.gecti"))
            return
        }
        CloudSync.p.edit()
            .putString("arac", yanit.getString("aracKod"))
            .putString("profilOzeti", YetenekDeposu.bulutOzeti().toString())
            .apply()
        // Only a car code that differs from the previous one triggers KilitKlimaKapisi.sifirla;
        // relinking the same vehicle leaves it untouched.
        if (oncekiArac != yanit.getString("aracKod")) {
            KilitKlimaKapisi.sifirla(CloudSync.context)
        }
        CloudSync.publishStatus(localize("bm.baglandi"))
    }
}
