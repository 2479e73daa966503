package app.automation2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.lisans.LisansYoneticisi

/**
 * Lisansı zorla yeniler, dönen sonucun mesajını [durumAkisi]'na yazar
 * ve ardından [yuklemeDurumu]'nu kapatır.
 */
class LisansYenilemeKoprusu(
    private val durumAkisi: MutableState<String?>,
    private val yuklemeDurumu: MutableState<Boolean>,
    private val appContext: Context,
) {
    suspend fun calistir() {
        // Passing true forces renewal; a null result also sets the shown message to null.
        durumAkisi.value = LisansYoneticisi.yenileGerekirse(appContext, true)?.message
        // Runs only after the renewal call returns, so the loading flag stays on while it is
        // pending.
        yuklemeDurumu.value = false
    }
}
