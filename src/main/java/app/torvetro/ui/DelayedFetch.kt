/*
 * Suspending block that waits 10,000 ms, runs TestTeamMessageFetcher.fetch on the IO dispatcher so
 * the wait and fetch stay off the main thread, then writes the returned message, possibly null,
 * into the given MutableState.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.messages.TeamMessage
import app.sync.TestTeamMessageFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedFetch(
    private val resultState: MutableState<TeamMessage?>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(10000L)
        val message = withContext(Dispatchers.IO) {
            TestTeamMessageFetcher.fetch(context)
        }
        resultState.value = message
    }
}
