package app.sync

import kotlinx.coroutines.coroutineScope

/** Hesap işlemini bulut kilidi altında çalıştırır; hata [kategori] olayıyla bildirilir. */
suspend fun CloudSync.sendRecord(kategori: String, kaynak: String, sessiz: Boolean = false, onaySenkronizasyonu: suspend () -> Unit) =
    coroutineScope { KeyRevokeCoroutine(sessiz, onaySenkronizasyonu, kategori, kategori, kaynak).invoke(this) }

/** Onay isteğini [neden] ile yeniden gönderir; konum onayı kayıtlı seçimdir. */
suspend fun CloudSync.requestApprovalRefresh(neden: String) =
    sendRecord("onay.hata", "onay") { ApprovalSender(neden, p.getBoolean("konum", false)).send() }

/** Veri paylaşımını [neden] ile kapatır ve durumu yayımlar. */
suspend fun CloudSync.cancelApproval(neden: String) =
    sendRecord("onay.hata", "onay") {
        stopTracking(neden)
        publishStatus(null)
    }

/** Aracı hesaba bağlar (Bulut/AracBagla). */
suspend fun CloudSync.connectVehicle() =
    sendRecord("aracBagla.hata", "kurulum") { VehicleLinkTask().run() }

/** Reads the cloud's state again before the setup's steps: policy, account, safe-use consent and the car list. */
suspend fun CloudSync.refreshState() =
    sendRecord("durum.hata", "kurulum", sessiz = true) { FetchVehicleListTask().run() }

/** The setup screen was completed once ("tanitimGoruldu"). */
fun CloudSync.markIntroSeen() = p.edit().putBoolean("tanitimGoruldu", true).apply()
