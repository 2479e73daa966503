package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun refreshList(
    appContext: Context,
    resultState: MutableState<List<ListEvent>>
) {
    // Önbellekleri bir kez yükler.
    EventStore.loadIfNeeded(appContext)
    ChargeStore.load(appContext)

    // The loop never ends by itself. It stops only when the calling coroutine is cancelled at
    // withContext or delay.
    while (true) {
        // Olay kayıtlarını IO iş parçacığında toplar.
        val combined = withContext(Dispatchers.IO) {
            collectLogs(appContext)
        }

        // The state is written on the caller's context, after the IO work returns.
        resultState.value = combined

        // Listeyi 30 saniyede bir yeniler.
        delay(30_000)
    }
}
