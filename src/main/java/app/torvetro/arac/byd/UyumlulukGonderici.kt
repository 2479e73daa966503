package app.torvetro.arac.byd

import android.content.Context
import app.input.localize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.sync.ApiException
import app.sync.CloudSync
import app.sync.VehicleCloudClient
import java.util.concurrent.CancellationException

/**
 * Uyumluluk raporunu buluta gönderen. Hesap yoksa gönderim yapılmaz.
 */
object UyumlulukGonderici {

    data class Sonuc(val basarili: Boolean, val mesaj: String)

    suspend fun gonder(rapor: String): Sonuc {
        // Hesap yoksa gönderim yapılmaz.
        val kimlik = CloudSync.instance.getKeyPair()
            ?: return Sonuc(false, localize("uy.hesapYok"))
        /**
         * keyPair's first component is the user id, the second goes out as the vehicle code.
         */
        val (userId, vehicleKey) = kimlik
        return try {
            VehicleCloudClient.requestWithDefaults(
                path = "Uyumluluk/Yukle",
                data = JSONObject()
                    .put("aracKod", vehicleKey)
                    // Geçerli JSON ise yeniden yazılmış metni, değilse ham metin gider.
                    .put("rapor", runCatching { JSONObject(rapor).toString() }.getOrDefault(rapor)),
                token = userId,
                timeout = 30_000,
                attempts = 2
            )
            // Reached only when the request did not throw.
            Sonuc(true, localize("uy.gonderildi"))
        } catch (e: ApiException) {
            // 429: çok sık gönderim için ayrı mesaj.
            Sonuc(false, if (e.code == 429) localize("uy.cokSik") else localize("uy.gonderilemedi"))
        } catch (e: Exception) {
            // Generic catch would also swallow coroutine cancellation, so it is rethrown to let
            // the caller's scope cancel instead of reporting a failed send.
            if (e is CancellationException) throw e
            Sonuc(false, localize("uy.gonderilemedi"))
        }
    }

    /**
     * Raporu IO dağıtıcısında toplar, ardından gönderir. Toplama başarısız olursa gönderilemedi sonucu döner.
     */
    suspend fun komut(context: Context): Sonuc {
        // The account is read from the cloud settings, which may not be opened yet on this path.
        CloudSync.init(context)
        val rapor = withContext(Dispatchers.IO) {
            // Any failure while collecting becomes null, so the caller gets the same send-failed
            // result as a network error.
            runCatching { UyumlulukRaporu.topla(context, AracOkuyucu(context), emptyMap()).toString() }.getOrNull()
        } ?: return Sonuc(false, localize("uy.gonderilemedi"))
        return gonder(rapor)
    }
}
