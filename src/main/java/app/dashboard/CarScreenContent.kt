/*
 * Draws one of many dashboard cards, settings rows and small widgets, chosen by a fixed index and
 * fed three untyped values. A caller builds an instance with the index and the three values, then
 * calls it through the Function3 interface with a receiver, the composer and the change flags.
 * invoke hands these to the stored composable lambda, which calls Content. Content uses the index
 * to choose a body, and that body casts first, second and third, and sometimes the receiver, to
 * the types it expects. The index and the value types must therefore agree, or a
 * ClassCastException is thrown during composition.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.automation.AutomationDraftState
import app.automation.AutomationSummary
import app.automation.SummaryOptions
import app.common.DraftActions
import app.common.SelectedAppSummary
import app.common.saveToggle
import app.energy.RangeState
import app.energy.TripSummary
import app.energy.formatTime
import app.format.ValueDetailSheet
import app.format.formatDecimal
import app.consumption.ui.BydScreens.formatDistance
import app.format.formatTemperature
import app.format.pressureUnitLabel
import app.input.localize
import app.localization.Languages
import app.enginesound.PlaybackState2
import app.placement.CameraState
import app.placement.DragBounds
import app.placement.ScreenLayout
import app.profiles.ProfileSelection
import app.automation.AutomationRule
import app.screens.AppSelection
import app.screens.AppShortcut
import app.screens.AutoFitToggle
import app.screens.BackgroundStatusRows
import app.screens.BuiltInLayout
import app.screens.CardHeader
import app.screens.CardPreviewStrip
import app.screens.CardType
import app.screens.DetailSection
import app.torvetro.ui.DriveMode
import app.screens.FillModeOptions
import app.screens.GroupOption
import app.screens.ItemSizing
import app.screens.LargeIcon
import app.screens.LocalCompactMode
import app.screens.ModelDownloading
import app.screens.ModelFailed
import app.screens.ModelInfo
import app.screens.ModelReady
import app.screens.ModelState
import app.screens.OptionGroup
import app.climate.theme.CarColorPalette as Palette
import app.screens.PanelOptions
import app.torvetro.ui.SavedLayout
import app.screens.ScoreBadge
import app.screens.SettingNote
import app.screens.SettingRow
import app.screens.SliderRow
import app.screens.StatusBadge
import app.screens.TextFieldHint
import app.screens.ToggleRow
import app.screens.VehicleDetailsPanel
import app.screens.Wallpapers
import app.screens.appTextStyle
import app.screens.drawGForce
import app.screens.formatMegabytes
import app.screens.formatRatio
import app.screens.keepSquare
import app.screens.mediaNext
import app.screens.mediaPlayPause
import app.screens.mediaPrevious
import app.screens.rememberVehicleSnapshot
import app.screens.rememberWallpaper
import app.screens.setAnimatedTheme
import app.screens.trackScreenDrag
import app.screens.tripDetails
import app.settings.SettingsShortcut
import app.settings.SettingsTile
import app.settings.StatusLine
import app.settings.drawBatteryGauge
import app.status.VehicleStatus
import app.climate.theme.AppIcons
import app.theme.BodyStyle
import app.theme.ButtonStyle
import app.theme.CaptionStyle
import app.theme.EmphasisStyle
import app.theme.HeadlineStyle
import app.theme.LabelStyle
import app.theme.SectionTitleStyle
import app.theme.SettingsColors
import app.theme.TitleStyle
import app.theme.TopItemState
import app.theme.ValueStyle
import app.theme.VehicleStore
import app.theme.cardTitle
import app.theme.displayStyle
import app.theme.scaledSp
import app.vehicle.BatteryStatus
import app.vehicle.TirePosition
import app.vehicle.UserSettings
import app.vehicle.VehicleSnapshot
import app.widgets.CameraDiagram
import app.widgets.LabeledSwitch
import app.widgets.LocalDashboardTheme
import app.widgets.SmallButton
import app.widgets.cameraNames
import app.widgets.cardCornerRadius
import app.widgets.formatNumber
import app.widgets.formatPercent
import app.widgets.greetingTextStyle
import app.widgets.summaryTextStyle
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.veri.AracKimligi
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.onAccent
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.warning

/**
 * Composable bodies of the dashboard cards and settings rows; [index] picks the body and
 * [first], [second] and [third] are the values it works on.
 */
@Suppress("UNCHECKED_CAST")
class CarScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Wraps Content in a composable lambda so that invoke can call it with an explicit composer.
     * The lambda keeps no state of its own, and it reads index anew on each call.
     */
    private val content: @Composable (Any?) -> Unit = { receiver -> Content(receiver) }

    // A composable lambda is compiled to a function that also takes the composer and the change flags.
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        (content as (Any?, Composer, Int) -> Unit)(receiver, composer as Composer, (changed as Number).toInt())
    }

    /**
     * Picks the body for index. Indices 0, 1, 5, 14, 17, 18 and 28 use the receiver, cast to a
     * layout scope, a composable or a callback; the other bodies ignore it. Any index outside
     * 0..28, including a negative one, falls through to AutomationSummaryCard.
     */
    @Composable
    private fun Content(receiver: Any?) {
        when (index) {
            0 -> ScaledDesign(receiver as BoxWithConstraintsScope)
            1 -> VehicleDropdown(receiver as ColumnScope)
            2 -> TopItemIcon()
            3 -> BackgroundStatusGroup()
            4 -> ToggleGroup()
            // For this index the receiver is not a scope but the composable that draws the
            // editable field, which HintedField places over its hint.
            5 -> HintedField(receiver as @Composable () -> Unit)
            6 -> OptionList()
            7 -> AppPickerGroup()
            8 -> CropSettingsGroup()
            9 -> TripRow()
            10 -> ModelStatusGroup()
            11 -> AutomationDraftGroup()
            12 -> SavedLayoutCard()
            13 -> BuiltInLayoutCard()
            14 -> ScreenPositionEditor(receiver as BoxWithConstraintsScope)
            15 -> GForceCard()
            16 -> TirePressureCard()
            17 -> MediaButtons(receiver as BoxWithConstraintsScope)
            18 -> AppShortcutTile(receiver as BoxScope)
            19 -> GreetingCard()
            20 -> ModelChooser()
            21 -> ProfileCard()
            22 -> AnimatedThemeCard()
            23 -> CameraCard()
            24 -> CabinAirCard()
            25 -> BatteryCard()
            26 -> LabelValue()
            27 -> SettingsTabPage()
            28 -> ValueDetail(receiver as () -> Unit)
            else -> AutomationSummaryCard()
        }
    }

    /**
     * Scales a 1920x720 design into the available box. For example, 2000x720 px gives scales of
     * about 1.042 and 1.0, a ratio of about 1.042, so each axis keeps its own factor. 1280x720
     * gives 0.667 and 1.0, a ratio of 1.5, so both axes use 0.667 and the design is not distorted.
     */
    @Composable
    private fun ScaledDesign(scope: BoxWithConstraintsScope) {
        // These are the pixel constraints of the enclosing BoxWithConstraints, not dp values.
        val width = scope.constraints.maxWidth.toFloat()
        val height = scope.constraints.maxHeight.toFloat()
        val scaleX = width / 1920f
        val scaleY = height / 720f
        val (x, y) = if (!scaleX.isInfinite() && !scaleX.isNaN() && !scaleY.isInfinite() && !scaleY.isNaN() &&
            scaleX > 0f && scaleY > 0f
        ) {
            // Close to the 1920x720 design each axis is stretched, otherwise the proportions are kept.
            if (max(scaleX, scaleY) / min(scaleX, scaleY) <= 1.12f) {
                scaleX to scaleY
            } else {
                val smaller = min(scaleX, scaleY)
                smaller to smaller
            }
        } else {
            // Reached when either scale is NaN, infinite or not positive. For example, a
            // zero-width box gives scaleX 0, so the design is drawn unscaled instead of
            // collapsing.
            1f to 1f
        }
        // Inside the frame, density and font scale are both forced to 1, so each dp and sp used by
        // the content equals one pixel before the x/y scale is applied.
        CompositionLocalProvider(LocalDensity provides Density(1f, 1f)) {
            // first must be a DesignFrame, second a Size and third the composable content; the
            // scales computed above are passed along with them.
            ScaledFrame(x, y, first as DesignFrame, second as Size, third as @Composable () -> Unit)
        }
    }

    /**
     * second is the VehicleStore. A snapshot is remembered from it, and the panel is drawn in the
     * caller's ColumnScope with the DetailSection from first and the callback from third.
     */
    @Composable
    private fun VehicleDropdown(scope: ColumnScope) {
        val store = second as VehicleStore
        val snapshot = rememberVehicleSnapshot(store)
        scope.VehicleDetailsPanel(first as DetailSection, store, snapshot, third as () -> Unit)
    }

    /**
     * Tints the dropdown icon by selection state. Its size is the ItemSizing icon size divided by
     * 1.5, so an iconSize of 48 gives a 32 dp icon.
     */
    @Composable
    private fun TopItemIcon() {
        val palette = second as Palette
        val tint = if ((first as TopItemState).selected) palette.text else palette.textMuted
        Icon(AppIcons.dropdownIcon, null, Modifier.size(((third as ItemSizing).iconSize / 1.5f).dp), tint)
    }

    /**
     * A settings row with a title, no subtitle and false as its third argument. Its content
     * receives the palette from first and the two MutableStates from second and third.
     */
    @Composable
    private fun BackgroundStatusGroup() {
        SettingRow(
            localize("bg.durum"),
            null,
            false,
            content = { BackgroundStatusRows(first as Palette, second as MutableState<*>, third as MutableState<*>) },
        )
    }

    /**
     * The checked value comes only from the State in third; this body never writes it. A change is
     * passed to saveToggle with the Context from second, so the switch moves only if that State is
     * updated afterwards.
     */
    @Composable
    private fun ToggleGroup() {
        val context = second as Context
        ToggleRow(
            localize("bvd.baslik"),
            first as String,
            (third as State<Boolean>).value,
            false,
            onCheckedChange = { saveToggle(context, it) },
        )
    }

    /**
     * Draws the hint text only while the String in the third State is empty. A value of only
     * spaces is not empty, so it hides the hint.
     */
    @Composable
    private fun HintedField(innerTextField: @Composable () -> Unit) {
        Box {
            if ((third as State<String>).value.isEmpty()) {
                Text(
                    (first as TextFieldHint).text,
                    style = appTextStyle(26).copy(color = (second as Palette).textMuted),
                )
            }
            // Drawn after the hint, so in the Box the field sits above the hint text.
            innerTextField()
        }
    }

    /**
     * Draws the group's options as a radio list. An option counts as selected when its id equals
     * the String in third. A click only calls group.select; the row looks selected only after the
     * caller passes the new id back in third.
     */
    @Composable
    private fun OptionList() {
        val group = first as OptionGroup
        val palette = second as Palette
        val selectedId = third as String
        (group.options() as Iterable<*>).forEachIndexed { position, item ->
            val option = item as GroupOption
            // A divider goes only between rows, so n options give n-1 dividers and none above the
            // first.
            if (position > 0) {
                Box(Modifier.fillMaxWidth().height(1.dp).background(palette.border))
            }
            // The sizes are divided by 1.5 before becoming dp: a minimum height of 56 dp, 16 dp
            // side padding, 8 dp vertical padding and 12 dp gaps. The semantics flag tells
            // accessibility services which row is selected.
            Row(
                Modifier.fillMaxWidth()
                    .heightIn(min = (84 / 1.5f).dp)
                    .clickable(role = Role.RadioButton) { group.select(option) }
                    .semantics { selected = option.id == selectedId }
                    .padding(horizontal = (24 / 1.5f).dp, vertical = (12 / 1.5f).dp),
                horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The colour swatch is optional; without one the text column is the first item in
                // the row.
                val swatch = option.swatch
                if (swatch != null) {
                    Box(
                        Modifier.size((44 / 1.5f).dp)
                            .clip(CircleShape)
                            .background(swatch)
                            .border(2.dp, palette.border, CircleShape),
                    )
                }
                Column(Modifier.weight(1f)) {
                    Text(
                        option.title,
                        maxLines = 1,
                        style = appTextStyle(22, 500).copy(color = palette.text),
                    )
                    // A subtitle that is null, empty or only whitespace draws nothing, so the
                    // title stands alone.
                    val subtitle = option.subtitle
                    if (subtitle != null && subtitle.isNotBlank()) {
                        Text(
                            subtitle,
                            Modifier.padding(top = (3 / 1.5f).dp),
                            style = appTextStyle(17).copy(color = palette.textSecondary),
                        )
                    }
                }
                // The ring around the radio dot uses the accent colour for the selected option and
                // the muted text colour for the others.
                val selected = option.id == selectedId
                Box(
                    Modifier.size((30 / 1.5f).dp)
                        .clip(CircleShape)
                        .border((2.5f / 1.5f).dp, if (selected) palette.accent else palette.textMuted, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The inner dot is 16/1.5, about 10.7 dp, and is drawn only in the selected
                    // option's ring.
                    if (option.id == selectedId) {
                        Box(Modifier.size((16 / 1.5f).dp).clip(CircleShape).background(palette.accent))
                    }
                }
            }
        }
    }

    /**
     * A click sets the MutableState in first to true. The row does not open anything itself;
     * whoever watches that state reacts to it. The content summarises the AppSelection from second
     * with the palette from third.
     */
    @Composable
    private fun AppPickerGroup() {
        val pickerOpen = first as MutableState<Boolean>
        SettingRow(
            localize("kdk.uygulama"),
            localize("kdu.secAlt"),
            onClick = { pickerOpen.value = true },
            content = { SelectedAppSummary(second as AppSelection, third as Palette) },
        )
    }

    /**
     * Builds the crop and position settings from the CropSettings in first and the CropLimits in
     * second. Each slider sends a copy of the settings with one field changed to the callback in
     * third. This body holds no state, so a slider moves only when the caller passes the updated
     * settings back in first.
     */
    @Composable
    private fun CropSettingsGroup() {
        val settings = first as CropSettings
        val onChange = third as (CropSettings) -> Unit
        SettingRow(localize("kdp.doldur"), localize("kdp.doldurAlt"), content = { FillModeOptions(settings, onChange) })
        SettingRow(localize("kdp.otomatik"), localize("kdp.otomatikAlt"), true, content = { AutoFitToggle(settings, onChange) })
        SettingRow(localize("kdp.kirp"), localize("kdp.kirpAlt"), true)
        val limits = second as CropLimits
        // The four crop sliders share the range 0..0.4. Each is paired with the matching
        // CropLimits flag for its side.
        SliderRow(localize("gs.sol"), settings.left, 0f..0.4f, formatRatio(settings.left), limits.canCropLeft) {
            onChange(settings.copy(left = it))
        }
        SliderRow(localize("gs.sag"), settings.right, 0f..0.4f, formatRatio(settings.right), limits.canCropRight) {
            onChange(settings.copy(right = it))
        }
        SliderRow(localize("gs.ust"), settings.top, 0f..0.4f, formatRatio(settings.top), limits.canCropTop) {
            onChange(settings.copy(top = it))
        }
        SliderRow(localize("gs.alt"), settings.bottom, 0f..0.4f, formatRatio(settings.bottom), limits.canCropBottom) {
            onChange(settings.copy(bottom = it))
        }
        // One shared note covers all four sides. It appears when any one of the four crop flags is
        // false.
        if (!limits.canCropLeft || !limits.canCropRight || !limits.canCropTop || !limits.canCropBottom) {
            SettingNote(localize("kdp.kirpPayYok"))
        }
        // canZoomOut picks both the subtitle key and the slider's lower bound: 0.5 when zooming
        // out is possible, otherwise 1.
        val zoomOut = limits.canZoomOut
        SettingRow(localize("kdp.yakin"), localize(if (zoomOut) "kdp.yakinAlt" else "kdp.yakinAltDoldur"), true)
        val minZoom = if (zoomOut) 0.5f else 1f
        // Only the displayed value is clamped. A stored zoom of 0.7 with canZoomOut false shows as
        // 1.0, but it stays 0.7 in the settings until the slider is moved.
        val zoom = settings.zoom.coerceAtLeast(minZoom)
        SliderRow(
            localize("kdp.yakin"),
            zoom,
            minZoom..2.5f,
            "\u00d7" + String.format(Languages.current.locale, "%.1f", zoom),
        ) {
            onChange(settings.copy(zoom = it))
        }
        // The two shift sliders run from -1 to 1. Each has its own note, shown only when that axis
        // is blocked.
        SliderRow(localize("kdp.yatay"), settings.shiftX, -1f..1f, formatRatio(settings.shiftX), limits.canShiftX) {
            onChange(settings.copy(shiftX = it))
        }
        if (!limits.canShiftX) {
            SettingNote(localize("kdp.yatayPayYok"))
        }
        SliderRow(localize("kdp.dikey"), settings.shiftY, -1f..1f, formatRatio(settings.shiftY), limits.canShiftY) {
            onChange(settings.copy(shiftY = it))
        }
        if (!limits.canShiftY) {
            SettingNote(localize("kdp.dikeyPayYok"))
        }
        // The panel options take the callback first and the settings second, the reverse of
        // FillModeOptions above.
        SettingRow(localize("kdp.panel"), localize("kdp.panelAlt"), true, content = { PanelOptions(onChange, settings) })
    }

    /**
     * Draws one trip row from a nullable TripSummary in first, with the palette in third. The
     * details line and the score badge appear only when a trip is present.
     */
    @Composable
    private fun TripRow() {
        val trip = first as TripSummary?
        val palette = third as Palette
        Row(
            Modifier.fillMaxSize().padding(horizontal = (22 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LargeIcon(AppIcons.tripIcon)
            Column(Modifier.weight(1f)) {
                // With a trip, the title is its formatted start time, a middle dot and its route
                // label. Without one, it falls back to the String in second, and to an empty
                // string if that is null too.
                val title = trip?.let { formatTime(it.startTime) + "  \u00b7  " + it.routeLabel() }
                    ?: (second as String?) ?: ""
                Text(
                    title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TitleStyle.copy(color = palette.text, fontSize = scaledSp(24)),
                )
                val details = trip?.let { tripDetails(it) }
                if (details != null) {
                    Text(
                        details,
                        Modifier.padding(top = (4 / 1.5f).dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = HeadlineStyle.copy(color = palette.textSecondary, fontSize = scaledSp(18)),
                    )
                }
            }
            // The score is nullable on its own, so a trip with no score shows no badge. The badge
            // takes the value as a Double.
            val score = trip?.score()
            if (score != null) {
                ScoreBadge(score.toDouble())
            }
        }
    }

    /**
     * Turns the ModelState in first into a subtitle and an icon. The ready state shows the size in
     * megabytes, downloading shows a whole percentage and failure shows an error text. Any other
     * state falls to the else branch.
     */
    @Composable
    private fun ModelStatusGroup() {
        val (subtitle, icon) = when (val state = first as ModelState) {
            is ModelReady -> localize("mp.hazir", "mb" to formatMegabytes(state.sizeBytes)) to AppIcons.modelIcon
            is ModelDownloading -> localize("mp.iniyor", "n" to (state.progress * 100).toInt()) to AppIcons.downloadIcon
            is ModelFailed -> localize("mp.hataUzun") to AppIcons.downloadIcon
            else -> {
                // Used when the state is neither ready, downloading nor failed. If the ModelInfo
                // in second is known, its size goes into the text; if it is null, a generic text
                // is used instead.
                val info = second as ModelInfo?
                val text = if (info != null) {
                    localize("mp.yok", "mb" to formatMegabytes(info.sizeBytes))
                } else {
                    localize("mp.modelYok")
                }
                text to AppIcons.modelIcon
            }
        }
        val modelId = third as String
        // The title is the name AracKimligi.modelAdi gives for the id in third, or the raw id when
        // that name is blank.
        val name = AracKimligi.modelAdi(modelId)
        SettingRow(if (name.isBlank()) modelId else name, subtitle, icon = icon)
    }

    /**
     * Shows the open automation draft. A blank rule name is replaced by a localized default, and
     * the two DraftActions buttons call the callbacks in second and third.
     */
    @Composable
    private fun AutomationDraftGroup() {
        val title = localize("oto5.taslak.baslik")
        val name = (first as AutomationDraftState).rule.name
        val draftName = if (name.isBlank()) localize("v9.oto.yeni") else name
        SettingRow(
            title,
            localize("od.taslakAc", "ad" to draftName),
            icon = AppIcons.draftIcon,
            content = { DraftActions(second as () -> Unit, third as () -> Unit) },
        )
    }

    /**
     * Shows a saved layout's preview strip of its PARK-mode cards, its name and an in-use badge.
     */
    @Composable
    private fun SavedLayoutCard() {
        val layout = first as SavedLayout
        CardPreviewStrip(layout.layout.cardsFor(DriveMode.PARK))
        Row(
            horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val palette = second as Palette
            // The weight with fill set to false lets the name shrink and ellipsize, but the badge
            // stays right after it rather than being pushed to the far edge.
            Text(
                layout.name,
                Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTextStyle(22, 500).copy(color = palette.text),
            )
            // The layout counts as in use when it equals the one in third, compared with equals
            // rather than identity. A null third never matches, so no badge is shown.
            if (layout == third as SavedLayout?) {
                StatusBadge(localize("sb.kullaniliyor"), palette.chip, palette.textSecondary)
            }
        }
    }

    @Composable
    private fun BuiltInLayoutCard() {
        val layout = first as BuiltInLayout
        // getValue throws if the layout's card map has no PARK entry.
        CardPreviewStrip(layout.cards().getValue(DriveMode.PARK))
        val palette = second as Palette
        Row(
            horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title and description keys are built from the layout key: a key of k reads
            // "sb.k" and "sb.k.alt".
            Text(
                localize("sb." + layout.key),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTextStyle(22, 500).copy(color = palette.text),
            )
            // The recommended badge and the in-use badge are independent, so a layout can show
            // both.
            if (layout.recommended) {
                StatusBadge(localize("sb.onerilen"), palette.accent, palette.onAccent)
            }
            // Unlike the saved-layout card, in use here means the very same instance as third
            // (===), not merely an equal one.
            if (layout === third as BuiltInLayout?) {
                StatusBadge(localize("sb.kullaniliyor"), palette.chip, palette.textSecondary)
            }
        }
        Text(
            localize("sb." + layout.key + ".alt"),
            maxLines = 2,
            style = appTextStyle(16).copy(color = palette.textSecondary),
        )
    }

    /**
     * Lets the user drag two screen outlines over a dimmed wallpaper. The palette is in first, the
     * ScreenLayout in second and the callback that receives moves in third. The wallpaper is drawn
     * at 45% opacity only once it has loaded.
     */
    @Composable
    private fun ScreenPositionEditor(scope: BoxWithConstraintsScope) {
        val palette = first as Palette
        val context = LocalContext.current
        val wallpaper = rememberWallpaper(context, Wallpapers.dashboard, palette.wallpaperKey, false)
        if (wallpaper != null) {
            Image(wallpaper, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop, alpha = 0.45f)
        }
        val screen = second as ScreenLayout
        // The shape string picks the outline: "daire" gives a circle; "yuvarlak" and "dikey" give
        // 16/1.5 dp corners; any other value gives 3/1.5 dp corners.
        val shape = if (screen.shape == "daire") {
            CircleShape
        } else {
            RoundedCornerShape(((if (screen.shape != "yuvarlak" && screen.shape != "dikey") 3 else 16) / 1.5f).dp)
        }
        val aspect = screen.aspectRatio()
        // The width is a share of the box and is narrowed by the aspect ratio when it is below 1.
        // With 600 dp, 30% and aspect 0.5, the outline is 90 dp wide and 180 dp tall. With aspect
        // 1.6, it is 180 dp wide and 112.5 dp tall.
        val boxWidth = scope.maxWidth.value * screen.widthPercent / 100 * (if (aspect < 1f) aspect else 1f)
        val density = LocalDensity.current
        val maxWidthPx = with(density) { scope.maxWidth.roundToPx() }
        val maxHeightPx = with(density) { scope.maxHeight.roundToPx() }
        val boxWidthPx = with(density) { boxWidth.dp.roundToPx() }
        val boxHeightPx = with(density) { (boxWidth / aspect).dp.roundToPx() }
        // The three 8 dp margins are converted to whole pixels here, so the bounds below are all
        // in pixels.
        val marginX = with(density) { (12 / 1.5f).dp.roundToPx() }
        val marginTop = with(density) { (12 / 1.5f).dp.roundToPx() }
        val marginBottom = with(density) { (12 / 1.5f).dp.roundToPx() }
        // The free space is negative when the outline is larger than the box, and it is clamped to
        // zero in the bounds below.
        val freeX = maxWidthPx - boxWidthPx
        val freeY = maxHeightPx - boxHeightPx
        // Where a screen may be dragged, in pixels: offsets from the edges and the ranges beyond them.
        val bounds = DragBounds(
            min(marginX, freeX.coerceAtLeast(0)),
            min(marginTop, freeY.coerceAtLeast(0)),
            (freeX - marginX * 2).coerceAtLeast(0),
            (freeY - marginTop - marginBottom).coerceAtLeast(0),
        )
        // The pointerInput below restarts only when bounds or side change. This State lets its
        // long-running drag handler read the newest ScreenLayout instead of the one it started
        // with.
        val screenState = rememberUpdatedState(screen)
        val onMove = third as (ScreenLayout) -> Unit
        // Draws two outlines, for sides 2 and 3, each with its own label key and its own
        // remembered drag offset.
        listOf(2 to "sk.sol", 3 to "sk.sag").forEach { (side, labelKey) ->
            val dragOffset = remember(side) { mutableStateOf<Offset?>(null) }
            val (startX, startY) = screen.position(side)
            // The stored or dragged position is turned into the integer pixel offset that the
            // offset modifier uses.
            val (x, y) = bounds.toPixels(dragOffset.value?.x ?: startX, dragOffset.value?.y ?: startY)
            Box(
                Modifier.offset { IntOffset(x, y) }
                    .width(boxWidth.dp)
                    .aspectRatio(aspect, false)
                    .pointerInput(bounds, side) {
                        // The drag handling gets everything it needs to update the live offset and
                        // report moves: the side, the latest layout, the offset state, the
                        // callback, the start position and the bounds.
                        trackScreenDrag(side, screenState, dragOffset, onMove, startX, startY, bounds)
                    }
                    .clip(shape)
                    .background(Color(0xCC0B0D10))
                    .border(
                        (2 / 1.5f).dp,
                        if (dragOffset.value != null) palette.accent else Color(0x66FFFFFF),
                        shape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(AppIcons.dragHandleIcon, null, Modifier.size((26 / 1.5f).dp), Color(0xCCFFFFFF))
                    Text(
                        localize(labelKey),
                        Modifier.padding(top = (4 / 1.5f).dp),
                        style = appTextStyle(15, 500).copy(color = Color(0xCCFFFFFF)),
                    )
                }
            }
        }
    }

    /**
     * A G-force card: a header, then a square canvas filling the card's height, drawn from the
     * palette in first and the nullable Double in second. The String in third is drawn at the
     * bottom-right corner over the canvas.
     */
    @Composable
    private fun GForceCard() {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp)) {
            CardHeader(AppIcons.powerIcon, localize(CardType.GKUVVET.key))
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                val palette = first as Palette
                val value = second as Double?
                Canvas(Modifier.fillMaxHeight().keepSquare()) { drawGForce(palette, value) }
                Text(
                    third as String,
                    Modifier.align(Alignment.BottomEnd),
                    style = displayStyle(-0.02f, 22, 500).copy(color = palette.text),
                )
            }
        }
    }

    /**
     * Draws four tire readings in a 2x2 grid. first is the list of tire positions, and third is
     * the list of pressures, indexed the same way.
     */
    @Composable
    private fun TirePressureCard() {
        Column(Modifier.fillMaxSize()) {
            CardHeader(AppIcons.tireIcon, localize(CardType.LASTIK.key), pressureUnitLabel())
            Spacer(Modifier.weight(1f))
            for (row in 0 until 2) {
                Row(Modifier.fillMaxWidth().padding(top = (6 / 1.5f).dp)) {
                    for (column in 0 until 2) {
                        // The index runs row by row: row 0 gives 0 and 1, and row 1 gives 2 and 3.
                        // Both lists therefore need at least four entries.
                        val position = row * 2 + column
                        Column(Modifier.weight(1f)) {
                            val palette = second as Palette
                            Text(
                                (first as List<TirePosition>)[position].label(),
                                maxLines = 1,
                                style = CaptionStyle.copy(color = palette.textMuted, fontSize = scaledSp(14)),
                            )
                            val pressures = third as ArrayList<Double?>
                            val pressure = pressures[position]
                            // A missing pressure shows as an em dash.
                            val text = pressure?.let { formatDecimal(2, it) } ?: "\u2014"
                            // Pressures below 2.2 are shown in the warning colour.
                            Text(
                                text,
                                style = displayStyle(-0.02f, 30, 450).copy(
                                    color = if ((pressures[position] ?: 9.0) < 2.2) palette.warning else palette.text,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the media controls across the row. The button diameter is maxWidth × 1.5 / 3 × 0.62,
     * rounded and clamped to 84..112 before being divided by 1.5 for dp. A 300 dp width gives 93,
     * which is 62 dp; a 200 dp width gives 62, raised to 84. Secondary buttons are 86% of that,
     * truncated: 93 gives 79.
     */
    @Composable
    private fun MediaButtons(scope: BoxWithConstraintsScope) {
        val buttonSize = (scope.maxWidth.value * 1.5f / 3f * 0.62f).roundToInt().coerceIn(84, 112)
        val smallSize = (buttonSize * 0.86f).toInt()
        Row(
            Modifier.fillMaxWidth().height((buttonSize / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val media = first as PlaybackState2
            // When the playback code is "hatirlanan", only one play button is shown, and it calls
            // the callback in second. Otherwise, previous, play/pause and next call the global
            // media functions. The middle icon and label follow the playing flag.
            val buttons = if (media.code == "hatirlanan") {
                val onResume = second as () -> Unit
                listOf(Triple(AppIcons.playIcon, "md.oynat", { onResume() }))
            } else {
                listOf(
                    Triple(AppIcons.previousIcon, "md.onceki", { mediaPrevious() }),
                    Triple(
                        if (media.playing) AppIcons.pauseIcon else AppIcons.playIcon,
                        if (media.playing) "md.duraklat" else "md.oynat",
                        { mediaPlayPause() },
                    ),
                    Triple(AppIcons.nextIcon, "md.sonraki", { mediaNext() }),
                )
            }
            for ((icon, labelKey, action) in buttons) {
                // The only button, or play/pause, is drawn larger and highlighted.
                val primary = buttons.size == 1 || labelKey == "md.oynat" || labelKey == "md.duraklat"
                val diameter = if (primary) buttonSize else smallSize
                // Each cell takes an equal share of the width. The whole cell is clickable, not
                // just the circle, and its accessibility description is the localized label.
                Box(
                    Modifier.weight(1f)
                        .fillMaxHeight()
                        .clickable(role = Role.Button) { action() }
                        .semantics { contentDescription = localize(labelKey) },
                    contentAlignment = Alignment.Center,
                ) {
                    // Primary buttons are filled with the text colour and carry an onAccent icon.
                    // The others use the chip colour with a text-coloured icon. The icon is 40% of
                    // the diameter.
                    val palette = third as Palette
                    Box(
                        Modifier.size((diameter / 1.5f).dp)
                            .clip(CircleShape)
                            .background(if (primary) palette.text else palette.chip),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            icon,
                            null,
                            Modifier.size((diameter * 0.4f / 1.5f).dp),
                            if (primary) palette.onAccent else palette.text,
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows an app shortcut icon centred in the caller's Box. In compact mode the icon box is
     * 64/1.5 dp and the label is hidden; otherwise it is 52/1.5 dp with the label from second
     * beneath it.
     */
    @Composable
    private fun AppShortcutTile(scope: BoxScope) {
        val compact = LocalCompactMode.current
        val palette = first as Palette
        Column(
            with(scope) { Modifier.align(Alignment.Center) },
            verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                Modifier.size(((if (compact) 64 else 52) / 1.5f).dp)
                    .clip(RoundedCornerShape((16 / 1.5f).dp)),
                contentAlignment = Alignment.Center,
            ) {
                // If the shortcut in the third State is null, or has no icon, a placeholder icon
                // is drawn instead.
                val icon = (third as State<AppShortcut?>).value?.icon
                if (icon != null) {
                    Image(icon, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Icon(AppIcons.placeholderIcon, null, Modifier.size((30 / 1.5f).dp), palette.textSecondary)
                }
            }
            if (!compact) {
                Text(
                    second as String,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = ButtonStyle.copy(color = palette.text, fontSize = scaledSp(16)),
                )
            }
        }
    }

    @Composable
    private fun GreetingCard() {
        // The hour is read only once, on first composition, so the greeting does not change while
        // the card stays on screen across an hour boundary.
        val hour = remember { Calendar.getInstance().get(Calendar.HOUR_OF_DAY) }
        val shape = RoundedCornerShape(cardCornerRadius())
        val theme = LocalDashboardTheme.current
        // Tapping anywhere on the card sets the MutableState in first to false.
        Column(
            Modifier.fillMaxWidth()
                .clip(shape)
                .background(theme.colors.cardBackground)
                .border(1.dp, theme.colors.cardBorder, shape)
                .clickable { (first as MutableState<Boolean>).value = false }
                .padding(horizontal = 24.dp, vertical = 14.dp),
        ) {
            val name = (second as UserSettings).driverName()
            // The greeting key follows the hour: 5 to 11, 12 to 17 and 18 to 21 each have their
            // own key, and every other hour, such as 4 or 23, uses the last one.
            var greeting = localize(
                when (hour) {
                    in 5..11 -> "ek.gunaydin"
                    in 12..17 -> "ek.iyiGunler"
                    in 18..21 -> "ek.iyiAksamlar"
                    else -> "ek.iyiGeceler"
                },
            )
            // A non-blank driver name is trimmed and combined with the greeting through a second
            // localized template.
            if (name.isNotBlank()) {
                greeting = localize("ek.karsilamaAdli", "selam" to greeting, "ad" to name.trim())
            }
            Text(greeting, overflow = TextOverflow.Ellipsis, maxLines = 1, style = greetingTextStyle())
            val status = third as VehicleStatus
            val battery = status.batteryLevel
            val percent = status.batteryText
            val range = status.rangeKm
            // With both a battery level and a range, the summary joins the percent text and a
            // formatted distance. With a level only, it shows just the percent. Without a level,
            // no summary is shown, even if a range is known. Only the nullness of the level is
            // checked; the shown percent comes from batteryText.
            val summary = if (battery != null && range != null) {
                localize("br.karsilamaOzet", "yuzde" to percent, "mesafe" to formatDistance(0, range))
            } else if (battery != null) {
                localize("durum.batarya", "yuzde" to percent)
            } else {
                null
            }
            if (summary != null) {
                Text(
                    summary,
                    maxLines = 1,
                    style = summaryTextStyle().copy(color = theme.colors.summaryText),
                )
            }
        }
    }

    /**
     * Offers every known model as a filter chip, five per row, so 12 models form rows of 5, 5 and
     * 2. A chip is selected when its name equals the String in second, so a null second selects
     * none. A click passes the model name to the callback in third.
     */
    @Composable
    private fun ModelChooser() {
        Text(localize("ks.modelSec"), style = LabelStyle.copy(color = (first as SettingsColors).hint))
        for (rowModels in AracKimligi.modeller.chunked(5)) {
            Row(horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
                for (model in rowModels) {
                    val onSelect = third as (String) -> Unit
                    FilterChip(
                        selected = (second as String?) == model,
                        onClick = { onSelect(model) },
                        label = { Text(model) },
                    )
                }
            }
        }
    }

    @Composable
    private fun ProfileCard() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).padding(end = (16 / 1.5f).dp)) {
                val colors = first as SettingsColors
                Text(localize("ya.profil.baslik"), style = SectionTitleStyle.copy(color = colors.title))
                val selection = second as State<ProfileSelection>
                // The customized suffix is appended straight after the profile name, with no
                // separator.
                val profileLabel = localize("profil." + selection.value.profile.key) +
                    (if (selection.value.customized) localize("tm.seninDuzenin") else "")
                // The summary always names the PARK mode and lists the profile's card titles
                // joined by commas, all on one ellipsized line.
                Text(
                    localize(
                        "ys.g.profilOzet",
                        "profil" to profileLabel,
                        "kip" to localize("kip.PARK"),
                        "kartlar" to selection.value.cards.joinToString(", ") { cardTitle(it) },
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BodyStyle.copy(color = colors.body),
                )
            }
            // The button only sets the MutableState in third to true.
            SmallButton(localize("ya.profil.duzenle"), onClick = { (third as MutableState<Boolean>).value = true })
        }
    }

    /**
     * Draws the animated-theme switch. Its position comes from the MutableState in third, and each
     * change goes to setAnimatedTheme with the UserSettings in first, that state and the new
     * value, rather than being written here.
     */
    @Composable
    private fun AnimatedThemeCard() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).padding(end = (16 / 1.5f).dp)) {
                val colors = second as SettingsColors
                Text(localize("tm.hareketli"), style = SectionTitleStyle.copy(color = colors.title))
                Text(localize("ya.stil.hareketliNot"), style = BodyStyle.copy(color = colors.body))
            }
            val enabledState = third as MutableState<Boolean>
            val settings = first as UserSettings
            LabeledSwitch(
                enabledState.value,
                { setAnimatedTheme(settings, enabledState, it) },
                localize("tm.hareketli"),
            )
        }
    }

    /**
     * Draws the camera diagram for the camera set in first and the watching flag from the
     * CameraState in third. A caption follows, whose key depends on that flag.
     */
    @Composable
    private fun CameraCard() {
        Column(
            Modifier.fillMaxSize().padding((16 / 1.5f).dp),
            verticalArrangement = Arrangement.spacedBy((20 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val state = third as State<CameraState>
            val watching = state.value.watching
            val cameras = first as Set<*>
            // The weight with fill set to false lets the diagram use at most the space left after
            // the caption, without being stretched to fill it.
            CameraDiagram(cameras, watching, Modifier.weight(1f, fill = false))
            val key = if (state.value.watching) "ge.izlenen" else "ge.izlenecek"
            Text(
                localize(key, "kamera" to cameraNames(cameras)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BodyStyle.copy(color = (second as SettingsColors).hint, fontSize = scaledSp(19)),
            )
        }
    }

    /**
     * Shows the outside temperature and two particulate readings from a nullable VehicleSnapshot
     * in first, then a weather note from the RangeState in third. When the snapshot is null, all
     * three values are formatted from null.
     */
    @Composable
    private fun CabinAirCard() {
        val colors = second as SettingsColors
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            Text(localize("yko.hava"), Modifier.weight(1f), style = LabelStyle.copy(color = colors.hint))
            Text(localize("yko.aracinOlcumu"), style = BodyStyle.copy(color = colors.hint))
        }
        val snapshot = first as VehicleSnapshot?
        val particulates = snapshot?.particulates()
        Row(
            Modifier.fillMaxWidth().padding(top = (10 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
        ) {
            val readings = listOf(
                formatTemperature(snapshot?.outsideTemperature()) to localize("ya.disarisi"),
                formatNumber(particulates?.first) to localize("ya.kabinPm"),
                formatNumber(particulates?.second) to localize("ya.disPm"),
            )
            for ((value, label) in readings) {
                Column(Modifier.weight(1f)) {
                    Text(
                        value,
                        maxLines = 1,
                        style = ValueStyle.copy(color = colors.title, fontSize = scaledSp(28)),
                    )
                    Text(
                        label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = BodyStyle.copy(color = colors.hint),
                    )
                }
            }
        }
        // The note appears only when the range estimate exists and carries a weather effect.
        val weather = (third as State<RangeState>).value.estimate?.weatherEffect
        if (weather != null) {
            val delta = weather.temperatureDelta
            // Small temperature differences count as normal weather for the range.
            val text = if (abs(delta) < 3.0) {
                localize("yko.hava.normal")
            } else if (delta > 0.0) {
                localize("yko.hava.kisa", "yuzde" to formatPercent(0, abs(weather.rangePercent)))
            } else {
                localize("yko.hava.uzun", "yuzde" to formatPercent(0, abs(weather.rangePercent)))
            }
            Text(
                text,
                Modifier.padding(top = (10 / 1.5f).dp),
                style = BodyStyle.copy(color = colors.body),
            )
        }
    }

    /**
     * Draws the battery gauge (a 100 by 80 dp canvas) next to the StatusLine from third. The title
     * switches to the warning colour when the line is flagged.
     */
    @Composable
    private fun BatteryCard() {
        Row(
            horizontalArrangement = Arrangement.spacedBy((22 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val colors = first as SettingsColors
            val battery = second as BatteryStatus
            Canvas(Modifier.size((150 / 1.5f).dp, (120 / 1.5f).dp)) {
                drawBatteryGauge(colors.gaugeTrack, colors.gaugeFill, colors.gaugeMarker, battery, colors.warning)
            }
            Column(Modifier.weight(1f)) {
                val line = third as StatusLine
                Text(
                    line.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TitleStyle.copy(color = if (line.warning) colors.warning else colors.title),
                )
                Text(
                    line.detail,
                    Modifier.padding(top = (4 / 1.5f).dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = BodyStyle.copy(color = colors.hint),
                )
            }
        }
    }

    /**
     * A label and a value from second and third. Only the value ellipsizes when it is too long.
     */
    @Composable
    private fun LabelValue() {
        val colors = first as SettingsColors
        Text(second as String, maxLines = 1, style = LabelStyle.copy(color = colors.hint))
        Text(
            third as String,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ValueStyle.copy(color = colors.title),
        )
    }

    /**
     * A settings page: an optional platform warning, a scrolling grid of shortcut tiles, then a
     * note pinned below it. The warning is shown only when the capability profile in second
     * reports the DILINK5 platform.
     */
    @Composable
    private fun SettingsTabPage() {
        Column(Modifier.fillMaxSize()) {
            val colors = first as SettingsColors
            if ((second as State<AracYetenekProfili>).value.platform == Platform.DILINK5) {
                Text(
                    localize("dl5.uyari"),
                    Modifier.padding(bottom = (16 / 1.5f).dp),
                    style = TitleStyle.copy(color = colors.warning),
                )
            }
            // The weight makes only the grid scroll, so the note at the bottom stays visible below
            // it.
            Column(
                Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
            ) {
                // Shortcuts are laid out three per row, so 7 shortcuts give rows of 3, 3 and 1.
                for (row in (third as List<SettingsShortcut>).chunked(3)) {
                    // Intrinsic minimum height makes the row as tall as its tallest tile, and
                    // fillMaxHeight stretches every tile in the row to match.
                    Row(
                        Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
                    ) {
                        for (tile in row) {
                            SettingsTile(tile, Modifier.weight(1f).fillMaxHeight())
                        }
                        // Empty cells keep the last row aligned to three columns.
                        repeat(3 - row.size) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
            Text(
                localize("ys.s.not"),
                Modifier.padding(top = (16 / 1.5f).dp, bottom = (6 / 1.5f).dp),
                style = BodyStyle.copy(color = colors.hint, fontSize = LabelStyle.fontSize),
            )
        }
    }

    /**
     * The receiver is the close callback. The sheet gets the String in first, the nullable Double
     * in second and the String in third.
     */
    @Composable
    private fun ValueDetail(close: () -> Unit) {
        ValueDetailSheet(first as String, second as Double?, third as String, close)
    }

    /**
     * The fallback body for every index not matched above. It shows a caption and the text that
     * AutomationSummary.describe builds from the rule in second and the options in third, with
     * null passed as the middle argument.
     */
    @Composable
    private fun AutomationSummaryCard() {
        val colors = first as SettingsColors
        Text(localize("oto5.ozet.cumle"), style = LabelStyle.copy(color = colors.hint))
        Text(
            AutomationSummary.describe(second as AutomationRule, null, third as SummaryOptions),
            style = EmphasisStyle.copy(color = colors.title, fontWeight = FontWeight.SemiBold),
        )
    }
}
