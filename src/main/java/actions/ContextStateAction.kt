package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.RecordingSettings
import app.recording.RecordingSettingsStore
import app.recording.SafeZoneStore

/**
 * Actions on a context and one state, by kind. As a button (no argument), kind 14: the safe-place
 * suggestion's "not now" silences suggestions for three days and closes the banner (as
 * SettingsActionLambda 14). As a choice callback (one argument) on the recording settings state:
 * kind 15 picks the recording source ("kk.kaynak"), kind 16 sets card-only ("kk.yalnizKart");
 * the changed settings are stored normalized.
 */
class ContextStateAction(
    private val context: Context,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit, (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        SafeZoneStore.suppressNotifications(context)
        (state as MutableState<Any?>).value = null
    }

    override fun invoke(value: Any?) {
        val settings = state.value as RecordingSettings
        val changed = if (kind == 15) settings.copy(source = value as String) else settings.copy(cardOnly = value as Boolean)
        RecordingSettingsStore.save(context, changed.normalized(), false)
    }
}
