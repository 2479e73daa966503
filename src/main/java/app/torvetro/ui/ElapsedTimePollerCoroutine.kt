/*
 * Writes the elapsed realtime clock into nowState every 500 ms while the first element of
 * activeState stays nonzero.
 */
package app.torvetro.ui

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ElapsedTimePollerCoroutine(
    private val activeState: MutableState<Pair<Int, *>>,
    private val nowState: MutableState<Long?>
) : suspend (CoroutineScope) -> Unit {

    // İlk değer sıfırdan farklı kaldıkça geçen süreyi yarım saniyede bir günceller.
    override suspend fun invoke(scope: CoroutineScope) {
        // The condition is checked before each write, so a first element already at 0 returns
        // without writing.
        while (activeState.value.first != 0) {
            nowState.value = SystemClock.elapsedRealtime()
            delay(500L)
        }
    }
}
