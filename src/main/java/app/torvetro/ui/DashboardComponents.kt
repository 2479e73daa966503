package app.torvetro.ui

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.filled.Close
import app.climate.theme.surface3
import androidx.compose.ui.draw.alpha

/** Dashboard panel helpers. */
object DashboardComponents {
    /**
     * HOLD. The month's chart (ComposeDispatchLambda kind 6): one bar per day of [report]'s month
     * (ayGunleri, by day start), scaled to the largest day.
     */
    @JvmStatic
    @Composable
    fun MonthlyChart(report: DrivingReport) {
        val days = report.ayGunleri.toSortedMap().values.toList()
        val color = androidx.compose.material3.MaterialTheme.colorScheme.primary
        androidx.compose.foundation.Canvas(Modifier.fillMaxWidth().height(120.dp)) {
            val max = days.maxOrNull()?.takeIf { it > 0.0 } ?: return@Canvas
            val slot = size.width / days.size
            days.forEachIndexed { index, value ->
                val h = (value / max).toFloat() * size.height
                drawRect(color, topLeft = androidx.compose.ui.geometry.Offset(index * slot + slot * 0.15f, size.height - h),
                    size = androidx.compose.ui.geometry.Size(slot * 0.7f, h))
            }
        }
    }

    /**
     * HOLD. The consumption card's period choice (ActionInvoker kind 2): one chip per period ("eo.c." texts),
     * the chosen [mode] marked; a tap hands the period to [onSelect] while [enabled]. Below, [report]'s rate
     * for the chosen period and how many of the card's [points] it has.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun renderDrivingSettingsPlaceholder(report: DrivingReport, points: List<*>, mode: ConsumptionMode, enabled: Boolean, onSelect: (Any?) -> Unit, modifier: Modifier) {
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                for (entry in ConsumptionMode.entries) {
                    androidx.compose.material3.TextButton(onClick = { onSelect(entry) }, enabled = enabled) {
                        androidx.compose.material3.Text(
                            app.input.localize("eo.c." + entry.key),
                            fontWeight = if (entry == mode) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
                        )
                    }
                }
            }
            val rate = report.rateFor(mode)
            if (rate != null) androidx.compose.material3.Text(rate.toString() + " (" + points.size + ")")
        }
    }

    /**
     * A selectable card item (ActionInvoker kind 3): [icon] above [text] and the smaller [label]; a tap runs
     * [onClick]; the item is highlighted while [selected].
     */
    @JvmStatic
    @Composable
    fun SelectableItem(icon: icons.ItemIcon, text: String, label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
        val colors = androidx.compose.material3.MaterialTheme.colorScheme
        androidx.compose.foundation.layout.Column(
            modifier
                .background(if (selected) colors.primaryContainer else colors.surfaceVariant, androidx.compose.foundation.shape.RoundedCornerShape(12.dp))
                .clickable { onClick() }
                .padding(12.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
        ) {
            androidx.compose.material3.Icon(icon.image, contentDescription = text)
            androidx.compose.material3.Text(text, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            androidx.compose.material3.Text(label, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * A titled tile (ActionInvoker kind 4, VehicleInfoRow's quick-pick keys): [spec]'s icon when it has one and
     * [title]; highlighted while [selected]; a tap runs [onClick]. [key] names the entry the tile stands for.
     */
    @JvmStatic
    @Composable
    fun renderTitledItem(title: String, key: String?, spec: ui.TitledItemSpec?, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
        val colors = androidx.compose.material3.MaterialTheme.colorScheme
        androidx.compose.foundation.layout.Column(
            modifier
                .background(if (selected) colors.primaryContainer else colors.surfaceVariant, androidx.compose.foundation.shape.RoundedCornerShape(12.dp))
                .clickable { onClick() }
                .padding(8.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        ) {
            spec?.icon?.let { androidx.compose.material3.Icon(it, contentDescription = key) }
            androidx.compose.material3.Text(title, maxLines = 1)
        }
    }

    @JvmStatic
    fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /** A label as the settings search compares it ([normalizeSearchText]); SortKeyComparator ranks entries by it. */
    @JvmStatic
    fun normalize(text: String): String = text.normalizeSearchText()

    /** The spoken size of a grid card, in cells ("2×1"), as the size choices describe themselves. */
    @JvmStatic
    fun buildSizeLabel(place: Place): String = "${place.width}\u00d7${place.height}"

    /** A settings-list row ([SettingsRow]): title, optional [text] under it, a divider above it when [subtitle] is set. */
    @JvmStatic
    @Composable
    fun StatTile(
        title: String,
        text: String? = null,
        subtitle: Boolean = false,
        icon: ImageVector? = null,
        onClick: (() -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
    ) = SettingsRow(title, text, subtitle, icon, onClick, trailing)

    /** [app.torvetro.ui.SelectableLabel] for the Java callers (GaugeRenderAction) and FilterRowContent. */
    @JvmStatic
    @Composable
    fun SelectableLabel(text: String, selected: Boolean, dimmed: Boolean = false, onClick: () -> Any?) =
        app.torvetro.ui.SelectableLabel(text, selected, dimmed, onClick)

    /** The switch at the end of a settings row that shows [title] itself (RoadSection, SettingsPanelLambdas); taps count only when [enabled]. */
    @JvmStatic
    @Composable
    fun settingSwitchRow(checked: Boolean, title: String, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) =
        SettingSwitch(checked, title, onCheckedChange, enabled = enabled)

    /**
     * [app.torvetro.ui.SelectableItemList] for the Java callers (SettingsPanelLambdas, MultiScreenContent), whose
     * option lists are raw lists of (key, label) string pairs.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun SelectableItemList(
        options: List<*>,
        selectedKey: String?,
        modifier: Modifier = Modifier,
        dimmedKeys: Set<String>? = null,
        onChange: (String) -> Unit,
    ) = app.torvetro.ui.SelectableItemList(options as List<Pair<String, String>>, selectedKey, modifier, dimmedKeys, onChange)

    /** A settings slider at [value] over [range] with [steps] stops between its ends; moves go to [onChange] (SettingsPanelLambdas). */
    @JvmStatic
    @Composable
    fun ActionButton(value: Float, range: ClosedFloatingPointRange<Float>, steps: Int, modifier: Modifier, onChange: (Float) -> Unit) =
        Slider(value = value, onValueChange = onChange, modifier = modifier, valueRange = range, steps = steps)

    /**
     * The energy summary of a period ([EnergyScope]) for ComposeDispatchLambda kind 7: the "ge.e" rows distance,
     * energy (road + park), consumption (kWh/100 km, "—" without measured energy) and, when known, the amount;
     * an estimated scope gets the "ge.e.tahmini" note under them.
     */
    @JvmStatic
    @Composable
    fun showEnergySummary(scope: app.trip.EnergyScope) {
        androidx.compose.foundation.layout.Column {
            StatTile(text.Strings.get("ge.e.mesafe"), app.consumption.ui.BydScreens.formatDistance(1, scope.km))
            StatTile(text.Strings.get("ge.e.enerji"), String.format(java.util.Locale.ROOT, "%.1f kWh", scope.totalKwh), subtitle = true)
            val rate = scope.rate100
            StatTile(
                text.Strings.get("ge.e.tuketim"),
                if (rate == null) "—"
                else app.consumption.ui.BydScreens.formatConsumption(rate) + " " + app.consumption.ui.BydScreens.formatValueOrBlank(rate),
                subtitle = true,
            )
            val amount = scope.amount
            if (amount != null) {
                StatTile(text.Strings.get("ge.e.tutar"), String.format(java.util.Locale.ROOT, "%.2f", amount), subtitle = true)
            }
            if (scope.isEstimated) {
                androidx.compose.material3.Text(text.Strings.get("ge.e.tahmini"))
            }
        }
    }

    /**
     * The battery level as its glyph: a battery outline filled to [percent] (0..100) in the level
     * colour (critical / low / normal, [pickLevelColor]), the first of the three level glyphs
     * beside [drawMarker] and [drawIndicator].
     */
    @JvmStatic
    @Composable
    fun PowerLabel(percent: Double) {
        val colors = LocalAppColors.current
        val gauge = LocalGaugeStyle.current
        val color = pickLevelColor(percent, colors.good)
        val outline = colors.foreground
        val fraction = (percent / 100.0).toFloat().coerceIn(0f, 1f)
        androidx.compose.foundation.Canvas(
            modifier = Modifier.size((gauge.size * 1.5f / 1.5f).dp, (gauge.size * 0.75f / 1.5f).dp),
        ) {
            val stroke = size.height / 8f
            val capWidth = size.width / 12f
            val bodyWidth = size.width - capWidth
            val corner = androidx.compose.ui.geometry.CornerRadius(stroke * 1.5f)
            drawRoundRect(
                color = outline,
                topLeft = androidx.compose.ui.geometry.Offset(stroke / 2f, stroke / 2f),
                size = androidx.compose.ui.geometry.Size(bodyWidth - stroke, size.height - stroke),
                cornerRadius = corner,
                style = androidx.compose.ui.graphics.drawscope.Stroke(width = stroke),
            )
            drawRect(
                color = outline,
                topLeft = androidx.compose.ui.geometry.Offset(bodyWidth, size.height / 3f),
                size = androidx.compose.ui.geometry.Size(capWidth, size.height / 3f),
            )
            val inset = stroke * 2f
            drawRoundRect(
                color = color,
                topLeft = androidx.compose.ui.geometry.Offset(inset, inset),
                size = androidx.compose.ui.geometry.Size((bodyWidth - 2f * inset) * fraction, size.height - 2f * inset),
                cornerRadius = androidx.compose.ui.geometry.CornerRadius(stroke / 2f),
            )
        }
    }

    /**
     * One row of a consumption breakdown: [name] on the left, [value] on the right and under them a
     * bar filled to [ratio] (0..1) in [color] (a packed colour).
     */
    @JvmStatic
    @Composable
    fun ConsumptionBar(name: String, ratio: Double, color: Long, value: String) {
        val colors = LocalAppColors.current
        val fraction = ratio.toFloat().coerceIn(0f, 1f)
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp),
        ) {
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth()) {
                androidx.compose.material3.Text(name, modifier = Modifier.weight(1f), maxLines = 1, style = createTextStyle(colors.foreground))
                androidx.compose.material3.Text(value, maxLines = 1, style = createTextStyle(colors.foreground, fontWeight = 500))
            }
            androidx.compose.foundation.layout.Box(
                Modifier.fillMaxWidth().height(6.dp)
                    .background(colors.surface3, androidx.compose.foundation.shape.RoundedCornerShape(3.dp)),
            ) {
                androidx.compose.foundation.layout.Box(
                    Modifier.fillMaxWidth(fraction).height(6.dp)
                        .background(androidx.compose.ui.graphics.Color(color.toULong()), androidx.compose.foundation.shape.RoundedCornerShape(3.dp)),
                )
            }
        }
    }

    /**
     * A labelled meter: [label] (in the accent colour while [highlighted]) over a bar filled to where
     * [value] lies between [lowerBound] and [upperBound] (clamped to the ends).
     */
    @JvmStatic
    @Composable
    fun showSeatStatus(label: String, highlighted: Boolean, value: Float, lowerBound: Float, upperBound: Float) {
        val colors = LocalAppColors.current
        val span = upperBound - lowerBound
        val fraction = if (span > 0f) ((value - lowerBound) / span).coerceIn(0f, 1f) else 0f
        val tint = if (highlighted) colors.link else colors.foreground
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxWidth().padding(vertical = 4.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp),
        ) {
            androidx.compose.material3.Text(label, maxLines = 1, style = createTextStyle(tint, fontWeight = if (highlighted) 500 else 400))
            androidx.compose.foundation.layout.Box(
                Modifier.fillMaxWidth().height(6.dp)
                    .background(colors.surface3, androidx.compose.foundation.shape.RoundedCornerShape(3.dp)),
            ) {
                androidx.compose.foundation.layout.Box(
                    Modifier.fillMaxWidth(fraction).height(6.dp)
                        .background(tint, androidx.compose.foundation.shape.RoundedCornerShape(3.dp)),
                )
            }
        }
    }

    /** A settings row's state word ([StatusLabel]): success colour while [active], muted otherwise. */
    @JvmStatic
    @Composable
    fun statusText(text: String, active: Boolean) = StatusLabel(text, active)

    /** The home layout's road-scene settings ([app.torvetro.ui.SettingsContent]) under the dashboard's name. */
    @JvmStatic
    @Composable
    fun SettingsContent(settings: Layout2, onChange: (Any?) -> Any?) = app.torvetro.ui.SettingsContent(settings, onChange)

    /** The choices ((key, label) pairs, [selected] marked) as an option row ([app.recording.RecordingSettings.OptionRow]); compiled form. */
    @JvmStatic
    fun drawGroupedList(changed: Int, composer: androidx.compose.runtime.Composer, onSelect: (Any?) -> Unit, selected: String, options: List<*>) =
        app.recording.RecordingSettings.OptionRow(changed, composer, onSelect, selected, options)

    /**
     * What the system has granted, as the permission screen words it: the camera ("ki.kameraVar" /
     * "ki.kameraYok"), the microphone ("ki.mikrofonVar" / "ki.mikrofonYok") and drawing over other
     * apps ("ki.ustteVar", else the "ki.ustteNotu" hint).
     */
    @JvmStatic
    @Composable
    fun permissionsSection(cameraAvailable: Boolean, micAvailable: Boolean, overlayAvailable: Boolean) {
        androidx.compose.foundation.layout.Column(
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
        ) {
            androidx.compose.material3.Text(app.input.localize(if (cameraAvailable) "ki.kameraVar" else "ki.kameraYok"))
            androidx.compose.material3.Text(app.input.localize(if (micAvailable) "ki.mikrofonVar" else "ki.mikrofonYok"))
            androidx.compose.material3.Text(
                app.input.localize(if (overlayAvailable) "ki.ustteVar" else "ki.ustteNotu"),
                style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
            )
        }
    }

    /**
     * The confirm dialog ([ConfirmDialog]: cancel and a confirm button labelled [label], in the
     * danger colour when [destructive]) in the compiled form DialogAction calls: changed flags,
     * defaults mask (bit 3 leaves [destructive] false), composer, then the arguments.
     */
    @JvmStatic
    fun ActionDialog(
        changed: Int,
        defaults: Int,
        composer: androidx.compose.runtime.Composer,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        title: String,
        message: String,
        label: String,
        destructive: Boolean,
    ) = app.torvetro.ui2.composeWith(composer) {
        ConfirmDialog(title, message, label, if (defaults and (1 shl 3) != 0) false else destructive, onDismiss, onConfirm)
    }

    /**
     * [app.torvetro.ui.TextIconButton] in the argument order the Java panels pass (SettingsPanel,
     * ScreenContentWrapper): text, primary, icon, modifier, destructive, enabled, click.
     */
    @JvmStatic
    @Composable
    fun TextIconButton(
        text: String,
        primary: Boolean = false,
        icon: ImageVector? = null,
        modifier: Modifier = Modifier,
        destructive: Boolean = false,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) = app.torvetro.ui.TextIconButton(text, icon, modifier, primary, enabled, destructive, onClick)

    /** A section's header (StringActionLambda kind 0): [title] in the label style, [subtitle] under it when given. */
    @JvmStatic
    @Composable
    fun sectionHeader(title: String, subtitle: String? = null) {
        androidx.compose.foundation.layout.Column(Modifier.padding(top = 12.dp, bottom = 4.dp)) {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.labelLarge,
                color = androidx.compose.material3.MaterialTheme.colorScheme.primary)
            if (!subtitle.isNullOrEmpty()) {
                androidx.compose.material3.Text(subtitle, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** A title with its subtitle under it (StringActionLambda's other kind), the subtitle only when given. */
    @JvmStatic
    @Composable
    fun TitleWithSubtitle(title: String, subtitle: String? = null) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            if (!subtitle.isNullOrEmpty()) {
                androidx.compose.material3.Text(subtitle, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * An information card (ScreenDispatchLambda kind 0): [icon] and [title], [detail] under the title
     * when given; highlighted while [selected], dimmed and deaf to taps unless [enabled]; a tap runs
     * [onClick] when given.
     */
    @JvmStatic
    @Composable
    fun InfoCard(
        icon: ImageVector,
        title: String,
        selected: Boolean = false,
        enabled: Boolean = true,
        detail: String? = null,
        onClick: (() -> Unit)? = null,
    ) {
        val colors = androidx.compose.material3.MaterialTheme.colorScheme
        var modifier = Modifier.fillMaxWidth()
            .background(if (selected) colors.primaryContainer else colors.surfaceVariant, androidx.compose.foundation.shape.RoundedCornerShape(12.dp))
        if (onClick != null && enabled) modifier = modifier.clickable { onClick() }
        androidx.compose.foundation.layout.Row(
            modifier.padding(12.dp).then(if (enabled) Modifier else Modifier.alphaDimmed()),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
        ) {
            androidx.compose.material3.Icon(icon, contentDescription = title)
            androidx.compose.foundation.layout.Column {
                androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
                if (detail != null) androidx.compose.material3.Text(detail, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }

    private fun Modifier.alphaDimmed(): Modifier = this.then(Modifier.alpha(0.45f))

    /**
     * A titled slider (ParamCall): [title] with the value and its [unit] at the end, the slider over
     * [range] under them; moves go to [onChange] while [enabled].
     */
    @JvmStatic
    @Composable
    fun drawTitledMessage(
        title: String,
        value: Float,
        range: ClosedFloatingPointRange<Float>,
        unit: String,
        enabled: Boolean = true,
        onChange: (Float) -> Unit,
    ) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
            androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth()) {
                androidx.compose.material3.Text(title, modifier = Modifier.weight(1f))
                androidx.compose.material3.Text(kotlin.math.round(value).toInt().toString() + unit)
            }
            Slider(value = value, onValueChange = onChange, enabled = enabled, valueRange = range)
        }
    }

    /**
     * One hour of the weather strip (ToggleContent): its time (HH:mm), the temperature and, when
     * [showWind], the wind in km/h; the current hour ([current]) in the accent colour.
     */
    @JvmStatic
    @Composable
    fun showTimeLabel(hour: app.cache2.WeatherHour, current: Boolean, showWind: Boolean = false) {
        val colors = androidx.compose.material3.MaterialTheme.colorScheme
        val color = if (current) colors.primary else colors.onSurface
        androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            androidx.compose.material3.Text(java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(java.util.Date(hour.timeMs)), color = color)
            androidx.compose.material3.Text(hour.temp?.let { kotlin.math.round(it).toInt().toString() + "\u00b0" } ?: "-", color = color)
            if (showWind) {
                androidx.compose.material3.Text(hour.wind?.let { kotlin.math.round(it).toInt().toString() + " km/h" } ?: "-", color = color,
                    style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
        }
    }

    /**
     * The pill button in the compiled order TextFieldWrapper calls it (changed flags, composer, then
     * click, text, primary, enabled): [app.torvetro.ui.TextIconButton], dimmed and deaf unless [enabled].
     */
    @JvmStatic
    fun ActionButton(changed: Int, composer: androidx.compose.runtime.Composer, onClick: Function0<*>, text: String, primary: Boolean, enabled: Boolean) =
        app.torvetro.ui2.composeWith(composer) {
            app.torvetro.ui.TextIconButton(text, primary = primary, enabled = enabled, onClick = { onClick() })
        }

    /**
     * A price range row (ParamsContentWrapper): [title] with [subtitle], then the range
     * [min] - [max] in [unit], or [hint] while neither end is set; a [required] row marks its title
     * with "*". Dimmed unless [enabled].
     */
    @JvmStatic
    @Composable
    fun PriceRow(
        enabled: Boolean,
        title: String,
        subtitle: String?,
        min: Double?,
        max: Double?,
        unit: String,
        hint: String?,
        required: Boolean = false,
    ) {
        fun amount(v: Double): String = java.text.NumberFormat.getNumberInstance().apply { maximumFractionDigits = 2 }.format(v)
        val range = when {
            min != null && max != null -> amount(min) + " - " + amount(max) + " " + unit
            min != null -> amount(min) + " " + unit
            max != null -> amount(max) + " " + unit
            else -> hint ?: ""
        }
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().padding(vertical = 8.dp).alpha(if (enabled) 1f else 0.45f),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Column(Modifier.weight(1f)) {
                androidx.compose.material3.Text(if (required) "$title *" else title, style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
                if (!subtitle.isNullOrEmpty()) androidx.compose.material3.Text(subtitle, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
            androidx.compose.material3.Text(range, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * The dashboard gauge for [data] in the default dial design (UFUK), light or dark by [isLight], laid
     * in [modifier] (RecomposeAction). No scene effects: the road condition is empty, as in GaugeContent.
     */
    @JvmStatic
    @Composable
    fun GaugeView(data: app.dashboard.GaugeData, isLight: Boolean, modifier: Modifier) {
        androidx.compose.foundation.layout.Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
            app.dashboard.renderGauge(
                data,
                isLight,
                false,
                app.dashboard.StringCallback.UFUK,
                app.dashboard.RoadCondition(null, null),
            )
        }
    }

    /** [Layout2.fromJson] as RestoreLayoutAction reads it (the stored "oncekiDuzen" layout). */
    @JvmStatic
    fun fromJson(o: org.json.JSONObject): Layout2 = Layout2.fromJson(o)

    /**
     * [TitleWithSubtitle] laid in [modifier], in the compiled order TextAction calls it (changed flags,
     * composer, modifier, title, subtitle).
     */
    @JvmStatic
    fun TitleSubtitleText(changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier, title: String, subtitle: String?) =
        app.torvetro.ui2.composeWith(composer) {
            androidx.compose.foundation.layout.Box(modifier) { TitleWithSubtitle(title, subtitle) }
        }

    /** [scope]'s consumption per 100 km with the estimate mark, or a dash while it has no rate. */
    private fun rateText(scope: app.trip.EnergyScope): String {
        val rate = scope.rate100 ?: return "\u2014"
        return DrivingReport.approxMarker(scope) + app.consumption.ui.BydScreens.formatConsumption(rate) + " " +
            app.consumption.ui.BydScreens.formatValueOrBlank(rate)
    }

    /**
     * The consumption card's headline (ScheduledCall kind 0): the period's name ("eo.c." text of [mode]) over
     * [scope]'s consumption per 100 km, and the period's cost from [report]'s tariff when it has one.
     */
    @JvmStatic
    @Composable
    fun drawMetricCard(report: DrivingReport, mode: ConsumptionMode, scope: app.trip.EnergyScope) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            androidx.compose.material3.Text(app.input.localize("eo.c." + mode.key), style = androidx.compose.material3.MaterialTheme.typography.labelLarge)
            androidx.compose.material3.Text(rateText(scope), style = androidx.compose.material3.MaterialTheme.typography.headlineSmall)
            val cost = report.estimateCost(scope)
            if (cost != null) {
                androidx.compose.material3.Text(report.formatCost(cost), style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            }
        }
    }

    /**
     * The period's figures (ScheduledCall kind 1): distance, energy, consumption and amount ([showEnergySummary]),
     * then the cost [report]'s tariff gives for [scope] when it has one. [mode] names the period.
     */
    @JvmStatic
    @Composable
    fun drawSummary(report: DrivingReport, mode: ConsumptionMode, scope: app.trip.EnergyScope) {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
            sectionHeader(app.input.localize("eo.c." + mode.key))
            showEnergySummary(scope)
            val cost = report.estimateCost(scope)
            if (cost != null) StatTile(text.Strings.get("ge.e.tutar"), report.formatCost(cost), subtitle = true)
        }
    }

    /**
     * One line for the period (ScheduledCall kind 2): its name, [scope]'s distance and consumption, and the
     * cost from [report]'s tariff when it has one.
     */
    @JvmStatic
    @Composable
    fun ConsumptionSummary(report: DrivingReport, mode: ConsumptionMode, scope: app.trip.EnergyScope) {
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().padding(vertical = 6.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.Text(app.input.localize("eo.c." + mode.key), Modifier.weight(1f), style = androidx.compose.material3.MaterialTheme.typography.titleSmall)
            androidx.compose.material3.Text(app.consumption.ui.BydScreens.formatDistance(1, scope.km), style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            androidx.compose.material3.Text(rateText(scope), style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
            val cost = report.estimateCost(scope)
            if (cost != null) androidx.compose.material3.Text(report.formatCost(cost), style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * A [width] x [height] dp panel, at most [maxWidth] dp wide, with a close button at its top
     * end that calls [onClose] (FiveArgCall; PreviewComposables shows one at 370 x 107 in 1180).
     */
    @JvmStatic
    @Composable
    fun closableSurface(width: Int, height: Int, maxWidth: Int, onClose: () -> Unit, content: @Composable () -> Any?) {
        androidx.compose.material3.Surface(
            Modifier.widthIn(max = maxWidth.dp).size(width.dp, height.dp),
            shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp),
            tonalElevation = 2.dp,
        ) {
            androidx.compose.foundation.layout.Box {
                content()
                androidx.compose.material3.IconButton(onClick = onClose, modifier = Modifier.align(androidx.compose.ui.Alignment.TopEnd)) {
                    androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, app.input.localize("genel.kapat"))
                }
            }
        }
    }

    /**
     * The weather block of a dashboard column (DeviceCommandLambda's restart call): the current
     * [app.cache2.StationWeatherRepository] forecast, its place, temperature, 12-hour low/high and
     * wind, then one line per forecast hour. Nothing shows until a forecast has been read.
     */
    @JvmStatic
    @Composable
    fun androidx.compose.foundation.layout.ColumnScope.WeatherDetails() {
        val state = app.cache2.StationWeatherRepository.cacheStore.collectAsState()
        val forecast = state.value.forecast ?: return
        fun deg(v: Double?) = v?.let { String.format(java.util.Locale.ROOT, "%.0f\u00b0", it) } ?: "\u2013"
        forecast.placeName?.let { androidx.compose.material3.Text(it, style = androidx.compose.material3.MaterialTheme.typography.titleSmall) }
        androidx.compose.material3.Text(
            "${deg(forecast.forecastTemp)}  ${deg(forecast.minTemp12h)} / ${deg(forecast.maxTemp12h)}" +
                (forecast.windKmh?.let { String.format(java.util.Locale.ROOT, "  %.0f km/h", it) } ?: ""),
            style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
        )
        val hourFormat = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        for (hour in forecast.hourlyForecasts.filterIsInstance<app.cache2.WeatherHour>()) {
            androidx.compose.material3.Text(
                "${hourFormat.format(java.util.Date(hour.timeMs))}  ${deg(hour.temp)}" +
                    (hour.wind?.let { String.format(java.util.Locale.ROOT, "  %.0f km/h", it) } ?: ""),
                style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** [DashboardComponents.StatTile] for the settings pages that call it unqualified. */
@Composable
fun StatTile(
    title: String,
    text: String? = null,
    subtitle: Boolean = false,
    icon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) = DashboardComponents.StatTile(title, text, subtitle, icon, onClick, trailing)
