package app.sync

import app.actions.ActionHandler
import app.torvetro.arac.byd.YetenekDeposu
import org.json.JSONObject
import java.io.IOException

/**
 * stopTracking'in beklettiği geri almayı ("geriAlBekliyor") reddedilen onay olarak gönderir: Bulut/Onay,
 * kabulMi false ve ilk neden. [zorla] bekleyen yokken de gönderir. Bulut 4xx ile reddederse bekleyen
 * geri alma atılır (ActionHandler 28); ağ hatasında bir sonraki denemeye kalır.
 */
suspend fun CloudSync.sendUndoRequest(zorla: Boolean) {
    if (!zorla && !p.getBoolean("geriAlBekliyor", false)) return
    val govde = JSONObject()
        .put("aracKod", getCarCode())
        .put("surum", accountState.value.policyVersion)
        .put("kabulMi", false)
        .put("konumOnayMi", false)
        .put("neden", p.getString("geriAlNeden", "diger"))
    try {
        VehicleCloudClient.requestWithDefaults("Bulut/Onay", govde, getKey())
    } catch (e: ApiException) {
        if (e.code in 400..499) ActionHandler(28).invoke(e.code)
        return
    } catch (e: IOException) {
        return
    }
    p.edit().putBoolean("geriAlBekliyor", false).remove("geriAlNeden").apply()
}

/** Bekleyen geri almayı yeniden dener (onay isteğinden önce). */
suspend fun CloudSync.retryUndo() = sendUndoRequest(false)

/** Aracın yetenek özetini (YetenekDeposu.bulutOzeti) bulut isteğinin gövdesine ekler. */
fun CloudSync.fillSummary(govde: JSONObject) {
    val ozet = YetenekDeposu.bulutOzeti()
    for (anahtar in ozet.keys()) govde.put(anahtar, ozet.get(anahtar))
}
