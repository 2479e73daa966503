package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.model.StatusSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Durumu IO üzerinde okuyup [state]'e yazar ve bunu her 10 saniyede bir yineler.
 * Okuma boş dönerse önceki değer korunur.
 */
internal suspend fun PeriodicRefresh2(context: Context, state: MutableState<StatusSnapshot>) {
    while (true) {
        // Reads on the IO dispatcher so the caller's thread is not blocked.
        val snapshot = withContext(Dispatchers.IO) { readStatusSnapshot(context) }
        // A null read keeps the last good snapshot on screen.
        state.value = snapshot ?: state.value
        // The loop ends only when the coroutine is cancelled; delay is where cancellation takes
        // effect.
        delay(10000L)
    }
}
