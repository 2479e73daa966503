package app.torvetro.arac.byd

import android.content.Context
import app.telemetry.RecognitionUploader
import app.trip.AppPreferences
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Keşif kaydı: ayarlardaki "keşif kaydı" (araştırma ölçümleri) açıkken [KesifTarayici] aygıtların
 * okunabilir değerlerini dakikada bir tarar; değeri değişen her anahtar tanı olayı olarak yazılır.
 * Ayar kapanınca tur yarıda kesilir.
 */
object KesifDongusu {
    suspend fun calistir(context: Context) {
        val ayarlar = AppPreferences(context)
        var tarayici: KesifTarayici? = null
        while (coroutineContext.isActive) {
            if (ayarlar.isDiscoveryLogEnabled) {
                val t = tarayici ?: KesifTarayici(context).also { tarayici = it; it.hazirla() }
                val sonuc = t.tara({ ayarlar.isDiscoveryLogEnabled })
                for ((anahtar, deger) in sonuc.degisen) {
                    runCatching {
                        RecognitionUploader.postEvent("kesif.deger", "uygulama", "bilgi", hash = anahtar, zarfMesaj = "$anahtar=$deger".take(110))
                    }
                }
            }
            delay(60_000L)
        }
    }
}
