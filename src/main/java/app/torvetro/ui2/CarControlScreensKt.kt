package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Check
import java.text.SimpleDateFormat
import app.recording.RecordedPart
import android.content.Context
import androidx.compose.runtime.MutableState
import app.rssi.observer.PreferenceStore
import app.climate.theme.ScreenState
import kotlinx.coroutines.launch

/** Car control screens' state helpers. */
object CarControlScreensKt {
    /** A badge (ComposeDispatchLambda's default kind): [badge]'s text as a pill in its colour. */
    @JvmStatic
    @Composable
    fun showBadge(badge: app.recording.BadgeInfo) {
        app.torvetro.ui.showBadge(badge.text, badge.color)
    }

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
    /**
     * HOLD. The steps of an automation draft (FlaggedComposableInvoker kind 8): each step numbered and edited
     * in place, then the add-step chooser over [options] while [visible]; a picked type is inserted
     * (only [allowedTypes] when any are given) at the draft's insert position, and [onChange] gets the new draft.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun TimelineSection(
        draft: app.automation2.OtomasyonTaslagi,
        onChange: (app.automation2.OtomasyonTaslagi) -> Unit,
        options: List<*>,
        allowedTypes: List<*>,
        visible: Boolean,
    ) {
        val rule = draft.otomasyon
        androidx.compose.foundation.layout.Column {
            rule.steps.forEachIndexed { index, step ->
                app.torvetro.ui.StepListLambda(step, rule, index, { updated ->
                    onChange(draft.withOtomasyon(updated as app.automation.AutomationRule))
                }, draft).invoke()
            }
            AddStepDialog(rule.steps, draft.ekleKonumu, options, visible) { option, at ->
                val steps = insertStep(rule.steps, option.toString(), null, allowedTypes as List<String>, (at as Int))
                if (steps != null) dispatchStepUpdate(onChange as (Nothing) -> Unit, draft, rule, steps, null)
            }
        }
    }

    /**
     * HOLD. One step's option picker (ActionInvoker's default kind): [title] above one row per choice in
     * [choices], those in [chosen] checked; a tap hands the choice to [onPick] while [enabled]. The rows are
     * titled by [step]'s type when a choice has no text of its own.
     */
    @JvmStatic
    @Composable
    fun renderStep(step: app.automation.Step, title: String, choices: List<*>, chosen: List<*>, enabled: Boolean, onPick: (Any?) -> Unit) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
            val check: @Composable () -> Unit = {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Check, contentDescription = null)
            }
            choices.forEachIndexed { index, choice ->
                ComponentUtils.listItem(
                    title = choice?.toString() ?: step.type,
                    showDivider = index > 0,
                    onClick = if (enabled) ({ onPick(choice) }) else null,
                    trailing = if (choice in chosen) check else null,
                )
            }
        }
    }

    /** The YOLCULUK drawer page (CameraScreenContent 2): the trip log (components.showTripCard), held to the window. */
    @JvmStatic
    @Composable
    fun showTripCard(controller: app.climate.theme.ScreenState) = app.torvetro.ui.HeldToWindow { components.showTripCard(controller) }

    /**
     * HOLD. The bulk recordings page ("kr.toplu", opened by the recordings list's bulk button): every recorded part
     * of the recorder's stores (DashcamManager's ItemStore, as the recordings list loads them), newest first, one
     * [HistoryEntryRow] each; a tap selects or unselects a part, and the selected ones are protected, unprotected
     * or deleted together.
     */
    @JvmStatic
    @Composable
    fun BulkRecordings(modifier: androidx.compose.ui.Modifier) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val store = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.recording.ItemStore?>(null) }
        val parts = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<List<RecordedPart>>(emptyList()) }
        val selected = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Set<String>>(emptySet()) }
        val version = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(0) }
        val format = androidx.compose.runtime.remember { SimpleDateFormat("dd.MM.yyyy HH:mm:ss", java.util.Locale.getDefault()) }
        androidx.compose.runtime.LaunchedEffect(version.value) {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                val items = app.recording.DashcamManager.createScheduler(context)
                store.value = items
                parts.value = items.allFiles()
            }
            selected.value = selected.value.filter { name -> parts.value.any { it.name == name } }.toSet()
        }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val apply: ((app.recording.ItemStore, String) -> Unit) -> Unit = { action ->
            val items = store.value
            val names = selected.value
            if (items != null && names.isNotEmpty()) {
                scope.launch(kotlinx.coroutines.Dispatchers.IO) {
                    names.forEach { runCatching { action(items, it) } }
                    version.value = version.value + 1
                }
            }
        }
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.TextButton(onClick = { apply { s, name -> s.setProtected(name, true) } }) {
                    androidx.compose.material3.Text(app.input.localize("km.koru"))
                }
                androidx.compose.material3.TextButton(onClick = { apply { s, name -> s.setProtected(name, false) } }) {
                    androidx.compose.material3.Text(app.input.localize("km.korumaKaldir"))
                }
                androidx.compose.material3.TextButton(onClick = { apply { s, name -> s.removeItem(name) } }) {
                    androidx.compose.material3.Text(app.input.localize("km.sil"))
                }
            }
            if (parts.value.isEmpty()) {
                androidx.compose.material3.Text(app.input.localize("km.kayitYok"))
            }
            androidx.compose.foundation.lazy.LazyColumn {
                items(parts.value.size) { index ->
                    val part = parts.value[index]
                    val isSelected = part.name in selected.value
                    HistoryEntryRow(part, isSelected, format, null) {
                        selected.value = if (isSelected) selected.value - part.name else selected.value + part.name
                    }
                }
            }
        }
    }

    /**
     * HOLD. [BulkRecordings] in the compiled form the drawer router calls (ComposeScreenRouter kind 3); its list scrolls
     * on its own, so in the settings sheet's scrolling pane it is held to the window.
     */
    @JvmStatic
    fun controlStrip(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        composeWith(composer) { app.torvetro.ui.HeldToWindow { BulkRecordings(modifier) } }
    }

    /** The switch at the end of a settings row titled [title], showing [checked]; a tap runs [onToggle] unless [dimmed] (GaugeRenderAction). */
    @JvmStatic
    @Composable
    fun showToggleRow(title: String, checked: Boolean, dimmed: Boolean = false, onToggle: () -> Any?) =
        app.torvetro.ui.DashboardComponents.settingSwitchRow(checked, title, !dimmed) { onToggle() }

    /** The app choice ((package, label) pairs, [selected] marked) as an option row ([app.recording.RecordingSettings.OptionRow]); compiled form. */
    @JvmStatic
    fun showAppSelector(changed: Int, composer: androidx.compose.runtime.Composer, onSelect: (Any?) -> Unit, selected: String, options: List<*>) =
        app.recording.RecordingSettings.OptionRow(changed, composer, onSelect, selected, options)

    /** A full-width action row ([app.torvetro.ui.showSettingRow]) under the car control screens' name. */
    @JvmStatic
    @Composable
    fun showSettingRow(title: String, primary: Boolean = false, onClick: () -> Any?) =
        app.torvetro.ui.showSettingRow(title, primary, onClick)

    /**
     * A title with its text under it (ParamForwardingContent's other kind): the text in [color],
     * bold while [emphasized].
     */
    @JvmStatic
    @JvmName("showTitledText")
    @Composable
    fun showTitledText(title: String, text: String, color: androidx.compose.ui.graphics.Color, emphasized: Boolean = false) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
            androidx.compose.material3.Text(
                text,
                color = color,
                fontWeight = if (emphasized) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
                style = androidx.compose.material3.MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
