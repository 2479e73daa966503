package sync

import state.AppController
import app.byd.ui.refresh

/** The periodic refresh of the app state the metric screens read (PeriodicRefreshLoop, once a minute). */
object SyncManager {
    suspend fun sync() {
        AppController.refresh()
    }
}
