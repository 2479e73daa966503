package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import app.torvetro.ui.checkPermissionState as refreshRulePermissions
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

/** Screen helpers shared by the settings and setup screens. */
object ComposeScreens {
    /** HOLD. A dial's settings in short (ComposeDispatchLambda kind 11): its source, then one row per gauge it shows. */
    @JvmStatic
    @Composable
    fun renderSettingsScreen(settings: app.dashboard.DialSettings) {
        androidx.compose.foundation.layout.Column {
            app.torvetro.ui2.ComponentUtils.listItem(title = settings.source.toString(), showDivider = false)
            settings.gauges.forEach { gauge -> app.torvetro.ui2.ComponentUtils.listItem(title = gauge.toString()) }
        }
    }

    /** HOLD. The bottom bar's layout (ComposeDispatchLambda kind 13): its items in order, in a row. */
    @JvmStatic
    @Composable
    fun toolbarEditor(settings: app.climate.ui.BottomBarSettings) {
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            settings.duzen.forEach { item -> androidx.compose.material3.Text(item, maxLines = 1) }
        }
    }

    /** A status label (ComposeDispatchLambda kind 9): [state]'s label, in the accent colour while it is on. */
    @JvmStatic
    @Composable
    fun showStatusLabel(state: app.automation2.ToggleState) {
        androidx.compose.material3.Text(
            state.label,
            color = if (state.on) androidx.compose.material3.MaterialTheme.colorScheme.primary
            else androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
        )
    }

    /**
     * The app's files to pick from (ComposeDispatchLambda kind 12): one row per file in the app's external
     * files folder, newest first; a tap hands the file to [onPick].
     */
    @JvmStatic
    @Composable
    fun showFileList(onPick: (java.io.File) -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val files = androidx.compose.runtime.remember {
            context.getExternalFilesDir(null)?.listFiles()?.filter { it.isFile }?.sortedByDescending { it.lastModified() }.orEmpty()
        }
        androidx.compose.foundation.layout.Column {
            files.forEachIndexed { index, file ->
                app.torvetro.ui2.ComponentUtils.listItem(title = file.name, showDivider = index > 0, onClick = { onPick(file) })
            }
        }
    }
    /** ComposeScreenRouter 13, the "mts.baslik" engine-sound page (ScreenActionRouter 16): the MEDYA engine-sound settings. */
    @JvmStatic
    fun navigationPanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { with(app.climate.ui.ComposeHelpers) { handleDestination() } }

    /** ComposeScreenRouter 15: the saved automations page. */
    @JvmStatic
    fun controlPanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { SetupScreen() }

    /** ComposeScreenRouter 19, the "surus.sistemUyari" guarded page (CameraScreenContent 7): the turn-signal camera. */
    @JvmStatic
    fun playerPanel(changed: Int, composer: androidx.compose.runtime.Composer) =
        app.torvetro.ui2.composeWith(composer) { showDialogs() }

    /**
     * HOLD. The automation wizard's step list (FlaggedComposableInvoker kind 3): the draft's steps with the
     * add-step chooser over [options] while [adding], and an add button that runs [onAdd].
     */
    @JvmStatic
    @Composable
    fun showStep(
        draft: app.automation2.OtomasyonTaslagi,
        onChange: (app.automation2.OtomasyonTaslagi) -> Unit,
        options: List<*>,
        adding: Boolean,
        onAdd: app.transfer.DispatchTask,
    ) {
        androidx.compose.foundation.layout.Column {
            app.torvetro.ui2.CarControlScreensKt.TimelineSection(draft, onChange, options, emptyList<String>(), adding)
            androidx.compose.material3.IconButton(onClick = { onAdd() }) {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Default.Add, contentDescription = null)
            }
        }
    }

    /** Makes [value] the selection and empties the text that goes with it. */
    @JvmStatic
    fun selectItem(selection: MutableState<Any?>, text: MutableState<Any?>, value: Any?) {
        selection.value = value
        text.value = ""
    }

    /** Puts the card's [gauge] back into the preview and drops the edit in progress. */
    @JvmStatic
    fun resetEditState(preview: MutableState<Any?>, edit: MutableState<Any?>, gauge: Any?) {
        preview.value = gauge
        edit.value = null
    }

    @JvmStatic
    fun textStyle(fontSize: Int, weight: Int, mask: Int): TextStyle = BatteryScreens.tabularTextStyleDefault(fontSize, weight, mask)

    /**
     * One app of the bar's app picker (FlaggedComposableInvoker kind 4): its name (with the "on the
     * bar" mark when [onBar]) and package; a tap runs [onClick], the first button adds it to or
     * removes it from the bar ([onToggle]), the second uninstalls it ([onRemove]).
     */
    @Composable
    @JvmStatic
    fun showSelectableItem(item: PackageEntry2, onBar: Boolean, onClick: () -> Unit, onToggle: () -> Unit, onRemove: () -> Unit) {
        val title = if (onBar) item.name + " · " + app.input.localize("cb.u.cubukta") else item.name
        app.torvetro.ui2.ComponentUtils.listItem(
            title = title,
            subtitle = item.packageName,
            onClick = { onClick() },
            trailing = {
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                ) {
                    app.torvetro.ui2.ComponentUtils.button(
                        app.input.localize(if (onBar) "cb.u.cubuktanCikar" else "cb.u.cubugaEkle"),
                        onClick = { onToggle() },
                    )
                    app.torvetro.ui2.ComponentUtils.button(app.input.localize("cb.u.kaldir"), onClick = { onRemove() })
                }
            },
        )
    }

    /**
     * A list row with [icon] and [title] (ButtonLambda kind 1, in its compiled restart form: changed
     * flags, defaults mask, composer, then the arguments). A disabled row does not react to taps; a
     * row that is not [visible] draws nothing.
     */
    @JvmStatic
    fun ListItemRow(
        changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, onClick: Function0<*>,
        icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, enabled: Boolean, visible: Boolean,
    ) = app.torvetro.ui2.composeWith(composer) {
        if (visible) {
            app.torvetro.ui2.ComponentUtils.listItem(
                title = title,
                icon = icon,
                onClick = if (enabled) ({ onClick() }) else null,
            )
        }
    }
    /**
     * The saved-layouts sheet (ScreenContentLambda3 mode 0): [title] over one row per stored layout
     * of [items] (a tap applies it, [onApply]; its buttons rename it, [onRename], and delete it,
     * [onDelete]), then "save" stores the [current] layout ([onSave]) and "close" runs [onClose].
     */
    @Composable
    @JvmStatic
    fun ScreenModalSheet(
        current: Layout2,
        items: List<*>,
        title: String,
        onApply: (Any?) -> Unit,
        onRename: (Any?) -> Unit,
        onDelete: (Any?) -> Unit,
        onSave: (Any?) -> Unit,
        onClose: () -> Unit,
    ) {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
            for (item in items) {
                val name = when (item) {
                    is SavedLayout -> item.name
                    is KayitliDuzen -> item.ad
                    else -> item.toString()
                }
                app.torvetro.ui2.ComponentUtils.listItem(
                    title = name,
                    onClick = { onApply(item) },
                    trailing = {
                        androidx.compose.foundation.layout.Row(
                            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
                        ) {
                            app.torvetro.ui2.ComponentUtils.button(app.input.localize("kl.duzenle"), onClick = { onRename(item) })
                            app.torvetro.ui2.ComponentUtils.button(app.input.localize("dc.sil"), onClick = { onDelete(item) })
                        }
                    },
                )
            }
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            ) {
                app.torvetro.ui2.ComponentUtils.button(app.input.localize("genel.kaydet"), onClick = { onSave(current) })
                app.torvetro.ui2.ComponentUtils.button(app.input.localize("genel.kapat"), onClick = { onClose() })
            }
        }
    }

    /**
     * The launcher apps as (package, label) pairs, one per package, by label ignoring case (what
     * LauncherAppLoader2 lists); ContextQuery runs it on the IO dispatcher.
     */
    @JvmStatic
    fun loadLaunchableApps(context: android.content.Context): List<Pair<String, String>> {
        val pm = context.packageManager
        val launcher = pm.queryIntentActivities(
            android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER),
            0,
        )
        return launcher.map { it.activityInfo.packageName to it.loadLabel(pm).toString() }
            .distinctBy { it.first }
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.second })
    }

    /** A page's title with the back arrow in front (the sub-page top bar, [BackTopBar]). */
    @JvmStatic
    @Composable
    fun showTextWithBack(text: String, onBack: () -> Unit) = BackTopBar(text, onBack)

    /** [text] as a link-like label in the accent colour; a tap runs [onClick]. */
    @JvmStatic
    @Composable
    fun showClickableLabel(text: String, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        androidx.compose.material3.Text(
            text,
            modifier = androidx.compose.ui.Modifier
                .clickable(role = androidx.compose.ui.semantics.Role.Button, onClick = onClick)
                .padding(vertical = 8.dp),
            style = app.torvetro.ui.textStyle(18, 500).copy(color = colors.link),
        )
    }

    /** A chip showing [text], marked while [selected] and faded when [dimmed]; a tap runs [onClick] ([SelectableLabel]). */
    @JvmStatic
    @Composable
    fun showToggleChip(text: String, selected: Boolean, dimmed: Boolean = false, onClick: () -> Any?) =
        SelectableLabel(text, selected, dimmed, onClick)

    /** [items] as list rows; a tap hands the item to [onClick] ([app.torvetro.ui2.ComponentUtils.itemList]). */
    @JvmStatic
    @Composable
    fun itemList(items: List<*>, onClick: (Any?) -> Any?) = app.torvetro.ui2.ComponentUtils.itemList(items, onClick)

    /** [app.torvetro.ui.clampRange] (the widget kept on the scene) for the Java drag handler. */
    @JvmStatic
    fun clampRange(widget: SceneWidget): SceneWidget = app.torvetro.ui.clampRange(widget)

    /** A value's text in the title style (ValueLabel: the processing result's zoom, angle and contrast). */
    @JvmStatic
    @Composable
    fun showTitleText(text: String) {
        androidx.compose.material3.Text(text, style = androidx.compose.material3.MaterialTheme.typography.titleMedium, maxLines = 1)
    }

    /**
     * A status row (StringLongLambda): [label], then the span it covers, [from] to [to] (epoch
     * milliseconds), as HH:mm - HH:mm.
     */
    @JvmStatic
    @Composable
    fun renderStatusItem(label: String, from: Long, to: Long) {
        val format = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        app.torvetro.ui2.ComponentUtils.listItem(
            title = label,
            subtitle = format.format(java.util.Date(from)) + " - " + format.format(java.util.Date(to)),
            showDivider = false,
        )
    }

    /**
     * A one-field text editor (TextLambda kind 0): labelled [title], [hint] shown while empty; every
     * change of the text goes to [onChange].
     */
    @JvmStatic
    @Composable
    fun renderEditor(title: String, hint: String, onChange: (String) -> Unit) {
        val text = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
        androidx.compose.material3.OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it; onChange(it) },
            modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
            label = { androidx.compose.material3.Text(title) },
            placeholder = { androidx.compose.material3.Text(hint) },
        )
    }


    /**
     * A header line in the compiled order TextFieldWrapper calls it (changed flags, composer, then
     * click, text, emphasized, enabled): [text], bold while [emphasized]; a tap runs [onClick] while
     * [enabled].
     */
    @JvmStatic
    fun renderHeaderText(changed: Int, composer: androidx.compose.runtime.Composer, onClick: Function0<*>, text: String, emphasized: Boolean, enabled: Boolean) =
        app.torvetro.ui2.composeWith(composer) {
            androidx.compose.material3.Text(
                text,
                modifier = androidx.compose.ui.Modifier.clickable(enabled = enabled) { onClick() },
                style = androidx.compose.material3.MaterialTheme.typography.titleMedium,
                fontWeight = if (emphasized) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
            )
        }

    /**
     * The air-circulation state (RecomposeAction2 kind 0): the recirculation icon while [recirculating]
     * is true, the outside-air icon while false, in [tint]; nothing before the car has answered (null).
     */
    @JvmStatic
    @JvmName("CirculationToggle")
    @Composable
    fun CirculationToggle(recirculating: Boolean?, tint: androidx.compose.ui.graphics.Color, modifier: androidx.compose.ui.Modifier) {
        if (recirculating == null) return
        val icon = if (recirculating) app.climate.theme.AppIcons.recirculation() else app.climate.theme.AppIcons.outsideAir.value
        androidx.compose.material3.Icon(icon, contentDescription = null, modifier = modifier, tint = tint)
    }

    /**
     * A gauge arc (RenderCall): a 270 degree track at [trackAlpha], filled from its start to
     * [fraction] (0..1) with a sweep from [startColor] to [endColor]; dimmed unless [enabled],
     * nothing drawn unless [visible].
     */
    @JvmStatic
    @JvmName("drawGauge")
    @Composable
    fun drawGauge(
        fraction: Float,
        visible: Boolean,
        enabled: Boolean,
        startColor: androidx.compose.ui.graphics.Color,
        endColor: androidx.compose.ui.graphics.Color,
        trackAlpha: Float,
        modifier: androidx.compose.ui.Modifier,
    ) {
        if (!visible) return
        androidx.compose.foundation.Canvas(modifier) {
            val stroke = size.minDimension * 0.08f
            val inset = stroke / 2f
            val arcSize = androidx.compose.ui.geometry.Size(size.width - stroke, size.height - stroke)
            val topLeft = androidx.compose.ui.geometry.Offset(inset, inset)
            val style = androidx.compose.ui.graphics.drawscope.Stroke(stroke, cap = androidx.compose.ui.graphics.StrokeCap.Round)
            drawArc(startColor.copy(alpha = trackAlpha), 135f, 270f, false, topLeft, arcSize, style = style)
            val brush = androidx.compose.ui.graphics.Brush.sweepGradient(listOf(startColor, endColor))
            drawArc(brush, 135f, 270f * fraction.coerceIn(0f, 1f), false, topLeft, arcSize,
                alpha = if (enabled) 1f else 0.45f, style = style)
        }
    }

    /**
     * The launchable-app chooser (ChangeDialogWrapper's restart call): while [enabled], a dialog
     * lists [loadLaunchableApps]; picking a row passes its package name to [onChange] and closes.
     */
    @JvmStatic
    @Composable
    fun AppPicker(enabled: Boolean = true, onChange: (String) -> Unit, onClose: () -> Unit) {
        if (!enabled) return
        val context = androidx.compose.ui.platform.LocalContext.current
        val apps = androidx.compose.runtime.remember(context) { loadLaunchableApps(context) }
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onClose,
            confirmButton = {},
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = onClose) {
                    androidx.compose.material3.Text(app.input.localize("genel.vazgec"))
                }
            },
            title = { androidx.compose.material3.Text(app.input.localize("kdk.uygulama")) },
            text = {
                androidx.compose.foundation.lazy.LazyColumn {
                    items(apps.size) { index ->
                        val (packageName, label) = apps[index]
                        androidx.compose.material3.Text(
                            label,
                            androidx.compose.ui.Modifier.fillMaxWidth()
                                .clickable { onChange(packageName); onClose() }
                                .padding(vertical = 12.dp),
                        )
                    }
                }
            },
        )
    }

    /**
     * The bottom bar's user shortcuts (ExcludeFilterWrapper's restart call): the shortcuts of
     * [settings] whose type is in [allowed] (every type when empty) and whose code is not in
     * [excluded], one row each, named by their name or else their target.
     */
    @JvmStatic
    @Composable
    fun UserShortcutsSection(settings: app.climate.ui.BottomBarSettings, allowed: Set<*>, excluded: Set<*>) {
        val shown = settings.shortcuts.filter { (allowed.isEmpty() || it.type in allowed) && it.code !in excluded }
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.fillMaxWidth()) {
            for (shortcut in shown) {
                androidx.compose.material3.Text(
                    shortcut.name.ifEmpty { shortcut.target },
                    androidx.compose.ui.Modifier.padding(vertical = 8.dp),
                )
            }
        }
    }

    /**
     * A gesture hint line (FlagActionLambda kind 1): [text] shown while [visible], dimmed on the
     * [dark] scheme's surface colour.
     */
    @JvmStatic
    @Composable
    fun GestureHint(text: String, visible: Boolean, dark: Boolean) {
        if (!visible) return
        val color = if (dark) androidx.compose.ui.graphics.Color.White else androidx.compose.ui.graphics.Color.Black
        androidx.compose.material3.Text(text, color = color.copy(alpha = 0.6f), modifier = androidx.compose.ui.Modifier.padding(8.dp))
    }

    /**
     * A minus / value / plus stepper (DoubleArgsCall): [value] moves by [step] inside
     * [min]..[max]; the shown number is value times [factor] after [label]. Each press passes the
     * new value to [onChange].
     */
    @JvmStatic
    @Composable
    fun numericStepper(value: Double, min: Double, max: Double, step: Double, label: String, factor: Double = 1.0, onChange: (Double) -> Unit) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            androidx.compose.material3.TextButton(onClick = { onChange((value - step).coerceIn(min, max)) }, enabled = value > min) {
                androidx.compose.material3.Text("\u2212")
            }
            val shown = value * factor
            val number = if (shown == Math.rint(shown)) shown.toLong().toString() else String.format(java.util.Locale.ROOT, "%.1f", shown)
            androidx.compose.material3.Text(if (label.isEmpty()) number else "$label $number")
            androidx.compose.material3.TextButton(onClick = { onChange((value + step).coerceIn(min, max)) }, enabled = value < max) {
                androidx.compose.material3.Text("+")
            }
        }
    }

    /**
     * The rule editor's permission refresh (RulePermissionStates) as a static member for the Java
     * permission answer (ValueChangeHandler kind 0).
     */
    @JvmStatic
    fun checkPermissionState(
        context: android.content.Context,
        locationAvailable: MutableState<Boolean>,
        backgroundAvailable: MutableState<Boolean>,
        bluetoothAvailable: MutableState<Boolean>,
        rule: app.automation.AutomationRule,
        granted: Boolean,
    ) = refreshRulePermissions(context, locationAvailable, backgroundAvailable, bluetoothAvailable, rule, granted)

    /** Opens [marker] in the editor, as Java callers name it (CameraStateActions kinds 6-8): [app.torvetro.ui.updateStates]. */
    @JvmStatic
    fun updateStates(
        valueState: MutableState<Any?>,
        selectionState: MutableState<Any?>,
        callbackState: MutableState<Any?>,
        marker: ContentMarker,
    ) = app.torvetro.ui.updateStates(valueState, selectionState, callbackState, marker)
}
