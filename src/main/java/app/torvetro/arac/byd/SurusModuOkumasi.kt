/*
 * Keeps the current drive mode as a nullable Int state flow and remembers whether the last drive
 * command was ECO; both resolution paths pass that flag to SurusModuEslemesi. komutSonrasi updates
 * the state after a command, while tazele re-reads the sources, publishes the result and posts a
 * diagnostic event only when the mode/source signature changes.
 */
package app.torvetro.arac.byd

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.telemetry.RecognitionUploader

object SurusModuOkumasi {

    // Son sürüş komutunun ECO olup olmadığı; mod çözülürken bu bilgi kullanılır.
    @Volatile
    var sonKomutEco: Boolean = false
        private set

    /**
     * Last signature that was posted; it starts as null, so the first tazele call always posts.
     */
    @Volatile
    private var sonTani: String? = null

    private val _durum = MutableStateFlow<Int?>(null)
    val durum: StateFlow<Int?> = _durum.asStateFlow()

    /**
     * Only surusEco and surusNormal change the ECO flag; surusSpor, for example, keeps the
     * previous value. A null mapping returns early and leaves the state untouched.
     */
    internal fun komutSonrasi(tur: String, ham: Int?) {
        if (tur == "surusEco" || tur == "surusNormal") {
            sonKomutEco = tur == "surusEco"
        }
        val mod = SurusModuEslemesi.operasyondan(ham, sonKomutEco) ?: return
        _durum.value = mod
    }

    // Kaynakları okuyup modu çözer; tanı değiştiğinde kayıt gönderir.
    fun tazele(context: Context): Int? {
        SurusModuCan.istendi()
        val kaynaklar = AracKomutlari.surusModuKaynaklari(context)
        val cozum = SurusModuEslemesi.coz(kaynaklar, sonKomutEco)
        // Unlike komutSonrasi, a null resolution here does overwrite the state with null.
        _durum.value = cozum.katalog
        val imza = "mod=${cozum.katalog ?: "-"} kaynak=${cozum.kaynak}"
        // The signature holds only the mode and the source, so two reads that resolve the same
        // pair post once, even if the lamp or ground values differ.
        if (imza != sonTani) {
            sonTani = imza
            RecognitionUploader.postEvent("surus.modOkuma", "uygulama", "bilgi", hash = cozum.kaynak, zarfMesaj = "$imza can=${kaynaklar.can ?: "-"} op=${kaynaklar.operasyon ?: "-"} " +
                    "eco=${kaynaklar.ecoLamba ?: "-"} normal=${kaynaklar.normalLamba ?: "-"} " +
                    "spor=${kaynaklar.sporLamba ?: "-"} zemin=${kaynaklar.zemin ?: "-"} " +
                    "sonEco=$sonKomutEco", pin = 30_000L)
        }
        return cozum.katalog
    }
}
