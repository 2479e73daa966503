package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tracker.SettingsStore
import app.tracker.SharingSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Reloads [statusState] from [SettingsStore] once per second for as long as the scope lives. */
fun connectionPoller(
    context: Context,
    statusState: MutableState<SharingSettings>,
): suspend CoroutineScope.() -> Unit = {
    while (true) {
        // A new SettingsStore is built on every pass. The loop never exits by itself and stops
        // only when cancellation reaches the delay.
        statusState.value = SettingsStore(context).loadSettings()
        delay(1000L)
    }
}
