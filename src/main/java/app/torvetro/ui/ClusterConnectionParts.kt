package app.torvetro.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.byd.ui.AppsLoadTask
import app.byd.ui.CloseOrAppLambda
import app.byd.ui.LauncherAppEntry
import app.byd.ui.ScreenCommandLambda
import app.byd.ui.TextStyleTable
import app.climate.theme.sdp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The stage the connection preparation has reached (1..7, shown as "yh.sl7Asama<stage>"); null when
 * no preparation runs.
 */
object SetupProgress {
    class Step(val stage: Int)

    private val flow = MutableStateFlow<Step?>(null)
    val state: StateFlow<Step?> = flow.asStateFlow()

    fun advance(stage: Int) { flow.value = Step(stage) }

    fun clear() { flow.value = null }
}

/**
 * Opens the car's screens the connection panel sends the user to: the settings ("yh.sl7Ayarlar")
 * and the developer settings where debugging is switched on ("yr.kurulumuAc", "yh.debugYok").
 * Each returns false when the screen can't be opened. [returnedFromSetup] is true once after a
 * setup screen was opened, so the panel counts the return as an attempt.
 */
class ClusterInstaller {
    private var setupOpened = false

    fun openSettings(context: Context): Boolean = open(context, Settings.ACTION_SETTINGS)

    fun openSetup(context: Context): Boolean =
        open(context, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).also { setupOpened = it }

    fun returnedFromSetup(): Boolean = setupOpened.also { setupOpened = false }

    /** "yh.kes": stops using the connected helper, as a user-side disconnect. */
    fun disconnect() = GaugeAssistController.onHelperDisconnected(true)

    private fun open(context: Context, action: String): Boolean =
        runCatching { context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }.isSuccess
}

/**
 * What the connected helper provides ("yr.saglar"): its mode, the screen it uses, its service side
 * and the task bar, each with its on/off mark.
 */
@Composable
fun ClusterFeatures(connection: ConnectionState, context: Context) {
    val colors = LocalAppColors.current
    val rows = listOf(
        Triple(localize("yr.mod"), localize("yr.mod." + connection.mode), connection.mode != "kapal\u0131"),
        Triple(localize("yr.ekran"), connection.displayName ?: connection.screenId.toString(), connection.screenId >= 0),
        Triple(localize("yr.servis"), null, connection.service),
        Triple(localize("yr.gorevCubugu"), null, connection.taskbar),
    )
    Column(verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
        rows.forEach { (label, value, on) ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(label, style = textStyle(20, 500).copy(color = colors.text))
                    if (value != null) Text(value, style = textStyle(16).copy(color = colors.textMuted))
                }
                StatusMark(on, colors)
            }
        }
    }
}

/**
 * The cluster's mode while the helper is connected, from the first commit's pieces: its buttons (ScreenCommandLambda
 * 0 brings the app to the centre screen, in app mode only; 1 mirrors the centre screen; 6 goes back to the car's own
 * cluster; labels TextStyleTable B, C and D), the launchable apps (AppsLoadTask, keyed by MultiFunction 18) after a
 * written entry for this app itself ("kdk.torvetro"), a tap on one running its CloseOrAppLambda, and the helper's size,
 * margin and remember rows (climate PanelContent variant 1) over GaugeAssistController's settings. The mode in force
 * shows in [ClusterFeatures] and on its app.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ClusterModeChoice(connection: ConnectionState, context: Context) {
    val mode = connection.mode
    Row(Modifier.padding(top = 22.sdp), horizontalArrangement = Arrangement.spacedBy(12.sdp)) {
        if (mode == "uygulama") TextButton({ ScreenCommandLambda(0).invoke() }, TextStyleTable.textStyleB)
        TextButton({ ScreenCommandLambda(1).invoke() }, TextStyleTable.textStyleC)
        TextButton({ ScreenCommandLambda(6).invoke() }, TextStyleTable.textStyleD)
    }
    val apps by produceState(emptyList<LauncherAppEntry>(), context) { AppsLoadTask(context) }
    // Written: this app's own entry, first, so the helper runs it on its display like any other app.
    val own = LauncherAppEntry(context.packageName, localize("kdk.torvetro"), null)
    FlowRow(
        Modifier.padding(top = 16.sdp),
        horizontalArrangement = Arrangement.spacedBy(10.sdp),
        verticalArrangement = Arrangement.spacedBy(10.sdp),
    ) {
        for (app in listOf(own) + apps) key(MultiFunction(18)(app)) {
            SelectChip(app.ad, mode == "uygulama" && connection.packageName == app.paket) {
                CloseOrAppLambda(false, context, app).invoke()
            }
        }
    }
    IconContentBox(Modifier.padding(top = 16.sdp)) {
        app.climate.ui.PanelContent(
            false, if (mode == "yansit") "torvetro" else "uygulama", context,
            rememberStoreState(GaugeAssistController.sizePreferenceFlow) as MutableState<Any?>,
            rememberStoreState(GaugeAssistController.displayMethodFlow) as MutableState<Any?>,
            rememberStoreState(GaugeAssistController.mirrorMarginsFlow) as MutableState<Any?>,
            rememberStoreState(GaugeAssistController.marginsFlow) as MutableState<Any?>,
            rememberStoreState(GaugeAssistController.rememberLastModeFlow) as MutableState<Any?>,
        ).invoke(this, currentComposer, 0)
    }
}
