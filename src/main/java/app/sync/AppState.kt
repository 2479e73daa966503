package app.sync

import org.json.JSONObject

/**
 * The screens' shared account state: [instance] answers their account calls through CloudSync
 * (CloudSyncAccount's sendRecord / connectVehicle).
 */
object AppState {
    @JvmStatic
    val instance: AppState
        get() = this

    /** Aracı hesaba bağlar (CloudSync.connectVehicle). */
    suspend fun connectVehicle() = CloudSync.connectVehicle()

    /** Runs [onaySenkronizasyonu] under the cloud lock; a null quiet flag counts as not quiet. */
    suspend fun sendRecord(kategori: String, kaynak: String, sessiz: Boolean?, onaySenkronizasyonu: suspend () -> Unit) =
        CloudSync.sendRecord(kategori, kaynak, sessiz ?: false, onaySenkronizasyonu)

    /**
     * Signs this device's cloud session in to the account with [eposta] and [parola], or opens a
     * new account with them when [yeniHesap], then reads the account state again; a failure is
     * reported as "giris.hata" like the other account calls. The reply's "model" brings the session key
     * ("anahtar") and the account ("hesap", "hesapAdi"), which are stored. Stand-in: the "Bulut/Giris" and
     * "Bulut/HesapOlustur" calls and their "eposta"/"parola" fields appear nowhere in the tree (the
     * shape follows the e-mail code calls), to be checked against the server.
     */
    suspend fun login(eposta: String, parola: String, yeniHesap: Boolean) =
        CloudSync.sendRecord("giris.hata", "hesap") {
            val yanit = VehicleCloudClient.requestWithDefaults(
                if (yeniHesap) "Bulut/HesapOlustur" else "Bulut/Giris",
                JSONObject().put("eposta", eposta.trim()).put("parola", parola),
                CloudSync.getKey(),
                attempts = 1,
            )
            // The reply's session key and account are kept where the other calls read them ("anahtar", "hesap").
            val model = yanit.optJSONObject("model")
            val anahtar = model?.optString("anahtar").orEmpty()
            if (model != null && anahtar.isNotBlank()) {
                CloudSync.p.edit().putString("anahtar", anahtar).putString("hesap", model.optString("hesap"))
                    .putString("hesapAdi", model.optString("hesapAdi", eposta.trim())).commit()
                CloudSync.publishStatus(null)
            }
            CloudSync.fetchAccountStatus()
        }
}
