package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.LayoutMath
import app.climate.theme.text
import app.climate.theme.textMuted
import app.dashboard.DialSettings
import app.dashboard.DisplayMode2
import app.dashboard.StringCallback
import app.i18n.ClusterLayouts
import app.input.localize

// The dial's own rows on the GOSTERGE page. [dial] holds the dial settings in force (KadranSettings, a DialSettings);
// each row's handler reads it when it runs and saves the changed copy through KadranSettings.save.

/** The designs the cluster label table names ("kdn.<design>"); the horizon's daybreak light has no label there. */
private val offeredDesigns = StringCallback.entries.filter { it.key in ClusterLayouts.settingKeys }

/** The design: the cluster's title, the chosen design's description, and one chip per design (ToggleHandler 26). */
@Composable
fun DialDesignRows(context: Context, dial: MutableState<Any>) {
    val design = (dial.value as DialSettings).design
    StatTile(localize("kdn.kart"), localize("kdn.kartAlt"))
    StatTile(localize("kdn.tasarim"), localize("${design.labelKey}.ac"), subtitle = true)
    val onChange = remember(context, dial) { ToggleHandler(context, dial, 26) }
    Box(Modifier.padding(start = LayoutMath.scale(1.5f, 24), end = LayoutMath.scale(1.5f, 24), bottom = LayoutMath.scale(1.5f, 20))) {
        DashboardComponents.SelectableItemList(offeredDesigns.map { it.key to localize(it.labelKey) }, design.key, Modifier.fillMaxWidth()) { onChange(it) }
    }
}

/**
 * The source: one row per [DisplayMode2] ("kdk.<key>"), the chosen one marked (DashboardSectionContent 4), a tap
 * saving it (ToggleHandler 27); then the app row, which opens the app chooser and saves the pick (ToggleHandler 28).
 */
@Composable
fun DialSourceRows(context: Context, dial: MutableState<Any>) {
    val onSource = remember(context, dial) { ToggleHandler(context, dial, 27) }
    val colors = LocalAppColors.current
    DisplayMode2.entries.forEachIndexed { index, mode ->
        StatTile(localize("kdk.${mode.key}"), subtitle = index > 0, onClick = { onSource(mode.key) }, trailing = { DashboardSectionContent(mode, colors, dial, 4)() })
    }
    val application = (dial.value as DialSettings).application
    val picking = remember { mutableStateOf(false) }
    val onApp = remember(context, dial) { ToggleHandler(context, dial, 28) }
    val chosen = remember(application) { application?.let { loadAppEntry(context, it)?.name } }
    StatTile(localize("kdk.uygulama"), localize("kdu.secAlt"), subtitle = true, onClick = { picking.value = true }, trailing = {
        // The chosen app's name in the text colour, or "kdu.sec" in the muted one while none is chosen.
        Text(chosen ?: localize("kdu.sec"), style = textStyle(19, 500).copy(color = if (chosen != null) colors.text else colors.textMuted))
    })
    ComposeScreens.AppPicker(picking.value, { onApp(it) }) { picking.value = false }
}

/**
 * How the projected map sits on the cluster ("kdp.baslik"): the fill and auto-fit switches and the Dashboard-map
 * button (DashboardPanelLambdas 1, 2 and 0 over the settings' projection), each saving the new projection
 * (ToggleHandler's projection branch).
 */
@Composable
fun DialProjectionRows(context: Context, dial: MutableState<Any>) {
    val projection = (dial.value as DialSettings).projection
    val onChange = remember(context, dial) { ToggleHandler(context, dial, 29) }
    StatTile(localize("kdp.baslik"))
    for ((id, key) in listOf(1 to "kdp.doldur", 2 to "kdp.otomatik", 0 to "kdp.panel")) {
        StatTile(localize(key), localize("${key}Alt"), subtitle = true, trailing = { DashboardPanelLambdas(id, projection, onChange).invoke(currentComposer, 0) })
    }
}
