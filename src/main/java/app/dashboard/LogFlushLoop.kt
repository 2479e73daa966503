package app.dashboard

import android.content.Context
import app.dial.DevreDisiKayitlari
import app.dial.DialSignals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class LogFlushLoop(
    private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Cancellation leaves through delay, and the finally block still runs.
            while (scope.isActive) {
                // Dial sinyalleri her 2 sn'de yeniden hesaplanır; hata döngüyü durdurmaz.
                runCatching { DialSignals.refreshDial(context, KadranSettings.settingsState.value, DevreDisiKayitlari.surum.value) }
                delay(2000)
            }
        } finally {
            // Döngü kapanınca önbellek temizlenir ve boş küme yayınlanır.
            DialSignals.dialKey = null
            DialSignals.dialEnabled = null
            // Subscribers receive an empty set once the loop stops.
            DialSignals.applySignals(emptySet())
        }
    }
}
