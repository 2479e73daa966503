/*
 * Renders one of three dashboard bodies from a single composable object, in which the constructor
 * picks a mode and places its typed arguments into ten untyped slots. Each public constructor
 * fills the slots in its own order, and invoke casts the same slots back in that same order, so
 * the two must change together. The p1 argument is a Modifier for the model picker and a
 * BoxWithConstraintsScope for the vehicle view, and the park panel ignores it. Callback objects
 * are built inside remember, so their identity stays the same across recompositions until one of
 * their keys changes.
 */
package app.torvetro.ui

import actions.StepActions
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvetro.arac.gosterge.ParkStatus
import app.i18n.Strings
import labels.Labels
import rows.SettingRows
import scaling.Scaling
import settings.ParkSettings
import settings.VehicleInfo
import status.StatusReason
import vehicle.AppTextStyles
import vehicle.NextViewClick
import vehicle.PartConnectorDraw
import vehicle.PartInfo
import vehicle.PartPosition
import vehicle.SelectionConfig
import vehicle.TextSizes
import vehicle.VehicleIcons
import vehicle.VehicleModifiers
import vehicle.VehiclePalette
import vehicle.VehiclePart
import vehicle.VehicleView
import widgets.Formatting
import widgets.Widgets
import java.io.Serializable
import java.text.NumberFormat

/**
 * Shared composable content; [mode] selects the body:
 * 0 = model picker, 1 = vehicle view with part labels, 2 = park mode panel.
 */
class DashboardSection private constructor(
    val mode: Int,
    val content: Any?,
    val source: Any?,
    val extra: Any?,
    val selection: Any?,
    val label: Serializable?,
    val handler: Any?,
    val enabled: Boolean,
    val alternate: Boolean,
    val state: Any?,
) : @Composable (Any?) -> Unit {

    /**
     * Vehicle-view constructor (mode 1) with these slots: content holds the parts, source the
     * bitmap, extra the palette, selection the view, label the model, handler onViewChange and
     * state vehicleInfo. A String model fits the Serializable label slot.
     */
    constructor(
        palette: VehiclePalette,
        bitmap: ImageBitmap?,
        parts: List<*>,
        view: VehicleView,
        model: String?,
        onViewChange: ((VehicleView) -> Unit)?,
        enabled: Boolean,
        alternate: Boolean,
        vehicleInfo: MutableState<VehicleInfo>,
    ) : this(1, parts, bitmap, palette, view, model, onViewChange, enabled, alternate, vehicleInfo)

    /**
     * Model-picker constructor (mode 0) with these slots: content holds the items, source the
     * count, extra the options, selection onChange, handler onItemClick and state the config,
     * while label keeps the label text.
     */
    constructor(
        items: List<*>,
        count: Int?,
        label: String?,
        enabled: Boolean,
        options: List<*>,
        onItemClick: (Any?) -> Unit,
        config: SelectionConfig,
        alternate: Boolean,
        onChange: (Any?) -> Unit,
    ) : this(0, items, count, options, onChange, label, onItemClick, enabled, alternate, config)

    /**
     * Park-panel constructor (mode 2) with these slots: content holds the palette, source the
     * settings, extra the reason, selection the battery limit, label the NumberFormat (which is
     * Serializable), handler the status and state the voltage limit.
     */
    constructor(
        enabled: Boolean,
        palette: VehiclePalette,
        alternate: Boolean,
        reason: StatusReason?,
        settings: ParkSettings,
        format: NumberFormat,
        status: MutableState<ParkStatus>,
        batteryLimit: MutableIntState,
        voltageLimit: MutableIntState,
    ) : this(2, palette, settings, reason, batteryLimit, format, status, enabled, alternate, voltageLimit)

    /**
     * Each cast here relies on the slot order set by the matching constructor. A slot filled with
     * the wrong type throws ClassCastException during composition. Function-type casts are
     * unchecked because of erasure, so a wrong lambda type fails only when the lambda is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?) {
        // Any mode other than 0 or 1 falls through to the park panel.
        when (mode) {
            0 -> {
                val m = p1 as Modifier
                val config = state as SelectionConfig
                val count = source as Int?
                val text = label as String?
                val onChange = selection as (Any?) -> Unit
                // Keyed on all five inputs, so a new ModelPickerAction is built only when one of
                // them changes, and the picker sees a stable onSelect otherwise.
                val onSelect = remember(text, config, count, alternate, onChange) {
                    ModelPickerAction(text, config, count, alternate, onChange, 1)
                }
                ModelPicker.Content(
                    content as List<*>,
                    count,
                    text,
                    enabled,
                    m,
                    extra as List<*>,
                    onItemClick = handler as (Any?) -> Unit,
                    onSelect = onSelect,
                )
            }

            1 -> {
                // This cast only succeeds when the section is invoked from inside a
                // BoxWithConstraints content block.
                val scope = p1 as BoxWithConstraintsScope
                // maxWidth.value and maxHeight.value are plain dp floats. For a box 820 dp wide,
                // the scale below is 820 / 546.67 = 1.5. Every size in this branch is a base
                // number divided by 1.5 and then multiplied by scale.
                val width = scope.maxWidth.value
                val height = scope.maxHeight.value
                // Scale relative to a reference width of 820 / 1.5.
                val scale = width / (820 / 1.5f)
                val palette = extra as VehiclePalette
                // The background canvas is emitted first, so the image, the label and the
                // connector lines all paint over it.
                val onDraw = remember(palette) { DrawActions(palette, 11) }
                Widgets.VehicleCanvas(Modifier.fillMaxSize(), onDraw)
                val bitmap = source as ImageBitmap?
                Box(Modifier.fillMaxSize().then(VehicleModifiers.canvasArea)) {
                    // The bitmap takes precedence. Without a bitmap, alternate shows a bundled
                    // drawable, and otherwise a text label shows the vehicle title taken from
                    // vehicleInfo.
                    if (bitmap != null) {
                        Image(bitmap, null, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                    } else if (alternate) {
                        Image(
                            painterResource(2130968576),
                            null,
                            Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                    } else {
                        // At scale 1.5 the padding is 60 dp horizontal and 24 dp vertical, and the
                        // font is TextSizes.sp(20) times 1.5.
                        Labels.ModelLabel(
                            Modifier
                                .fillMaxSize()
                                .padding(horizontal = (60 / 1.5f * scale).dp, vertical = (24 / 1.5f * scale).dp),
                            palette.labelText,
                            palette.secondaryText,
                            palette.labelBackground,
                            (state as MutableState<VehicleInfo>).value.title(),
                            AppTextStyles.body.copy(fontSize = TextSizes.sp(20) * scale),
                        )
                    }
                }
                val view = selection as VehicleView
                // Part labels and connector lines are drawn only over a loaded bitmap, and only
                // when there is at least one part.
                if (bitmap != null) {
                    val parts = content as List<PartInfo>
                    if (parts.isNotEmpty()) {
                        val model = label as String?
                        val modelKey = model?.substringAfterLast('/', model)
                        val modelPositions = VehicleView.modelPositions[modelKey]
                        // A model with no entry uses the view's default positions. Otherwise each
                        // of the six listed parts gets its position from positionFor, which
                        // receives the model's positions for this view, the defaults and a fixed
                        // index for that part.
                        val positions: Map<VehiclePart, PartPosition> = if (modelPositions == null) {
                            view.defaultPositions()
                        } else {
                            // The lookup is indexed by the view's ordinal, so the per-model lists
                            // must follow VehicleView's declaration order.
                            val viewPositions = modelPositions[view.ordinal]
                            val defaults = view.defaultPositions()
                            mapOf(
                                VehiclePart.CAMLAR to
                                    VehicleView.positionFor(viewPositions, defaults, VehiclePart.CAMLAR, 0),
                                VehiclePart.KLIMA to
                                    VehicleView.positionFor(viewPositions, defaults, VehiclePart.KLIMA, 1),
                                VehiclePart.BAGAJ to
                                    VehicleView.positionFor(viewPositions, defaults, VehiclePart.BAGAJ, 2),
                                VehiclePart.ARKA_LASTIK to
                                    VehicleView.positionFor(viewPositions, defaults, VehiclePart.ARKA_LASTIK, 3),
                                VehiclePart.KAPILAR to
                                    VehicleView.positionFor(viewPositions, defaults, VehiclePart.KAPILAR, 4),
                                VehiclePart.ON_LASTIK to
                                    VehicleView.positionFor(viewPositions, defaults, VehiclePart.ON_LASTIK, 5),
                            )
                        }
                        // All seven inputs are keys, so the connector drawer is rebuilt whenever
                        // the parts, the positions, the scale or any of the four colours change.
                        val onDrawLines = remember(
                            parts,
                            positions,
                            scale,
                            palette.inactive,
                            palette.background,
                            palette.warning,
                            palette.highlight,
                        ) {
                            PartConnectorDraw(
                                parts,
                                positions,
                                scale,
                                palette.inactive,
                                palette.background,
                                palette.warning,
                                palette.highlight,
                            )
                        }
                        Widgets.VehicleCanvas(Modifier.fillMaxSize(), onDrawLines)
                        // A part whose enum value has no entry in positions gets no label.
                        for (part in parts) {
                            val position = positions[part.part]
                            if (position != null) {
                                // The column is 200/1.5*scale wide, and x subtracts half of that,
                                // so the label is centred on position.x * width. With width 820,
                                // scale 1.5 and x 0.5, the column is 200 dp wide and starts at 410
                                // - 100 = 310. A label that is not above is pushed 26/1.5*scale
                                // past the box height.
                                Column(
                                    Modifier
                                        .width((200 / 1.5f * scale).dp)
                                        .offset(
                                            x = (position.x * width - 100 / 1.5f * scale).dp,
                                            y = (if (position.above) -Scaling.dp(1.5f, 128) * scale
                                            else 26 / 1.5f * scale + height).dp,
                                        ),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The title uses the warning colour for an alerting part and
                                    // the highlight colour otherwise. Both texts are cut to one
                                    // ellipsized line within the column width.
                                    Text(
                                        part.title,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = AppTextStyles.title.copy(
                                            color = if (part.alert) palette.warning else palette.highlight,
                                            fontSize = TextSizes.sp(24) * scale,
                                        ),
                                    )
                                    Text(
                                        part.value,
                                        textAlign = TextAlign.Center,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = AppTextStyles.label.copy(
                                            color = palette.secondaryText,
                                            fontSize = TextSizes.sp(16) * scale,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
                // The view switcher appears only when a callback was supplied and the section is
                // enabled.
                val onViewChange = handler as ((VehicleView) -> Unit)?
                if (onViewChange != null && enabled) {
                    // The row is anchored bottom-centre through the scope. At scale 1.5 its
                    // vertical padding is 44/1.5 + 96 = about 125.3 dp.
                    val buttonOffset = 96 / 1.5f * scale
                    Row(
                        with(scope) { Modifier.align(Alignment.BottomCenter) }
                            .padding(vertical = (44 / 1.5f + buttonOffset).dp),
                        horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy((6 / 1.5f).dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // There is one indicator per entry of VehicleView.all. The current
                            // view gets the larger Scaling.dp value and the highlight colour, and
                            // the others get the smaller value and the inactive colour.
                            for (option in VehicleView.all) {
                                Box(
                                    Scaling.rounded(
                                        1.5f,
                                        3,
                                        Scaling.size(
                                            6,
                                            1.5f,
                                            Modifier,
                                            if (option == view) Scaling.dp(1.5f, 22) else Scaling.dp(1.5f, 6),
                                        ),
                                    ).background(
                                        if (option == view) palette.highlight else palette.inactive,
                                        RectangleShape,
                                    ),
                                )
                            }
                        }
                        // Keyed on the callback and the current view, so the click handler is
                        // rebuilt whenever the view changes.
                        val onRotate = remember(onViewChange, view) { NextViewClick(onViewChange, view, 0) }
                        Widgets.ActionButton(
                            Strings.text("ya.dondur"),
                            icon = VehicleIcons.rotate(),
                            height = 44 / 1.5f,
                            onClick = onRotate,
                        )
                    }
                }
            }

            else -> {
                // Mode 2 takes its status from the handler slot. The constructor stores a
                // MutableState there, and it is read only through State.
                val status = handler as State<ParkStatus>
                val palette = content as VehiclePalette
                // The status checks run in this order: disabled, then alternate, then an explicit
                // reason, then the status code. The first three show the warning colour.
                val (statusText, statusColor) = if (!enabled) {
                    Strings.text("pk.durumKapali") to palette.warning
                } else if (alternate) {
                    Strings.text("pk.durumYardimci") to palette.warning
                } else {
                    val reason = extra as StatusReason?
                    if (reason != null) {
                        // The reason's argument list is spread as varargs into its own localized
                        // text, and that text is then inserted as "neden" in the wrapper string.
                        val reasonText = Strings.text(reason.key, *reason.args.toTypedArray())
                        Strings.text("pk.durumNeden", "neden" to reasonText) to palette.warning
                    } else {
                        val code = status.value.code
                        // Only "aktif", "hazir" and "aracAcik" count as active. Any other code,
                        // including an unrecognized one, shows the waiting text in the secondary
                        // colour.
                        if (code != "aktif" && code != "hazir" && code != "aracAcik") {
                            Strings.text("pk.durumBekliyor") to palette.secondaryText
                        } else {
                            Strings.text("pk.durumAktif") to palette.active
                        }
                    }
                }
                val style = AppTextStyles.body
                Text(statusText, style = style.copy(color = statusColor))
                // The cpu and wifi lock line is shown only when the section is enabled. Each value
                // is localized through the same open and closed keys.
                if (enabled) {
                    val cpu = Strings.text(if (status.value.cpuOn) "pk.acik" else "pk.kapali")
                    val wifiKey = if (status.value.wifiOn) "pk.acik" else "pk.kapali"
                    Text(
                        Strings.text("pk.kilit", "cpu" to cpu, "wifi" to Strings.text(wifiKey)),
                        style = style.copy(color = palette.secondaryText),
                    )
                }
                val settings = source as ParkSettings
                val batteryLimit = selection as MutableIntState
                // Zero means no limit and shows the no-limit text. Any other value is formatted
                // with zero decimals, so 80 shows as 80.
                val batteryText = if (batteryLimit.intValue == 0) {
                    Strings.text("pk.sinirYok")
                } else {
                    Formatting.decimals(0, batteryLimit.intValue.toDouble())
                }
                // The decrease and increase actions share the settings and the battery-limit state
                // and differ only in the numeric tag passed to StepActions. Both are keyed only on
                // settings.
                val onBatteryDecrease = remember(settings) { StepActions(settings, batteryLimit, 8) }
                val onBatteryIncrease = remember(settings) { StepActions(settings, batteryLimit, 9) }
                SettingRows.StepperRow(Strings.text("pk.pilSiniri"), batteryText, onBatteryDecrease, onBatteryIncrease)
                val voltageLimit = state as MutableIntState
                val voltageText = if (voltageLimit.intValue == 0) {
                    Strings.text("pk.sinirYok")
                } else {
                    // Stored in tenths of a volt.
                    val volts = voltageLimit.intValue / 10.0
                    "${(label as NumberFormat).format(volts)} V"
                }
                // These mirror the battery stepper but act on the voltage-limit state, using their
                // own tags.
                val onVoltageDecrease = remember(settings) { StepActions(settings, voltageLimit, 10) }
                val onVoltageIncrease = remember(settings) { StepActions(settings, voltageLimit, 11) }
                SettingRows.StepperRow(Strings.text("pk.akuSiniri"), voltageText, onVoltageDecrease, onVoltageIncrease)
                // The reset button shows only while at least one limit is nonzero, so it
                // disappears once both limits are back at zero.
                if (batteryLimit.intValue != 0 || voltageLimit.intValue != 0) {
                    val onReset = remember(settings) { ResetActions(settings, batteryLimit, voltageLimit, 27) }
                    Widgets.ActionButton(
                        Strings.text("pk.varsayilan"),
                        icon = VehicleIcons.reset(),
                        onClick = onReset,
                    )
                }
                // Remembered without keys, so "parkWifi" is read from prefs, defaulting to true,
                // only on first composition. After that the switch reflects this local state,
                // which is passed to ToggleActions.
                val wifiEnabled = remember { mutableStateOf(settings.prefs.getBoolean("parkWifi", true)) }
                val onWifiChange = remember(settings) { ToggleActions(settings, wifiEnabled, 11) }
                SettingRows.SwitchRow(
                    Strings.text("pk.wifi"),
                    Strings.text("pk.wifiAlt"),
                    wifiEnabled.value,
                    onWifiChange,
                )
            }
        }
    }
}
