/*
 * Sends the same query as the automatic check and returns its raw "model" object, or null when the
 * response has none.
 */
package app.torvetro.arac.guncelleme

import android.content.Context
import app.sync.VehicleCloudClient
import app.torvetro.arac.guncelleme.Guncelleyici.sorgu
import org.json.JSONObject

internal suspend fun elleGuncelleModeli(uygulama: Context): JSONObject? {
    val yanit = VehicleCloudClient.requestWithDefaults(sorgu(uygulama))
    return yanit.optJSONObject("model")
}
