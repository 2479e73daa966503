package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.lazy.saveSettingsSection
import app.sync.ScreenWarningSettings
import status.ServiceStatus
import system.PowerSettings

/**
 * A button action over two states and a context, by kind:
 * - 0, the battery button: opens the battery-optimisation settings ([state] holds the ServiceStatus);
 *   [flagState] remembers whether they could not be opened ("cs.ayarHata");
 * - 4 / 5, the screen alert's duration ("kr.sure"): one second shorter / longer, within 5..30 s as the
 *   alert runs it, saved as the "ekranUyarisi" section ([state] holds the ScreenWarningSettings).
 */
class StateContextAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
    private val flagState: MutableState<Any?>,
    private val context: Context,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> flagState.value = !PowerSettings.openBatterySettings(context, (state.value as ServiceStatus).batteryEnabled)
            4, 5 -> {
                val current = state.value as ScreenWarningSettings
                val step = if (kind == 4) -1 else 1
                val changed = current.copy(durationSec = (current.durationSec + step).coerceIn(5, 30))
                saveSettingsSection(context, "ekranUyarisi", changed.toJson(), true)
                state.value = changed
            }
        }
        return Unit
    }
}
