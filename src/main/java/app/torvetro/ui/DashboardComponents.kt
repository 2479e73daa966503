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
    fun renderDrivingSettingsPlaceholder(report: DrivingReport, points: List<*>, mode: ui.ConsumptionMode, enabled: Boolean, onSelect: (Any?) -> Unit, modifier: Modifier) {
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                for (entry in ui.ConsumptionMode.entries) {
                    androidx.compose.material3.TextButton(onClick = { onSelect(entry) }, enabled = enabled) {
                        androidx.compose.material3.Text(
                            app.input.localize("eo.c." + entry.mode.key),
                            fontWeight = if (entry == mode) androidx.compose.ui.text.font.FontWeight.Bold else androidx.compose.ui.text.font.FontWeight.Normal,
                        )
                    }
                }
            }
            val rate = report.rateFor(mode.mode)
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

    /** A settings row titled [title] with its switch at the end (RoadSection, SettingsPanelLambdas); taps count only when [enabled]. */
    @JvmStatic
    @Composable
    fun settingSwitchRow(checked: Boolean, title: String, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) =
        SettingsRow(title, null, trailing = { SettingSwitch(checked, title, onCheckedChange, enabled = enabled) })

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
