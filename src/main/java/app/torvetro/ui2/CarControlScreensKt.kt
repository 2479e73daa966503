package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Check
import java.text.SimpleDateFormat
import app.recording.RecordedPart
import android.content.Context
import androidx.compose.runtime.MutableState
import app.rssi.observer.PreferenceStore
import app.climate.theme.ScreenState

/** Car control screens' state helpers. */
object CarControlScreensKt {
    @JvmStatic
    fun getBooleanValue(state: MutableState<*>): Boolean = state.value as Boolean

    @JvmStatic
    fun setBooleanValue(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** Opens the detection-area panel (ScreenActions' drawer entry); see [app.torvetro.ui2.setScreenContent]. */
    @JvmStatic
    fun setScreenContent(state: ScreenState) = app.torvetro.ui2.setScreenContent(state)

    /**
     * Runs [save] (a Bluetooth-automation preference write, which throws when the commit fails) and
     * then reloads the stored settings into [settings], so the screen shows what was really kept.
     * The second state ([selection], the caller's own) is not changed here.
     */
    @JvmStatic
    fun saveSettings(context: Context, settings: MutableState<Any?>, selection: MutableState<Any?>, save: () -> Any?) {
        try {
            save()
        } finally {
            settings.value = PreferenceStore(context).loadSettings()
        }
    }

    /**
     * One recorded part in a history list (FlaggedComposableInvoker kind 7): its start time in
     * [format], its length and name, a lock mark when it is kept ([preserved], else the part's own
     * flag) and a check when [selected]; a tap runs [onClick].
     */
    @Composable
    @JvmStatic
    fun HistoryEntryRow(part: RecordedPart, selected: Boolean, format: SimpleDateFormat, preserved: Boolean?, onClick: () -> Unit) {
        val seconds = part.durationMs / 1000
        val length = String.format(java.util.Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
        val kept = preserved ?: part.preserved
        ComponentUtils.listItem(
            title = format.format(java.util.Date(part.startMs)),
            subtitle = length + " · " + part.name,
            icon = if (kept) app.climate.theme.AppIcons.lock else null,
            onClick = { onClick() },
            trailing = if (selected) ({
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Check, contentDescription = null)
            }) else null,
        )
    }

    /**
     * The add-step chooser of an automation (FlaggedComposableInvoker's other kinds): while [visible],
     * one row per choice in [options]; picking one calls [onPick] with the choice and the place to
     * insert it at ([insertAt], null to append after [steps]).
     */
    @Composable
    @JvmStatic
    fun AddStepDialog(steps: List<*>, insertAt: Int?, options: List<*>, visible: Boolean, onPick: (Any?, Any?) -> Unit) {
        if (!visible) return
        androidx.compose.foundation.layout.Column {
            options.forEachIndexed { index, option ->
                ComponentUtils.listItem(
                    title = option.toString(),
                    showDivider = index > 0,
                    onClick = { onPick(option, insertAt ?: steps.size) },
                )
            }
        }
    }

    /**
     * The sentry's detection area section ("aa.baslik": cameras, distance, learning, drawn zones)
     * in the wide panel, closed by [onDismiss]; the same panel as PanelContent kind 6.
     */
    @JvmStatic
    @Composable
    fun renderAboutSection(state: ScreenState, onDismiss: () -> Unit) {
        components.ControlScreen(state, onDismiss)
    }
}
