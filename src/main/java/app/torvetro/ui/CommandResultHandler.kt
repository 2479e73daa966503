/*
 * Finishes a vehicle command. It reports the result message unless the status equals the success
 * value, stores any returned reading, and removes the command's key from the pending map.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.climate.theme.ScreenState
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Pm25Komutlari

internal class CommandResultHandler(private val result: AracKomutlari.Sonuc, private val errorReporter: ScreenState, private val reading: Pm25Komutlari.Okuma?, private val key: String, private val readingState: MutableState<Pm25Komutlari.Okuma?>, private val mapState: MutableState<Map<String, Any?>>) {
    suspend operator fun invoke() {
        if (result.durum != "basarili") errorReporter.sendText(result.mesaj)
        // A null reading leaves the previous reading state untouched.
        reading?.let { readingState.value = it }
        // minus builds a new map, so the state reference changes and observers are notified. A key
        // that is absent leaves the contents unchanged.
        mapState.value = mapState.value.minus(key)
    }
}
