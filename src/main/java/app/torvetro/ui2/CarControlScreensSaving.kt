package app.torvetro.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.rssi.observer.PreferenceStore

/**
 * Runs [save] (a Bluetooth-automation preference write, which throws when the commit fails) and
 * then reloads the stored settings into [settings], so the screen shows what was really kept.
 * The second state ([selection], the caller's own) is not changed here. (An extension beside
 * CarControlScreensKt while PreferenceStore is out of the build; Java's static call waits on it.)
 */
fun CarControlScreensKt.saveSettings(context: Context, settings: MutableState<Any?>, selection: MutableState<Any?>, save: () -> Any?) {
    try {
        save()
    } finally {
        settings.value = PreferenceStore(context).loadSettings()
    }
}
