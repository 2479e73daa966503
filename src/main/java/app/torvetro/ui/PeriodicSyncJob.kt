package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Etkinse her 3 sn'de bir IO uzerinde okuma yapar; durdurulana kadar surer. */
internal suspend fun PeriodicSyncJob(enabled: Boolean, context: Context, target: SyncTarget) {
    if (!enabled) return
    while (true) {
        withContext(Dispatchers.IO) { oku(context, target) }
        // The 3 s wait starts only after each read finishes, so reads never overlap.
        delay(3000)
    }
}
