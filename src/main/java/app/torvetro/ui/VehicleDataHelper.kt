package app.torvetro.ui

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.actions.TrafficMonitorCheck
import app.climate.theme.text
import app.climate.ui.ContextAction
import app.input.localize
import kotlinx.coroutines.flow.StateFlow
import settings.SwitchRow

/** The BYD data-control helper ("bvd.*") as the settings section reads it: TrafficMonitorCheck. */
object VehicleDataHelper {
    /** "yok", "kurulu" or "kaldirildi" (com.byd.trafficmonitor's state). */
    val status: StateFlow<String> get() = TrafficMonitorCheck.statusState

    /** The "turn off BYD data control" choice, set by the section's switch (ContextAction kind 12). */
    val busy: StateFlow<Boolean> get() = TrafficMonitorCheck.restorePendingState

    /** The removal suggestion waits to be shown. */
    val recommended: StateFlow<Boolean> get() = TrafficMonitorCheck.suggestionPendingState

    /** Reads the package state again and the stored choice ("kapat" in byd_veri_denetimi) the switch shows. */
    fun refresh(context: Context) {
        val app = context.applicationContext
        TrafficMonitorCheck.readStatus(app)
        TrafficMonitorCheck.restorePending.value =
            app.getSharedPreferences("byd_veri_denetimi", Context.MODE_PRIVATE).getBoolean("kapat", false)
    }

    fun dismissRecommendation(context: Context) = TrafficMonitorCheck.dismissSuggestion(context)
}

/** The data-control switch ("bvd.baslik" / "bvd.alt", applied through ContextAction kind 12) over its [status] line. */
@Composable
fun VehicleDataStatusContent(status: String, context: Context, choice: State<Boolean>) {
    val colors = LocalAppColors.current
    SwitchRow(localize("bvd.baslik"), localize("bvd.alt"), choice.value) { ContextAction(context, 12)(it) }
    Text(status, style = textStyle(17).copy(color = colors.text))
}
