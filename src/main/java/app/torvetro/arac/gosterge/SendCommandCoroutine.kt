package app.torvetro.arac.gosterge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adresi G/Ç iş parçacığında haritaya gönderir, sonucu durum satırına yazar; panel
 * kapatılmadıysa her durumda Ara düğmesini yeniden etkinleştirir.
 */
internal suspend fun sendCommandCoroutine(panel: NavigationPanel, kaynak: String, adres: String) {
    try {
    // The route request runs on the IO dispatcher, off the main thread.
    val sonuc = withContext(Dispatchers.IO) { resolveServiceCoroutine(panel, kaynak, adres) }
        // The panel may have been disposed while suspended, so its views are not touched then.
        if (!panel.disposed) panel.durumView.text = sonuc.mesaj
    } finally {
        // Also runs on failure or cancellation, so a search never leaves the button disabled.
        if (!panel.disposed) panel.araButton.isEnabled = true
    }
}
