/*
 * Runs SaveSelectionJob on Dispatchers.IO and then waits 3 seconds, repeating until the calling
 * coroutine is cancelled. Each run ends before the wait begins, so runs never overlap.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Durumu IO'da 3 sn'de bir yeniler. */
internal class DelayedRefresh(
    private val state: MutableState<LocalKeyValue?>,
    private val internal: Context,
) {
    internal suspend fun run() {
        while (true) {
            withContext(Dispatchers.IO, SaveSelectionJob(state, internal))
            delay(3_000L)
        }
    }
}
