/*
 * Delivers a server-queued command to the car only after confirming it again with the cloud.
 * sendCommand reads the command id, type and value from the payload and fetches the server's
 * current record for that id in one attempt with a 5000 timeout. It rejects the command unless
 * every identifying field matches and the status is "alindi". It then builds a time budget from
 * the server timestamps and runs the command locally. After climate or driving-setting commands it
 * stores fresh readings through CloudSync. Each rejection is logged through AracKomutlari.gunluk
 * and returned as a "reddedildi" result.
 */
package app.sync

import android.content.Context
import android.os.SystemClock
import app.trip.CarSnapshot
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.KomutButcesi
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.SurusAyariKurali
import app.torvetro.arac.byd.YerelKontrol
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

object CommandSender {
    /**
     * Logs the rejection with source "telefon" and status "reddedildi", then returns a result
     * carrying the same reason.
     */
    private fun rejectCommand(
        context: Context,
        type: String,
        requestValue: Int?,
        reason: String
    ): AracKomutlari.Sonuc {
        AracKomutlari.gunluk(context, type, requestValue, "telefon", reason, "reddedildi")
        return AracKomutlari.Sonuc("reddedildi", reason)
    }
    suspend fun sendCommand(
        context: Context,
        authToken: String,
        vehicleCode: String,
        payload: JSONObject
    ): AracKomutlari.Sonuc {
        val commandId = payload.getString("komutKod")
        val type = payload.getString("tur")
        // A JSON null "deger" becomes Kotlin null, so a command without a value matches a
        // confirmation whose value is also null.
        val requestValue = if (payload.isNull("deger")) null else payload.getInt("deger")

        try {
            // Monotonic clock readings taken before and after the request bracket the network
            // round trip, and both are passed to the budget.
            val beforeRealtime = SystemClock.elapsedRealtime()
            val confirmation = VehicleCloudClient.requestWithDefaults(
                "Bulut/Komut?aracKod=" + java.net.URLEncoder.encode(vehicleCode, "UTF-8") +
                    "&komutKod=" +
                    java.net.URLEncoder.encode(commandId, "UTF-8"),
                token = authToken,
                timeout = 5000,
                attempts = 1
            ).getJSONObject("model")

            val afterRealtime = SystemClock.elapsedRealtime()
            val currentValue = if (confirmation.isNull("deger")) null else confirmation.getInt("deger")
            // Any mismatch stops the command before it reaches the car, including changed creation
            // or expiry times; fields missing from the confirmation compare as optString and
            // optLong defaults.
            if (confirmation.optString("komutKod") != commandId ||
                confirmation.optString("tur") != type ||
                currentValue != requestValue ||
                confirmation.optString("durum") != "alindi" ||
                confirmation.optLong("olusturmaMs") != payload.optLong("olusturmaMs") ||
                confirmation.optLong("sonGecerlilikMs") != payload.optLong("sonGecerlilikMs")) {
                return rejectCommand(
                    context,
                    type,
                    requestValue,
                    "Komutun güncel teslim durumu veya kimliği doğrulanamadı."
                )
            }

            // When olustur returns null, the command is rejected instead of being run.
            val budget = KomutButcesi.olustur(
                commandId,
                confirmation.optLong("olusturmaMs"),
                confirmation.optLong("sonGecerlilikMs"),
                confirmation.optLong("sunucuZamanMs"),
                beforeRealtime,
                afterRealtime
            ) ?: return rejectCommand(
                context,
                type,
                requestValue,
                "Komutun sunucudaki süresi doldu veya süre bilgisi doğrulanamadı."
            )

            val result = YerelKontrol.telefondan(context, type, requestValue, budget)
            // Only climate on/off and driving-setting types trigger a follow-up read, and only
            // when the local result was not a rejection.
            val pollAfter = arrayOf("klimaAc", "klimaKapat").contains(type) ||
                SurusAyariKurali.turlar.contains(type)
            if (pollAfter && result.durum != "reddedildi") {
                // Refresh the affected readings; a failure here leaves the command result unchanged.
                runCatching {
                    val car = AracOkuyucu(context)
                    val driving = SurusAyariKurali.turlar.contains(type)
                    val watched = if (driving) {
                        listOf("setting.getEnergyFeedback", "bodywork.getPowerLevel")
                    } else {
                        listOf(
                            "ac.getAcStartState",
                            "ac.getTemprature(1)",
                            "bodywork.getPowerLevel",
                            "ota.getLFDoorLockState"
                        )
                    }
                    // Keys that Metrikler.bul cannot resolve are dropped, so the snapshot holds
                    // only metrics the reader could look up.
                    val values = watched.mapNotNull { key ->
                        Metrikler.bul(key)?.let { key to car.oku(it) }
                    }.toMap()
                    CloudSync.storeResults(CarSnapshot(System.currentTimeMillis(), values))
                }
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return rejectCommand(
                context,
                type,
                requestValue,
                "Komut süresi sunucudan doğrulanamadı; araca komut gönderilmedi (" +
                    e.javaClass.simpleName + ")."
            )
        }
    }
}
