package app.sync

import app.input.localize
import org.json.JSONObject

// The account's e-mail code calls of CloudSync, made through the cloud client.

/** E-posta adresine giriş kodu ister; başarıda null, aksi halde gösterilecek hata metni. */
suspend fun CloudSync.sendEmailCode(eposta: String): String? =
    hesapIstegi("Bulut/EpostaKoduGonder", JSONObject().put("eposta", eposta.trim()))

/** E-postaya gelen kodu doğrular; başarıda null, aksi halde gösterilecek hata metni. */
suspend fun CloudSync.verifyEmailCode(kod: String): String? =
    hesapIstegi("Bulut/EpostaKoduDogrula", JSONObject().put("kod", kod.trim()))

private suspend fun hesapIstegi(yol: String, govde: JSONObject): String? = try {
    VehicleCloudClient.requestWithDefaults(yol, govde, if (CloudSync.initialized) CloudSync.getKey() else "", attempts = 1)
    null
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: ApiException) {
    e.message
} catch (e: Exception) {
    localize("bm.baglantiYok")
}
