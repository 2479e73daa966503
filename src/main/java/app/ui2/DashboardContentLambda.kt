/*
 * Composes one of many dashboard, trip, recording, media, automation and license content blocks
 * from a single three-argument function object, chosen by screenIndex. A constructor stores up to
 * five captured values in untyped fields and either fixes the index or takes it from the caller.
 * invoke treats p2 as the Composer and p3 as the change flags, and a few blocks also read p1 as
 * their layout scope. Each block casts the captures to the exact types it expects, so the
 * constructor arguments must match the block the index selects, or a ClassCastException follows.
 * Captured MutableState values are read during composition and passed into click handlers, which
 * are kept in composer slots and rebuilt only when their inputs change.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.content.Context
import app.climate.ui.ComposeHelpers
import app.torvetro.arac.byd.DisconnectAction
import app.torvetro.arac.gosterge.ViewState2
import app.torvetro.arac.lisans.LisansYoneticisi
import app.automation.AutomationRule
import automation.RunState
import base.LinkToggle
import common.AddressEdit
import common.FilterSelect
import common.Helpers
import common.PanelContent
import common.TripsContent
import controls.Controls
import controls.RuleLabels
import controls.Selection
import controls.SettingRows
import controls.TimeField
import controls.TriggerKinds
import controls.TriggerPatterns
import controls.TriggerSelection
import core.Capabilities
import core.DualCam
import core.KarmaLayout
import core.KarmaResult
import core.KarmaStatus
import core.LicenseNotices
import core.ModifierExt
import core.NightAdvice
import core.Pages
import core.Parts
import core.PendingUploads
import core.RecordingConfig
import core.Segments
import core.SettingsStore
import core.Source
import core.SourceList
import core.StorageLocations
import core.StorageStatus
import app.consumption.ui.BydScreens as Units
import gauges.Gauges
import helpers.KarmaFillToggle
import helpers.Layouts
import icons.CommonIcons
import media.MediaController
import media.MediaStatus
import recording.KarmaCheckEffect
import recording.KarmaOptions
import recording.LocationCheck
import app.recording.RecordingSettings
import recording.SettingChange
import subscription.License
import subscription.Notice
import subscription.Plan
import text.Strings
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.Dimens as Scale
import theme.Stat
import app.climate.theme.TextStyles
import theme.VehicleModel
import ui.Buttons
import ui.CardMode
import ui.ClimateToggleAction
import ui.ConfirmAction
import ui.EditorState
import ui.MediaToggle
import ui.OpenPermissionSettings
import ui.OptionSelect
import app.climate.theme.CarColorPalette as Palette
import ui.Palettes
import ui.PermissionRequest
import ui.Playback
import ui.RuleRows
import ui.SourceChips
import ui.StatusAction
import ui.StatusInfo
import ui.StopAction
import ui.TimeEditor
import ui.TriggerClickAction
import ui.TvPanelContent
import ui.Widgets
import util.Utils
import vehicle.CarLink
import app.trip.CarSnapshot
import vehicle.PowerReadings
import app.trip.RangeSummary
import app.trip.Trip
import vehicle.TripStore
import vehicle.TvState
import widgets.AppTheme
import widgets.Basics
import app.automation2.Components
import widgets.Formats
import widgets.Scrolls
import app.torvetro.ui2.Theme
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.climate.theme.TextStyles2
import app.torvetro.ui.textStyle
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.success
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.warning

/**
 * Content blocks of several screens in one function object; [screenIndex] selects the block that [invoke] draws.
 */
class DashboardContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke. Indices 3 to 6, 8 to 10 and 12 to 18 call the private
     * builders, while 0, 1, 2, 7 and 11 are composed inline. Any other value, including the 19 set
     * by the palette-and-date-format constructor, falls to the license block. The index is fixed
     * at construction, so one instance always draws the same block.
     */
    @JvmField
    val screenIndex: Int

    /**
     * General slot whose type depends on the block. Most blocks read it as a MutableState, but
     * block 1 casts it to String, blocks 5 and 6 to a palette, block 7 to Context, block 10 to
     * CarSnapshot? and block 16 to CarColorPalette. The six typed constructors declare it as
     * MutableState, so those blocks need it supplied through the constructor whose parameters are
     * all Any?.
     */
    @JvmField
    val secondCapture: Any?

    @JvmField
    val firstCapture: Any?

    @JvmField
    val thirdCapture: Any?

    @JvmField
    val fourthCapture: Any?

    @JvmField
    val fifthCapture: Any?

    constructor(
        secondCapture: MutableState<Any?>,
        firstCapture: MutableState<Any?>,
        thirdCapture: MutableState<Any?>,
        fourthCapture: MutableState<Any?>,
        fifthCapture: MutableState<Any?>,
    ) {
        // Fixed at 14, so invoke routes to buildFilterChips. That block reads secondCapture as the
        // selected filter key and passes all five states to each chip's FilterSelect handler, so
        // every argument here must be a state.
        screenIndex = 14
        this.secondCapture = secondCapture
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
    }

    /**
     * Builds the climate toggle block (index 9). Parameter names do not follow position: the
     * fourth parameter is the VehicleModel stored as fifthCapture, and the fifth is the callback
     * stored as fourthCapture, which matches the casts in buildClimateToggle. secondCapture is the
     * Boolean state that decides whether the toggle appears at all, and firstCapture is the on
     * value, where null counts as off.
     */
    constructor(
        secondCapture: MutableState<Any?>,
        firstCapture: Boolean?,
        thirdCapture: Context,
        fifthCapture: VehicleModel,
        fourthCapture: () -> Unit,
    ) {
        screenIndex = 9
        this.secondCapture = secondCapture
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.fifthCapture = fifthCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Builds the license block: index 19 matches no explicit case in invoke, so the else branch
     * runs. There firstCapture is the palette, secondCapture holds the License, and thirdCapture
     * formats the last check time. fourthCapture is the Context handed to LisansYoneticisi, and
     * fifthCapture formats the plan's expiry and offline dates.
     */
    constructor(
        firstCapture: CarColorPalette,
        fourthCapture: Context,
        thirdCapture: SimpleDateFormat,
        secondCapture: MutableState<Any?>,
        fifthCapture: SimpleDateFormat,
    ) {
        screenIndex = 19
        this.firstCapture = firstCapture
        this.fourthCapture = fourthCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fifthCapture = fifthCapture
    }

    /**
     * This and the next two constructors differ only in which position is declared
     * MutableState<*>, which gives each a distinct JVM signature so they can coexist. All three
     * take the index from the caller and assign each parameter to the field of the same name, not
     * by position.
     */
    constructor(
        firstCapture: Any?,
        thirdCapture: Any?,
        secondCapture: MutableState<*>,
        fourthCapture: Any?,
        fifthCapture: MutableState<*>,
        screenIndex: Int,
    ) {
        this.screenIndex = screenIndex
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
    }

    constructor(
        firstCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
        secondCapture: MutableState<*>,
        fifthCapture: Any?,
        screenIndex: Int,
    ) {
        this.screenIndex = screenIndex
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.secondCapture = secondCapture
        this.fifthCapture = fifthCapture
    }

    constructor(
        firstCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
        fifthCapture: Any?,
        secondCapture: MutableState<*>,
        screenIndex: Int,
    ) {
        this.screenIndex = screenIndex
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
        this.secondCapture = secondCapture
    }

    /**
     * Accepts any value in every slot, so it is the only constructor that can supply a non-state
     * secondCapture, such as the String of block 1 or the CarSnapshot? of block 10. Nothing is
     * checked here; a wrong type only fails later, when invoke casts it.
     */
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
        fifthCapture: Any?,
        screenIndex: Int,
    ) {
        this.screenIndex = screenIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.fifthCapture = fifthCapture
    }

    /**
     * Block 3 lists the triggers of the AutomationRule in firstCapture as rows and ends with an
     * add button. thirdCapture is the current Selection (null for none), secondCapture the editor
     * state, fourthCapture a draft state and fifthCapture a list state. The three states are
     * passed unchanged into every row's click handler and into the add handler.
     */
    private fun buildLocationToggles(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // The skip test is written in its negative form: the body composes unless the masked flags
        // equal 16 and the composer is skipping. For example, flags 16 with skipping true jumps to
        // skipToGroupEnd, while flags 17 (17 and 0x11 is 17) always composes.
        if ((flags and 0x11) != 16 || !composer.skipping) {
            composer.startReplaceGroup(2100841653)
            val rule = firstCapture as AutomationRule
            val triggers = rule.triggers
            val empty = Composer.Empty
            val listState = fifthCapture as MutableState<Any?>
            val draftState = fourthCapture as MutableState<Any?>
            val editorState = secondCapture as MutableState<Any?>
            // Each trigger string yields one row, so duplicates in rule.triggers produce duplicate
            // rows. An empty list leaves only the add button, which then receives false for
            // hasTriggers.
            for ((index, trigger) in triggers.withIndex()) {
                // Seven fixed trigger keys get their own icons. Any other key gets the pattern
                // icon when TriggerPatterns.matches accepts it; otherwise it gets the icon that
                // Controls.iconFor returns for its TriggerKinds kind.
                val icon: androidx.compose.ui.graphics.vector.ImageVector = when (trigger) {
                    "konumaGir" -> AppIcons.enterLocation()
                    "konumdanCik" -> AppIcons.leaveLocation()
                    "acilis" -> AppIcons.startup()
                    "vitesP" -> AppIcons.gearPark()
                    "elle" -> AppIcons.manual()
                    "saat" -> AppIcons.clock()
                    "sarj" -> AppIcons.charging()
                    else -> if (TriggerPatterns.matches(trigger)) AppIcons.patternTrigger() else Controls.iconFor(TriggerKinds.kindOf(trigger))
                }
                val resolvedLabel = RuleLabels.labelFor(rule, trigger)
                val triggerUi = TriggerSelection(trigger)
                // A row is selected when the Selection equals a TriggerSelection wrapping this
                // trigger. With a null selection, no row matches.
                val selected = (thirdCapture as Selection?) == triggerUi
                // Only the first row gets false for this flag: index 0 gives false, and index 1
                // and later give true.
                val show = index > 0
                composer.startReplaceGroup(686052455)
                // The handler is rebuilt when this trigger differs from the one recorded at the
                // same slot, or when the slot is still empty on first composition. Otherwise the
                // stored TriggerClickAction is reused, so reordering the triggers rebuilds
                // handlers only for rows whose trigger moved.
                val changed = composer.changed(trigger)
                var itemValue = composer.rememberedValue()
                if (changed || itemValue === empty) {
                    itemValue = TriggerClickAction(trigger, editorState, draftState, listState, 1)
                    composer.updateRememberedValue(itemValue)
                }
                val onClick = itemValue as () -> Unit
                composer.endReplaceGroup()
                // The row receives the chosen icon, the resolved label, the selection and
                // first-row flags, and the remembered click handler. The remaining arguments are
                // fixed literals.
                RuleRows.TriggerRow(icon, resolvedLabel, null, selected, show, 0, false, null, onClick, composer, 384, 224)
            }
            composer.endReplaceGroup()
            val addLabel = Strings.get("oto5.zaman.ekle")
            val hasTriggers = triggers.isNotEmpty()
            // pickingStart is true only while the editor state equals a TimeEditor for
            // TimeField.BASLANGIC. Any other editor, or null, gives false.
            val pickingStart = (editorState.value as EditorState?) == TimeEditor(TimeField.BASLANGIC)
            composer.startReplaceGroup(2100852371)
            var addValue = composer.rememberedValue()
            // No change key is checked, so the StateAction is created once on first composition.
            // It stays bound to the three state objects captured at that time.
            if (addValue === empty) {
                addValue = StateAction(6, editorState, draftState, listState)
                composer.updateRememberedValue(addValue)
            }
            val onAdd = addValue as () -> Unit
            composer.endReplaceGroup()
            // The add button gets its localized label together with whether any trigger exists and
            // whether the start-time editor is open.
            RuleRows.AddButton(3072, composer, onAdd, addLabel, hasTriggers, pickingStart)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Block 4 draws a media tile inside the BoxScope passed as p1. It shows artwork or a
     * placeholder icon in a clipped box, an optional connection dot in the corner, and a caption
     * unless the compact local is set. secondCapture holds the artwork bitmap, firstCapture the
     * ViewState2, thirdCapture and fourthCapture the two caption strings, and fifthCapture the
     * playback state.
     */
    private fun buildMediaTile(p1: Any?, p2: Any?, p3: Any?): Any? {
        val boxScope = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // dirty adds whether the BoxScope changed when the caller left the bits worth 2 and 4
        // unset, then keeps the bits in 0x13. With flags 16 and an unchanged scope, 16 or 2 gives
        // 18, so a skipping composer reuses the old output. A changed scope gives 16 or 4 = 20,
        // which masks to 16, so the tile recomposes. Flags 0 give 2 and always compose.
        val dirty = (if ((flags and 6) == 0) flags or (if (composer.changed(boxScope)) 4 else 2) else flags) and 0x13
        if (dirty == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val alignmentStart = androidx.compose.ui.Alignment.Center
            val rowModifier = with(boxScope) { modifier.align(alignmentStart) }
            // Sizes written as n / 1.5F shrink the nominal value by a factor of 1.5: 6 becomes
            // 4.0, 56 becomes about 37.33 and 14 about 9.33. The same divisor appears in the other
            // blocks.
            val compactRow = s.v_2.a(s.k_2.g(6.toFloat() / 1.5F), androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = W.a_2.d(composer, rowModifier)
            val layoutNode = u0.j_2.b
            // This layout node pattern repeats throughout the class. startReusableNode opens a
            // node; createNode builds it only while the composer is inserting new content, and
            // useNode reuses the existing node on recomposition. The values set next apply to the
            // current node, and a matching endNode closes it. Opens and closes must stay paired,
            // or later siblings attach to the wrong parent.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = u0.j_2.f
            K.d_2.c0(composer, setMeasurePolicy, compactRow)
            val setLocals = u0.j_2.e
            K.d_2.c0(composer, setLocals, rowLocals)
            val setHash = u0.j_2.g
            // The compound key hash is written again only on first insertion, or when the hash
            // remembered for this node differs from the current one. This avoids a write on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeHelpers.updateCompositeKey(rowHash, composer, rowHash, setHash)
            }
            val setModifier = u0.j_2.d
            K.d_2.c0(composer, setModifier, rowContent)
            // The nesting is: the aligned outer node, then this sized box, then the clipped box
            // inside it. The first endNode below closes the clipped box, after which the corner
            // dot is drawn in the sized box. The second endNode closes the sized box, and the
            // caption goes into the outer node before the last endNode.
            val sizedBoxModifier = androidx.compose.foundation.layout.c_2.o(modifier, 56.toFloat() / 1.5F)
            val sizedBoxMeasure = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
            val sizedBoxHash = composer.compoundKeyHash
            val sizedBoxLocals = composer.currentCompositionLocalMap
            val sizedBoxContent = W.a_2.d(composer, sizedBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, sizedBoxMeasure)
            K.d_2.c0(composer, setLocals, sizedBoxLocals)
            if (composer.inserting || composer.rememberedValue() != sizedBoxHash) {
                ComposeHelpers.updateCompositeKey(sizedBoxHash, composer, sizedBoxHash, setHash)
            }
            K.d_2.c0(composer, setModifier, sizedBoxContent)
            val squareModifier = androidx.compose.foundation.layout.b_2.a
            val sizedBoxClip = Layouts.rounded(1.5F, 16, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F))
            val clipMeasure = s.p_2.e(alignmentStart, false)
            val clipHash = composer.compoundKeyHash
            val clipLocals = composer.currentCompositionLocalMap
            val clipContent = W.a_2.d(composer, sizedBoxClip)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, clipMeasure)
            K.d_2.c0(composer, setLocals, clipLocals)
            if (composer.inserting || composer.rememberedValue() != clipHash) {
                ComposeHelpers.updateCompositeKey(clipHash, composer, clipHash, setHash)
            }
            K.d_2.c0(composer, setModifier, clipContent)
            // A null bitmap means no artwork: shown stays null, so the placeholder group below
            // draws the icon instead. A present bitmap is drawn with ContentScale.Crop, which
            // scales it to cover the given bounds and cuts off the overflow.
            val card = (secondCapture as MutableState<Any?>).value as androidx.compose.ui.graphics.ImageBitmap?
            composer.startReplaceGroup(-302066723)
            val shown: Unit?
            if (card == null) {
                shown = null
            } else {
                val cropScale = androidx.compose.ui.layout.ContentScale.Crop
                Basics.Picture(card, null, androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), null, cropScale, 0.0F, composer, 25008, 232)
                shown = Unit
            }
            composer.endReplaceGroup()
            // Artwork and placeholder sit in separate replace groups with their own keys, so the
            // slot layout stays stable as the artwork appears or disappears.
            composer.startReplaceGroup(-302066799)
            if (shown == null) {
                // The placeholder is tinted with the secondary color of the palette provided
                // through Palettes.local.
                val placeholder = AppIcons.mediaPlaceholder.value as androidx.compose.ui.graphics.vector.ImageVector
                val tint = (composer.consume(Palettes.local) as Palette).secondary
                H.e0_2.a(placeholder, null, Layouts.sized(30, 1.5F, modifier), tint, composer, 48, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()
            composer.startReplaceGroup(-1737906715)
            // When the ViewState2 reports a connection, a small square of 14 / 1.5 (about 9.33) is
            // aligned to the top end of the sized box, clipped, and filled with a fixed color.
            val connected = (firstCapture as ViewState2).connected
            if (connected) {
                s.p_2.a(
                    androidx.compose.foundation.a_2.b(
                        ModifierExt.clipTo(
                            androidx.compose.foundation.layout.c_2.o(with(squareModifier) { modifier.align(androidx.compose.ui.Alignment.TopEnd) }, 14.toFloat() / 1.5F),
                            y.e_2.a,
                        ),
                        d0.P_2.e(4281648985L),
                        d0.P_2.a,
                    ),
                    composer,
                    0,
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
            composer.startReplaceGroup(76681499)
            // In compact mode the caption is left out entirely. Otherwise fourthCapture is shown
            // only when playback is inactive and there is no connection; if either is true,
            // thirdCapture is shown. For example, inactive playback while connected gives
            // thirdCapture.
            if (!(composer.consume(Widgets.localCompact) as Boolean)) {
                val text = (if (!Playback.isActive(fifthCapture as MutableState<Any?>) && !connected) fourthCapture else thirdCapture) as String
                val baseStyle = TextStyles.emphasis
                val fontSize = Scale.sp(15)
                // The caption uses the emphasis style at size 15 in the palette's primary color.
                val style = D0.L_2.a(baseStyle, (composer.consume(Palettes.local) as Palette).primary, fontSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
                H.K1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55294)
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        return Unit
    }

    /**
     * Block 5 draws a lane card in one of two layouts, chosen by the CardMode in firstCapture. It
     * uses the palette in secondCapture, the value text in thirdCapture, the label in
     * fourthCapture and an optional description in fifthCapture. Both the value and the label are
     * cast to String when drawn, so they must not be null.
     */
    private fun buildLaneCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val valueText = thirdCapture
        val labelText = fourthCapture
        val boxScope = p1 as androidx.compose.foundation.layout.BoxScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // This is the same scope-aware skip test as the media tile: the card is reused only when
        // the combined flags, masked with 0x13, equal 18 and the composer is skipping.
        if (((if ((flags and 6) == 0) flags or (if (composer.changed(boxScope)) 4 else 2) else flags) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val mode = firstCapture as CardMode
            val modifier = androidx.compose.ui.Modifier
            val palette = secondCapture as Palette
            // CardMode.SERIT draws a row: an icon, a weighted column with label and description,
            // and the value at the end. Every other mode draws a centered column of icon, value
            // and caption. Each branch has its own group key, so switching modes replaces the
            // content instead of reusing nodes across the two layouts.
            if (mode == CardMode.SERIT) {
                composer.startReplaceGroup(-1096461459)
                val rowModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
                val rowMeasure = s.h0_2.b(s.k_2.g(14.toFloat() / 1.5F), androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = W.a_2.d(composer, rowModifier)
                val layoutNode = u0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(layoutNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = u0.j_2.f
                K.d_2.c0(composer, setMeasurePolicy, rowMeasure)
                val setLocals = u0.j_2.e
                K.d_2.c0(composer, setLocals, rowLocals)
                val setHash = u0.j_2.g
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    ComposeHelpers.updateCompositeKey(rowHash, composer, rowHash, setHash)
                }
                val setModifier = u0.j_2.d
                K.d_2.c0(composer, setModifier, rowContent)
                val rowScope = s.l0_2.a
                val laneIcon = AppIcons.lane.value as androidx.compose.ui.graphics.vector.ImageVector
                H.e0_2.a(laneIcon, null, Layouts.sized(32, 1.5F, modifier), palette.secondary, composer, 48, 0)
                // A weight of 1 with fill set to true lets the text column take the width left
                // over after the icon and the value.
                val columnModifier = with(rowScope) { modifier.weight(1.0F, true) }
                val columnMeasure = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnContent = W.a_2.d(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(layoutNode)
                } else {
                    composer.useNode()
                }
                K.d_2.c0(composer, setMeasurePolicy, columnMeasure)
                K.d_2.c0(composer, setLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeHelpers.updateCompositeKey(columnHash, composer, columnHash, setHash)
                }
                K.d_2.c0(composer, setModifier, columnContent)
                composer.startReplaceGroup(436874772)
                // The label is hidden in compact mode, while the description line below it is
                // always drawn.
                if (!(composer.consume(Widgets.localCompact) as Boolean)) {
                    val labelStyle = D0.L_2.a(TextStyles2.label, palette.primary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                    H.K1_2.b(labelText as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle, composer, 0, 3120, 55294)
                }
                composer.endReplaceGroup()
                val description = fifthCapture as String?
                val descriptionText = description ?: Strings.get("ekk.aciklama")
                val detailStyle = TextStyles.detail
                val detailSize = Scale.sp(14)
                H.K1_2.b(
                    descriptionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    D0.L_2.a(detailStyle, palette.secondary, detailSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212), composer, 0, 3120,
                    55294,
                )
                // This endNode closes the text column, so the value text that follows lands in the
                // row; the next endNode then closes the row.
                composer.endNode()
                val emphasisStyle = TextStyles.emphasis
                val valueSize = Scale.sp(18)
                val valueStyle = D0.L_2.a(emphasisStyle, palette.primary, valueSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
                H.K1_2.b(valueText as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, valueStyle, composer, 0, 3072, 57342)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1095700843)
                val columnModifier = with(boxScope) { modifier.align(androidx.compose.ui.Alignment.Center) }
                val columnMeasure = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnContent = W.a_2.d(composer, columnModifier)
                val layoutNode = u0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(layoutNode)
                } else {
                    composer.useNode()
                }
                K.d_2.c0(composer, u0.j_2.f, columnMeasure)
                K.d_2.c0(composer, u0.j_2.e, columnLocals)
                val setHash = u0.j_2.g
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeHelpers.updateCompositeKey(columnHash, composer, columnHash, setHash)
                }
                K.d_2.c0(composer, u0.j_2.d, columnContent)
                val laneIcon = AppIcons.lane.value as androidx.compose.ui.graphics.vector.ImageVector
                H.e0_2.a(laneIcon, null, Layouts.sizedBy(24, 1.5F, modifier), palette.secondary, composer, 48, 0)
                val emphasisStyle = TextStyles.emphasis
                val valueSize = Scale.sp(18)
                val valueStyle = D0.L_2.a(emphasisStyle, palette.primary, valueSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
                val valueModifier = androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, Layouts.scaled(1.5F, 6), 0.0F, 0.0F, 13)
                H.K1_2.b(valueText as String, valueModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, valueStyle, composer, 0, 3120, 55292)
                // In this layout the label is drawn through Widgets.Caption and is not hidden in
                // compact mode, unlike in the row layout.
                Widgets.Caption(labelText as String, composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
        return Unit
    }

    /**
     * Block 6 shows the current status in a column: an icon badge, the value text, an optional
     * detail line and an optional action link. firstCapture is a nullable StatusInfo,
     * secondCapture the palette, thirdCapture the non-null value text, fourthCapture the detail,
     * and fifthCapture the VehicleModel used by the action.
     */
    private fun buildCurrentStatusCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val columnModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
            val columnMeasure = s.v_2.a(Helpers.spacedBy(8, 1.5F), androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = W.a_2.d(composer, columnModifier)
            val layoutNode = u0.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, u0.j_2.f, columnMeasure)
            K.d_2.c0(composer, u0.j_2.e, columnLocals)
            val setHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposeHelpers.updateCompositeKey(columnHash, composer, columnHash, setHash)
            }
            K.d_2.c0(composer, u0.j_2.d, columnContent)
            val columnScope = s.x_2.a
            val status = firstCapture as StatusInfo?
            val icon = status?.icon ?: AppIcons.status()
            Widgets.IconBadge(0, 4, composer, icon, Strings.get("ae.simdi"), null)
            s.d_2.b(composer, with(columnScope) { modifier.weight(1.0F, true) })
            val headingStyle = TextStyles2.heading
            val valueSize = Scale.sp(26)
            val palette = secondCapture as Palette
            val valueStyle = D0.L_2.a(headingStyle, palette.primary, valueSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
            val value = thirdCapture as String
            // The value is drawn in the heading style at size 26 in the primary color.
            H.K1_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, valueStyle, composer, 0, 3120, 55294)
            composer.startReplaceGroup(1451185837)
            val detail = fourthCapture as String?
            if (detail != null && !detail.isBlank()) {
                H.K1_2.b(
                    detail, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                    D0.L_2.a(TextStyles.secondary, palette.secondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0,
                    3120, 55294,
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1451190449)
            // The link needs both an action label and a target; with only one of them set, nothing
            // is drawn. The null check on status?.actionLabel also lets status be used as non-null
            // inside the branch.
            if (status?.actionLabel != null && status.actionTarget != null) {
                composer.startReplaceGroup(1451192867)
                val statusChanged = composer.changed(status)
                val model = fifthCapture as VehicleModel
                // The StatusAction is rebuilt whenever the status or the model differs from the
                // values recorded with it, so a click acts on the status currently shown.
                val invalid = statusChanged or composer.changed(model)
                var actionValue = composer.rememberedValue()
                if (invalid || actionValue === Composer.Empty) {
                    actionValue = StatusAction(status, model, 1)
                    composer.updateRememberedValue(actionValue)
                }
                val onClick = actionValue as () -> Unit
                composer.endReplaceGroup()
                Buttons.TextLink(status.actionLabel, false, onClick, composer, 0, 2)
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        return Unit
    }

    /**
     * Block 8 is an energy row with current power, a limit-and-battery line, and a two-cell stat
     * grid. secondCapture holds PowerReadings, and firstCapture the VehicleModel that supplies the
     * current time. thirdCapture is an optional CarSnapshot, fourthCapture the regenerated energy
     * and fifthCapture the palette.
     */
    private fun buildEnergyCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowMeasure = s.h0_2.b(Helpers.spacedBy(30, 1.5F), androidx.compose.ui.Alignment.CenterVertically, composer, 48)
            val modifier = androidx.compose.ui.Modifier
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = W.a_2.d(composer, modifier)
            val layoutNode = u0.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = u0.j_2.f
            K.d_2.c0(composer, setMeasurePolicy, rowMeasure)
            val setLocals = u0.j_2.e
            K.d_2.c0(composer, setLocals, rowLocals)
            val setHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeHelpers.updateCompositeKey(rowHash, composer, rowHash, setHash)
            }
            val setModifier = u0.j_2.d
            K.d_2.c0(composer, setModifier, rowContent)
            val rowScope = s.l0_2.a
            val readingsState: State<Any?> = secondCapture as MutableState<Any?>
            val readings = readingsState.value as PowerReadings
            val model = firstCapture as VehicleModel
            val now = model.currentTime()
            // Power is shown only if its reading is fresh at the model's current time. A stale
            // reading becomes null, and formatPower then receives null.
            var power: Double? = if (readings.isFresh(readings.powerAt, now, "engine.getEnginePower")) readings.power else null
            val snapshot = thirdCapture as CarSnapshot?
            val charging = snapshot != null && snapshot.isCharging()
            val columnModifier = with(rowScope) { modifier.weight(1.0F, true) }
            val columnMeasure = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = W.a_2.d(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, columnMeasure)
            K.d_2.c0(composer, setLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposeHelpers.updateCompositeKey(columnHash, composer, columnHash, setHash)
            }
            K.d_2.c0(composer, setModifier, columnContent)
            // The title switches to the charging-power text whenever the snapshot reports
            // charging; a null snapshot counts as not charging.
            val title = Strings.get(if (charging) "ge.e.sarjGucu" else "ya.enerji.simdi")
            val palette = fifthCapture as CarColorPalette
            H.K1_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(TextStyles2.label, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534,
            )
            // While charging, the power value is made positive, so a reading of -7.2 is shown as
            // 7.2. Outside charging, the sign is kept as read.
            if (charging) {
                power = if (power != null) Math.abs(power) else null
            }
            val powerText = Units.formatPower(power)
            // The power figure uses a style built by textStyle with fixed size, weight and spacing
            // arguments, colored with the palette's main text color.
            val powerStyle = D0.L_2.a(textStyle(84, 600, -0.04F), palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            H.K1_2.b(
                powerText, androidx.compose.foundation.layout.a_2.p(0.0F, 2.toFloat() / 1.5F, 1, modifier),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, powerStyle, composer, 0, 3072, 57340,
            )
            // model.currentTime() is called again for this check and for the temperature below, so
            // each freshness test uses the time at its own call.
            val limitStatus = (readingsState.value as PowerReadings).limitStatus(model.currentTime())
            // Two known limit statuses map to their own texts. Any other value, including an
            // unexpected one, shows the unknown-limit text.
            val limitText = when (limitStatus) {
                "sinirli" -> Strings.get("ge.e.gucSinirli")
                "gostergeKapali" -> Strings.get("ge.e.gucSinirYok")
                else -> Strings.get("ge.e.gucSiniriBilinmiyor")
            }
            val tempReadings = readingsState.value as PowerReadings
            val tempNow = model.currentTime()
            // The battery temperature prefers a fresh reading and falls back to the snapshot's
            // value. When both are missing, formatTemperature receives null.
            val freshTemp: Double? = if (tempReadings.isFresh(tempReadings.batteryTempAt, tempNow, "STATISTIC_HIGHEST_BATTERY_TEMP")) tempReadings.batteryTemp else null
            val batteryTemp: Double? = freshTemp ?: snapshot?.batteryTemperature()
            val temperatureText = Units.formatTemperature(batteryTemp)
            // The limit text and the battery text are joined with a middle dot. The line is drawn
            // inside the column that the following endNode closes.
            H.K1_2.b(
                Helpers.concat3(limitText, " \u00b7 ", Strings.get("ge.e.pil", Pair("derece", temperatureText))), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 2, false, 1, 0, null,
                D0.L_2.a(TextStyles2.note, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 3120,
                55294,
            )
            composer.endNode()
            // The first stat is today's peak power from the readings. The second is the
            // regenerated energy from fourthCapture with one decimal and kWh, or an em dash when
            // it is null.
            val peakStat = Stat(Strings.get("ge.e.bugunTepe"), Units.formatPower((readingsState.value as PowerReadings).todayPeak))
            val regenLabel = Strings.get("ge.e.geriKazanim")
            val regen = fourthCapture as Double?
            val regenText = regen?.let { ComposeHelpers.formatAmount(it, 1, "kWh") } ?: "\u2014"
            // The column has weight 1 and the grid weight 1.3, so the leftover row width is split
            // about 43 to 57 percent (1 / 2.3 and 1.3 / 2.3).
            Components.StatGrid(listOf(peakStat, Stat(regenLabel, regenText)), with(rowScope) { modifier.weight(1.3F, true) }, 2, 0.0F, composer, 384, 8)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Block 9 draws the climate ToggleTile only while the Boolean state in secondCapture is true.
     * When that state is false, the block composes nothing and also does not call skipToGroupEnd.
     */
    private fun buildClimateToggle(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if ((secondCapture as MutableState<Any?>).value as Boolean) {
            val boxModifier = Parts.withAlpha(androidx.compose.ui.Modifier, 1.0F)
            val boxMeasure = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxContent = W.a_2.d(composer, boxModifier)
            val layoutNode = u0.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, u0.j_2.f, boxMeasure)
            K.d_2.c0(composer, u0.j_2.e, boxLocals)
            val setHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ComposeHelpers.updateCompositeKey(boxHash, composer, boxHash, setHash)
            }
            K.d_2.c0(composer, u0.j_2.d, boxContent)
            // The on value treats null as off: only Boolean true turns the tile on.
            val on = (firstCapture as Boolean?) == true
            composer.startReplaceGroup(-867605372)
            val context = thirdCapture as Context
            // The ClimateToggleAction is rebuilt when the context instance, the model or the
            // onChanged callback changes. The context is compared by identity through
            // changedInstance.
            val contextChanged = composer.changedInstance(context)
            val model = fifthCapture as VehicleModel
            val modelChanged = contextChanged or composer.changed(model)
            val onChanged = fourthCapture as () -> Unit
            val invalid = modelChanged or composer.changed(onChanged)
            var toggleValue = composer.rememberedValue()
            if (invalid || toggleValue === Composer.Empty) {
                toggleValue = ClimateToggleAction(context, model, onChanged)
                composer.updateRememberedValue(toggleValue)
            }
            val onToggle = toggleValue as (Any?) -> Unit
            composer.endReplaceGroup()
            Components.ToggleTile(on, onToggle, Strings.get("ya.klima"), null, true, composer, 24576, 8)
            composer.endNode()
        }
        return Unit
    }

    /**
     * Block 10 is a row with a range gauge and a text column showing the range, an optional
     * breakdown, an optional personal estimate and a summary line. firstCapture is the gauge
     * value, secondCapture an optional CarSnapshot, and thirdCapture the RangeSummary.
     * fourthCapture is the palette, and fifthCapture an optional distance for the personal
     * estimate.
     */
    private fun buildRangeCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowMeasure = s.h0_2.b(Helpers.spacedBy(28, 1.5F), androidx.compose.ui.Alignment.CenterVertically, composer, 48)
            val modifier = androidx.compose.ui.Modifier
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = W.a_2.d(composer, modifier)
            val layoutNode = u0.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = u0.j_2.f
            K.d_2.c0(composer, setMeasurePolicy, rowMeasure)
            val setLocals = u0.j_2.e
            K.d_2.c0(composer, setLocals, rowLocals)
            val setHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeHelpers.updateCompositeKey(rowHash, composer, rowHash, setHash)
            }
            val setModifier = u0.j_2.d
            K.d_2.c0(composer, setModifier, rowContent)
            val snapshot = secondCapture as CarSnapshot?
            val gaugeLabel = Formats.snapshotLabel(snapshot)
            val gaugeModifier = Layouts.sized(200, 1.5F, modifier)
            // The gauge value may be null and is passed to RangeGauge as it is; the label beside
            // it comes from Formats.snapshotLabel, which also accepts a null snapshot.
            val gaugeValue = firstCapture as Double?
            Gauges.RangeGauge(gaugeValue, gaugeLabel, gaugeModifier, composer, 0)
            val columnMeasure = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = W.a_2.d(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, columnMeasure)
            K.d_2.c0(composer, setLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposeHelpers.updateCompositeKey(columnHash, composer, columnHash, setHash)
            }
            K.d_2.c0(composer, setModifier, columnContent)
            val range = thirdCapture as RangeSummary
            val combined = range.combined
            // combined selects the total-range title and also enables the breakdown line below.
            val title = if (combined) Strings.get("hb.toplamMenzil") else Strings.get("ya.menzil")
            val palette = fourthCapture as CarColorPalette
            H.K1_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(TextStyles2.label, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534,
            )
            // The main range figure is formatted with Units.formatDistance(0, …) and drawn in a
            // large style built by textStyle.
            H.K1_2.b(
                Units.formatDistance(0, range.range), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                D0.L_2.a(textStyle(72, 600, -0.04F), palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0,
                3072, 57342,
            )
            composer.startReplaceGroup(-1694931727)
            if (combined) {
                val breakdown = range.breakdown()
                val subtitleStyle = TextStyles2.subtitle
                val subtitleSize = Scale.sp(22)
                val style = D0.L_2.a(subtitleStyle, palette.textSecondary, subtitleSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
                H.K1_2.b(breakdown, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55294)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1694926071)
            // The personal-driving estimate line appears only when fifthCapture holds a distance.
            // It is formatted the same way as the main range and inserted into its localized
            // sentence.
            val myDistance = fifthCapture as Double?
            if (myDistance != null) {
                val distanceText = Units.formatDistance(0, myDistance)
                val text = Strings.get("yko.seninSurusunle", Pair("mesafe", distanceText))
                val subtitleStyle = TextStyles2.subtitle
                val subtitleSize = Scale.sp(22)
                H.K1_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    D0.L_2.a(subtitleStyle, palette.textSecondary, subtitleSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212), composer, 0, 0,
                    65534,
                )
            }
            composer.endReplaceGroup()
            var batteryText: String? = null
            // The summary starts with the snapshot label again, but only when a gauge value
            // exists. The other parts are a non-blank note, the remaining energy with one decimal,
            // and the battery temperature from the snapshot. Non-null parts are joined with a
            // middle dot in that order. For example, only a note and an energy text give note ·
            // energy, and no parts at all give an em dash.
            val socText = if (gaugeValue != null) Formats.snapshotLabel(snapshot) else null
            val noteRaw = range.note()
            val note = if (noteRaw.isBlank()) null else noteRaw
            val energy = snapshot?.remainingEnergy()
            val energyText = if (energy != null) {
                Strings.get("ya.kwhKaldi", Pair("kwh", ComposeHelpers.formatAmount(energy, 1, "kWh")))
            } else {
                null
            }
            if (snapshot != null) {
                val temperature = snapshot.batteryTemperature()
                if (temperature != null) {
                    batteryText = Strings.get("yko.pil", Pair("derece", Units.formatTemperature(temperature.toDouble())))
                }
            }
            val joined = listOfNotNull(socText, note, energyText, batteryText).joinToString(" \u00b7 ")
            val summary = if (joined.length == 0) "\u2014" else joined
            val summaryStyle = D0.L_2.a(TextStyles2.note, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            H.K1_2.b(
                summary, androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, Layouts.scaled(1.5F, 6), 0.0F, 0.0F, 13), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, 0, 0, 65532,
            )
            // These two endNode calls close the text column and then the row, in that order.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }

    /**
     * Block 12 shows a suggestion sentence containing the night count from the NightAdvice in
     * firstCapture. It then passes PanelContent, built from the Context, the advice and the two
     * states, to s.J_2.a with Layouts.spacing(1.5F, 10) for both spacing arguments. thirdCapture
     * supplies the palette.
     */
    private fun buildNightSuggestion(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val advice = firstCapture as NightAdvice
            H.K1_2.b(
                Strings.get("gy.oneriMetin", Pair("gece", advice.nights)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null,
                D0.L_2.a(TextStyles2.note, (thirdCapture as CarColorPalette).textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                composer, 0, 0, 65534,
            )
            val horizontalSpacing = Layouts.spacing(1.5F, 10)
            val verticalSpacing = Layouts.spacing(1.5F, 10)
            val firstState = secondCapture as MutableState<Any?>
            val context = fourthCapture as Context
            val secondState = fifthCapture as MutableState<Any?>
            s.J_2.a(
                null, horizontalSpacing, verticalSpacing, 0, 0, null,
                S.f_2.c(1902287442, PanelContent(context, advice, firstState, secondState, 26), composer), composer, 1572864, 57,
            )
        }
        return Unit
    }

    /**
     * Block 13 is the recording settings section. thirdCapture is the Context, secondCapture the
     * RecordingConfig state, fifthCapture the SourceList state, firstCapture the palette and
     * fourthCapture the permission launcher. Each row reads the config value from the state when
     * it is drawn, and every change handler is given configState together with its own integer
     * code.
     */
    private fun buildRecordingSettings(p1: Any?, p2: Any?, p3: Any?): Any? {
        val contextCapture = thirdCapture
        val configCapture = secondCapture
        val sourcesCapture = fifthCapture
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val sourcesState: State<Any?> = sourcesCapture as MutableState<Any?>
            // Candidate sources are those whose id Utils.isUsableSource accepts and whose status
            // equals aday. An empty result shows the no-source warning, but the source chips are
            // still laid out.
            val candidates = ArrayList<Any?>()
            for (item in (sourcesState.value as SourceList).sources) {
                val source = item as Source
                if (Utils.isUsableSource(source.id) && source.status == "aday") {
                    candidates.add(item)
                }
            }
            // Dual-camera options need both DualCam support among the sources and
            // Capabilities.isAvailable(). The layout comes from the stored dualCamera value and
            // may be null, which also hides those options.
            val karmaAvailable = DualCam.supports((sourcesState.value as SourceList).sources) && Capabilities.isAvailable()
            val configState = configCapture as MutableState<Any?>
            val layout = DualCam.configFor((configState.value as RecordingConfig).dualCamera)
            composer.startReplaceGroup(-1869238645)
            val palette = firstCapture as CarColorPalette
            if (candidates.isEmpty()) {
                val noSource = Strings.get("kk.kaynakYok")
                H.K1_2.b(
                    noSource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    D0.L_2.a(TextStyles2.note, palette.warning, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0,
                    0, 65534,
                )
            }
            composer.endReplaceGroup()
            val sourceTitle = Strings.get("kk.kaynak")
            val labelStyle = TextStyles2.label
            H.K1_2.b(
                sourceTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(labelStyle, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534,
            )
            // SourceChips receives the candidate list, availability, layout and Context, together
            // with the raw config and sources captures.
            s.J_2.a(
                null, Layouts.spacing(1.5F, 8), Layouts.spacing(1.5F, 8), 0, 0, null,
                S.f_2.c(1424439867, SourceChips(candidates, karmaAvailable, layout, contextCapture as Context, configCapture, sourcesCapture, 1), composer), composer,
                1572864, 57,
            )
            composer.startReplaceGroup(-1869203308)
            val empty = Composer.Empty
            val modifier = androidx.compose.ui.Modifier
            val context = contextCapture as Context
            if (karmaAvailable && layout != null) {
                // This branch runs only with dual-camera support and a non-null layout, so the
                // KarmaStatus state and the check effect exist only while the options are shown.
                val karmaState = K.d_2.x(KarmaStatus.state, composer)
                composer.startReplaceGroup(-1869198177)
                val contextChanged = composer.changedInstance(context)
                // checkEffect is remembered per context instance and handed to K.d_2.f with the
                // key Unit.
                var effectValue = composer.rememberedValue()
                if (contextChanged || effectValue === empty) {
                    effectValue = KarmaCheckEffect(context, null)
                    composer.updateRememberedValue(effectValue)
                }
                val checkEffect = effectValue as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                K.d_2.f(composer, checkEffect, Unit)
                val placeTitle = Strings.get("dc.karmaYer")
                val placeStyle = D0.L_2.a(labelStyle, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                H.K1_2.b(
                    placeTitle, androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, Layouts.scaled(1.5F, 4), 0.0F, 0.0F, 13), 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeStyle, composer, 0, 0, 65532,
                )
                s.J_2.a(
                    null, Layouts.spacing(1.5F, 8), Layouts.spacing(1.5F, 8), 0, 0, null,
                    S.f_2.c(-1079650931, KarmaOptions(layout, context, configState, 0), composer), composer, 1572864, 57,
                )
                composer.startReplaceGroup(-1869173541)
                // A second placement row appears only when DualCam.count reports more than one
                // source. The two KarmaOptions differ only in their last argument, 0 or 1.
                if (DualCam.count((sourcesState.value as SourceList).sources) > 1) {
                    val secondPlaceTitle = Strings.get("dc.karmaYer2")
                    val secondPlaceStyle = D0.L_2.a(labelStyle, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                    H.K1_2.b(
                        secondPlaceTitle, androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, Layouts.scaled(1.5F, 4), 0.0F, 0.0F, 13),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondPlaceStyle, composer, 0, 0, 65532,
                    )
                    s.J_2.a(
                        null, Layouts.spacing(1.5F, 8), Layouts.spacing(1.5F, 8), 0, 0, null,
                        S.f_2.c(-258916696, KarmaOptions(layout, context, configState, 1), composer), composer, 1572864, 57,
                    )
                }
                composer.endReplaceGroup()
                val fillTitle = Strings.get("dc.karmaDoldur")
                val fillSubtitle = Strings.get("dc.karmaDoldurAlt")
                composer.startReplaceGroup(-1869150449)
                // The fill handler is rebuilt when the context, the config state or the layout
                // changes, so it carries the layout currently shown.
                val fillInvalid = composer.changedInstance(context) or composer.changed(configState) or composer.changed(layout)
                var fillValue = composer.rememberedValue()
                if (fillInvalid || fillValue === empty) {
                    fillValue = KarmaFillToggle(layout, context, configState, 25)
                    composer.updateRememberedValue(fillValue)
                }
                val onFill = fillValue as (Any?) -> Unit
                composer.endReplaceGroup()
                // The switch shows layout.fill as its checked value.
                SettingRows.SwitchSetting(fillTitle, fillSubtitle, layout.fill, onFill, composer, 0)
                val result = karmaState.value as KarmaResult?
                val karmaNote = Strings.get("dc.karmaNot")
                // The note adds a sentence for the calisti and acilamadi outcomes, and nothing for
                // null or any other value. The text turns warning-colored only for acilamadi;
                // every other case keeps the muted color.
                val outcome: String? = if (result != null) result.outcome else null
                H.K1_2.b(
                    Helpers.concat(
                        karmaNote,
                        if (outcome == "calisti") {
                            ComposeHelpers.concat(" ", Strings.get("dc.karmaCalisti"))
                        } else if (outcome == "acilamadi") {
                            ComposeHelpers.concat(" ", Strings.get("dc.karmaAcilamadi"))
                        } else {
                            ""
                        },
                    ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    D0.L_2.a(
                        TextStyles2.note,
                        if ((if (result != null) result.outcome else null) == "acilamadi") palette.warning else palette.textMuted, 0L,
                        null, null, null, 0L, null, 0, 0L, null, null, 16777214,
                    ),
                    composer, 0, 0, 65534,
                )
            }
            composer.endReplaceGroup()
            val qualityTitle = Strings.get("kk.netlik")
            val qualityStyle = D0.L_2.a(labelStyle, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            H.K1_2.b(
                qualityTitle, androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, Layouts.scaled(1.5F, 4), 0.0F, 0.0F, 13), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, qualityStyle, composer, 0, 0, 65532,
            )
            val quality = (configState.value as RecordingConfig).quality
            // Only the exact value yuksek counts as high. Any other stored quality, including an
            // unknown one, is shown as the dengeli option.
            val high = quality == "yuksek"
            val normalLabel = Strings.get("kk.normal")
            val highLabel = Strings.get("kk.yuksek")
            val qualityOptions = listOf(Pair("dengeli", normalLabel), Pair("yuksek", highLabel))
            val selectedQuality = if (high) "yuksek" else "dengeli"
            // Each setting row from here on follows the same pattern. A SettingChange is
            // remembered with a distinct integer (6 quality, 7 sound, 8 park, 9 stutter guard, 10
            // segment, 11 location, 12 card only) and is rebuilt when the context instance or
            // configState changes.
            composer.startReplaceGroup(-1869123859)
            val qualityInvalid = composer.changedInstance(context) or composer.changed(configState)
            var qualityValue = composer.rememberedValue()
            if (qualityInvalid || qualityValue === empty) {
                qualityValue = SettingChange(context, configState, 6)
                composer.updateRememberedValue(qualityValue)
            }
            val onQuality = qualityValue as (Any?) -> Unit
            composer.endReplaceGroup()
            RecordingSettings.OptionRow(0, composer, onQuality, selectedQuality, qualityOptions)
            // The info text gets the quota and an estimate computed as quota / divisor, with 23
            // for high quality and 9 otherwise. A quota of 460 gives 460 / 23 = 20 at high quality
            // and 460 / 9 at normal.
            val quotaPair = Pair("kota", (configState.value as RecordingConfig).quota)
            val quota = (configState.value as RecordingConfig).quota
            val divisor = if (high) 23 else 9
            H.K1_2.b(
                Strings.get("na.netlikBilgi", quotaPair, Pair("dk", quota / divisor)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, D0.L_2.a(TextStyles2.note, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer,
                0, 0, 65534,
            )
            val soundTitle = Strings.get("kk.ses")
            val soundSubtitle = Strings.get("kk.sesAlt")
            val sound = (configState.value as RecordingConfig).sound
            composer.startReplaceGroup(-1869109978)
            val soundInvalid = composer.changedInstance(context) or composer.changed(configState)
            var soundValue = composer.rememberedValue()
            if (soundInvalid || soundValue === empty) {
                soundValue = SettingChange(context, configState, 7)
                composer.updateRememberedValue(soundValue)
            }
            val onSound = soundValue as (Any?) -> Unit
            composer.endReplaceGroup()
            // The sound, park and stutter-guard switches each show one Boolean from the config and
            // use their own remembered handler.
            SettingRows.SwitchSetting(soundTitle, soundSubtitle, sound, onSound, composer, 0)
            val parkTitle = Strings.get("kk.parkYuksek")
            val parkSubtitle = Strings.get("kk.parkYuksekAlt")
            val parkHigh = (configState.value as RecordingConfig).parkHigh
            composer.startReplaceGroup(-1869105297)
            val parkInvalid = composer.changedInstance(context) or composer.changed(configState)
            var parkValue = composer.rememberedValue()
            if (parkInvalid || parkValue === empty) {
                parkValue = SettingChange(context, configState, 8)
                composer.updateRememberedValue(parkValue)
            }
            val onPark = parkValue as (Any?) -> Unit
            composer.endReplaceGroup()
            SettingRows.SwitchSetting(parkTitle, parkSubtitle, parkHigh, onPark, composer, 0)
            val guardTitle = Strings.get("kk.kasmaKoruma")
            val guardSubtitle = Strings.get("kk.kasmaKorumaAlt")
            val stutterGuard = (configState.value as RecordingConfig).stutterGuard
            composer.startReplaceGroup(-1869100306)
            val guardInvalid = composer.changedInstance(context) or composer.changed(configState)
            var guardValue = composer.rememberedValue()
            if (guardInvalid || guardValue === empty) {
                guardValue = SettingChange(context, configState, 9)
                composer.updateRememberedValue(guardValue)
            }
            val onGuard = guardValue as (Any?) -> Unit
            composer.endReplaceGroup()
            SettingRows.SwitchSetting(guardTitle, guardSubtitle, stutterGuard, onGuard, composer, 0)
            val segmentTitle = Strings.get("kk.parca")
            val segmentStyle = D0.L_2.a(labelStyle, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            H.K1_2.b(
                segmentTitle, androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, Layouts.scaled(1.5F, 4), 0.0F, 0.0F, 13), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, segmentStyle, composer, 0, 0, 65532,
            )
            val lengths: Iterable<Number> = Segments.lengths
            // The option list is presized to the collection size when lengths is a Collection, and
            // to 10 otherwise; the size is only a capacity hint.
            val segmentOptions = ArrayList<Any?>(if (lengths is Collection<*>) lengths.size else 10)
            for (length in lengths) {
                val minutes = length.toInt()
                // Option keys are the lengths as Int strings, and the selected key below is
                // segmentLength.toString(). So a stored length of 3 selects the option with key 3.
                // Labels come from ComposeHelpers.keyFor(minutes, kk.parca).
                Layouts.addOption(minutes.toString(), Strings.get(ComposeHelpers.keyFor(minutes, "kk.parca")), segmentOptions)
            }
            val selectedSegment = (configState.value as RecordingConfig).segmentLength.toString()
            composer.startReplaceGroup(-1869083562)
            val segmentInvalid = composer.changedInstance(context) or composer.changed(configState)
            var segmentValue = composer.rememberedValue()
            if (segmentInvalid || segmentValue === empty) {
                segmentValue = SettingChange(context, configState, 10)
                composer.updateRememberedValue(segmentValue)
            }
            val onSegment = segmentValue as (Any?) -> Unit
            composer.endReplaceGroup()
            RecordingSettings.OptionRow(0, composer, onSegment, selectedSegment, segmentOptions)
            val segmentNote = Strings.get("kk.parcaNot")
            H.K1_2.b(
                segmentNote, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(TextStyles2.note, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0,
                65534,
            )
            val locationTitle = Strings.get("kk.yer")
            val locationStyle = D0.L_2.a(TextStyles2.label, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            H.K1_2.b(
                locationTitle, androidx.compose.foundation.layout.a_2.r(modifier, 0.0F, Layouts.scaled(1.5F, 4), 0.0F, 0.0F, 13), 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, locationStyle, composer, 0, 0, 65532,
            )
            val keys: Iterable<String> = StorageLocations.keys
            val locationOptions = ArrayList<Any?>(if (keys is Collection<*>) keys.size else 10)
            for (key in keys) {
                // Each location key becomes an option whose label key is kk.yer. followed by the
                // key.
                Layouts.addOption(key, Strings.get(ComposeHelpers.concat("kk.yer.", key)), locationOptions)
            }
            val selectedLocation = (configState.value as RecordingConfig).location
            composer.startReplaceGroup(-1869065681)
            val locationInvalid = composer.changedInstance(context) or composer.changed(configState)
            var locationValue = composer.rememberedValue()
            if (locationInvalid || locationValue === empty) {
                locationValue = SettingChange(context, configState, 11)
                composer.updateRememberedValue(locationValue)
            }
            val onLocation = locationValue as (Any?) -> Unit
            composer.endReplaceGroup()
            RecordingSettings.OptionRow(0, composer, onLocation, selectedLocation, locationOptions)
            val storageState = K.d_2.x(StorageLocations.status, composer)
            val locationKey = (configState.value as RecordingConfig).location
            val cardOnly = (configState.value as RecordingConfig).cardOnly
            composer.startReplaceGroup(-1869057833)
            val checkInvalid = composer.changedInstance(context) or composer.changed(configState)
            var checkValue = composer.rememberedValue()
            if (checkInvalid || checkValue === empty) {
                checkValue = LocationCheck(null, configState, context)
                composer.updateRememberedValue(checkValue)
            }
            val locationEffect = checkValue as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            // The remembered LocationCheck is handed to K.d_2.g together with the location key and
            // the card-only flag read just above.
            K.d_2.g(locationKey, cardOnly, locationEffect, composer)
            // When the selected storage is not the card, only card presence matters. With card
            // storage, an active card shows its free space in whole gigabytes: freeBytes /
            // 1073741824, the bytes in 1024 cubed, so 32212254720 bytes shows 30. Otherwise a
            // stopped card is checked first, then four card errors in order, and anything else
            // shows the no-card text.
            val storageText = if (RecordingSettings.settingsOf(configState).storage() != "kart") {
                if (currentState(storageState).cardPresent) Strings.get("kk.yerKartVar") else Strings.get("kk.yerNot")
            } else if (currentState(storageState).active == "kart") {
                Strings.get("kk.yerKartAktif", Utils.pairOf("gb", (currentState(storageState).freeBytes / 1073741824L).toString()))
            } else if (currentState(storageState).cardStopped) {
                Strings.get("kk.yerYalnizKartDurdu")
            } else if (currentState(storageState).cardError == "okunamiyor") {
                Strings.get("kk.yerKartOkunamiyor")
            } else if (currentState(storageState).cardError == "klasorYok") {
                Strings.get("kk.yerKartKlasorYok")
            } else if (currentState(storageState).cardError == "yazilamaz") {
                Strings.get("kk.yerKartYazilamaz")
            } else if (currentState(storageState).cardError == "dolu") {
                Strings.get("kk.yerKartDolu")
            } else {
                Strings.get("kk.yerKartYok")
            }
            H.K1_2.b(
                storageText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(TextStyles2.small, palette.subtle(), 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0,
                0, 65534,
            )
            composer.startReplaceGroup(-1869021352)
            // The card-only switch appears only when card storage is selected. It reads cardOnly
            // through settingsOf rather than from the config value read above.
            if (RecordingSettings.settingsOf(configState).storage() == "kart") {
                val cardOnlyTitle = Strings.get("kk.yalnizKart")
                val cardOnlySubtitle = Strings.get("kk.yalnizKartAlt")
                val cardOnlyChecked = RecordingSettings.settingsOf(configState).cardOnly
                composer.startReplaceGroup(-1869017167)
                val cardOnlyInvalid = composer.changedInstance(context) or composer.changed(configState)
                var cardOnlyValue = composer.rememberedValue()
                if (cardOnlyInvalid || cardOnlyValue === empty) {
                    cardOnlyValue = SettingChange(context, configState, 12)
                    composer.updateRememberedValue(cardOnlyValue)
                }
                val onCardOnly = cardOnlyValue as (Any?) -> Unit
                composer.endReplaceGroup()
                SettingRows.SwitchSetting(cardOnlyTitle, cardOnlySubtitle, cardOnlyChecked, onCardOnly, composer, 0)
            }
            composer.endReplaceGroup()
            val pendingState: State<Any?> = K.d_2.x(StorageLocations.pending, composer)
            composer.startReplaceGroup(-1869006320)
            // Pending uploads are listed only with card storage and a positive count, showing the
            // count and the size text from RecordingSettings.sizeText.
            if (RecordingSettings.settingsOf(configState).storage() == "kart" && (pendingState.value as PendingUploads).count > 0) {
                H.K1_2.b(
                    Strings.get(
                        "kk.yerBekleyen",
                        Utils.pairOf("n", (pendingState.value as PendingUploads).count.toString()),
                        Utils.pairOf("boyut", RecordingSettings.sizeText((pendingState.value as PendingUploads).size)),
                    ),
                    null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    D0.L_2.a(TextStyles2.small, palette.subtle(), 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer,
                    0, 0, 65534,
                )
            }
            composer.endReplaceGroup()
            val permissionsLabel = Strings.get("kk.izinler")
            composer.startReplaceGroup(-1868995990)
            val permissionInvalid = composer.changedInstance(context) or composer.changed(configState)
            val launcher = fourthCapture as androidx.activity.compose.ManagedActivityResultLauncher
            // The permission handler is rebuilt when the context, the config state or the launcher
            // instance changes.
            val launcherInvalid = permissionInvalid or composer.changedInstance(launcher)
            var permissionValue = composer.rememberedValue()
            if (launcherInvalid || permissionValue === empty) {
                permissionValue = PermissionRequest(launcher, context, configState, 17)
                composer.updateRememberedValue(permissionValue)
            }
            val onPermissions = permissionValue as () -> Unit
            composer.endReplaceGroup()
            RecordingSettings.MoreButton(permissionsLabel, false, onPermissions, composer, 0, 2)
        }
        return Unit
    }

    /**
     * Block 14 draws one FilterChip per fixed filter key, in the listed order. A chip is selected
     * when the state in secondCapture equals its key, so a null state selects none.
     */
    private fun buildFilterChips(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (filter in listOf("hepsi", "aniFren", "nobet", "elle", "surekli")) {
                val label = Strings.get(ComposeHelpers.concat("kk.suzgec.", filter))
                val filterState: State<Any?> = secondCapture as MutableState<Any?>
                val selected = (filterState.value as String?) == filter
                composer.startReplaceGroup(575070822)
                // The FilterSelect is rebuilt only when the filter key at this slot changes.
                // Because the keys are fixed, it is built on first composition and then reused,
                // bound to the state objects captured at that time.
                val changed = composer.changed(filter)
                var clickValue = composer.rememberedValue()
                if (changed || clickValue === Composer.Empty) {
                    val fifthState = fifthCapture as MutableState<Any?>
                    val firstState = firstCapture as MutableState<Any?>
                    val thirdState = thirdCapture as MutableState<Any?>
                    val fourthState = fourthCapture as MutableState<Any?>
                    val select = FilterSelect(filter, filterState, firstState, thirdState, fourthState, fifthState, 8)
                    composer.updateRememberedValue(select)
                    clickValue = select
                }
                val onClick = clickValue as () -> Unit
                composer.endReplaceGroup()
                Basics.FilterChip(label, selected, false, onClick, composer, 0, 4)
            }
        }
        return Unit
    }

    /**
     * Block 15 is the media session card, drawn in the ColumnScope from p1. secondCapture holds
     * the enabled flag, fifthCapture the MediaStatus, firstCapture the palette, thirdCapture the
     * MediaController and fourthCapture the Context.
     */
    private fun buildMediaSessionCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columnScope = p1 as androidx.compose.foundation.layout.ColumnScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        val dirty = if ((flags and 6) == 0) flags or (if (composer.changed(columnScope)) 4 else 2) else flags
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val enabledState: State<Any?> = secondCapture as MutableState<Any?>
            val enabled = enabledState.value as Boolean
            val statusState: State<Any?> = fifthCapture as MutableState<Any?>
            val palette = firstCapture as CarColorPalette
            // Headline precedence: disabled wins over any status, then izinYok, then hazir, and
            // anything else shows the no-session text. For example, a disabled card with status
            // izinYok still shows the disabled text in the secondary color.
            val headline = if (!enabled) {
                Pair(Strings.get("md.kapali"), palette.textSecondary)
            } else if ((statusState.value as MediaStatus).state == "izinYok") {
                Pair(Strings.get("md.izinYok"), palette.danger)
            } else if ((statusState.value as MediaStatus).state == "hazir") {
                Pair(Strings.get("md.simdi"), palette.success)
            } else {
                Pair(Strings.get("md.oturumYok"), palette.text)
            }
            val headlineText = headline.first
            val headlineColor = headline.second
            H.K1_2.b(
                headlineText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(TextStyles.statusLine, headlineColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0,
                65534,
            )
            val switchTitle = Strings.get("md.ac")
            val switchSubtitle = Strings.get("md.acAlt")
            val checked = enabledState.value as Boolean
            composer.startReplaceGroup(-2085971205)
            val controller = thirdCapture as MediaController
            val controllerChanged = composer.changedInstance(controller)
            var toggleValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (controllerChanged || toggleValue === empty) {
                // The toggle is keyed only on the controller instance; the enabled state object is
                // captured once along with it.
                toggleValue = MediaToggle(controller, 28, enabledState)
                composer.updateRememberedValue(toggleValue)
            }
            val onToggle = toggleValue as (Any?) -> Unit
            composer.endReplaceGroup()
            Controls.SwitchRow(switchTitle, switchSubtitle, checked, onToggle, null, false, composer, 0, 48)
            composer.startReplaceGroup(-2085969198)
            // The permission note and grant button appear only while the card is enabled and the
            // status is izinYok, matching the danger-colored headline.
            if (enabledState.value as Boolean && (statusState.value as MediaStatus).state == "izinYok") {
                val permissionNote = Strings.get("md.izinNot")
                val noteStyle = D0.L_2.a(TextStyles2.note, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                H.K1_2.b(permissionNote, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65534)
                val grantLabel = Strings.get("md.izinVer")
                val buttonModifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.ui.Modifier, 1.0F)
                composer.startReplaceGroup(-2085963202)
                val context = fourthCapture as Context
                // The grant handler is rebuilt when the context instance changes, or when dirty
                // marks the ColumnScope as changed. For dirty 20, 20 and 0xe is 4, so it is
                // rebuilt.
                val grantInvalid = composer.changedInstance(context) or ((dirty and 0xe) == 4)
                var grantValue = composer.rememberedValue()
                if (grantInvalid || grantValue === empty) {
                    grantValue = OpenPermissionSettings(context, columnScope)
                    composer.updateRememberedValue(grantValue)
                }
                val onGrant = grantValue as () -> Unit
                composer.endReplaceGroup()
                Components.PrimaryButton(grantLabel, buttonModifier, false, false, null, onGrant, composer, 48, 28)
            }
            composer.endReplaceGroup()
            // The privacy note is drawn in every state of the card.
            H.K1_2.b(
                Strings.get("md.gizlilik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(TextStyles2.note, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0,
                65534,
            )
        }
        return Unit
    }

    /**
     * Block 16 is the running automation card. A row holds a text column with the headline and
     * progress, an optional confirm button and a stop button, and a waiting note may follow the
     * row. firstCapture is the RunState, secondCapture the palette, thirdCapture the confirm
     * callback, fourthCapture the stop callback and fifthCapture the detail text.
     */
    private fun buildRunningCarCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowMeasure = s.h0_2.b(Helpers.spacedBy(20, 1.5F), androidx.compose.ui.Alignment.CenterVertically, composer, 48)
            val modifier = androidx.compose.ui.Modifier
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = W.a_2.d(composer, modifier)
            val layoutNode = u0.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = u0.j_2.f
            K.d_2.c0(composer, setMeasurePolicy, rowMeasure)
            val setLocals = u0.j_2.e
            K.d_2.c0(composer, setLocals, rowLocals)
            val setHash = u0.j_2.g
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeHelpers.updateCompositeKey(rowHash, composer, rowHash, setHash)
            }
            val setModifier = u0.j_2.d
            K.d_2.c0(composer, setModifier, rowContent)
            val columnModifier = with(s.l0_2.a) { modifier.weight(1.0F, true) }
            val columnMeasure = s.v_2.a(Layouts.spacing(1.5F, 2), androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = W.a_2.d(composer, columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(layoutNode)
            } else {
                composer.useNode()
            }
            K.d_2.c0(composer, setMeasurePolicy, columnMeasure)
            K.d_2.c0(composer, setLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposeHelpers.updateCompositeKey(columnHash, composer, columnHash, setHash)
            }
            K.d_2.c0(composer, setModifier, columnContent)
            val running = Strings.get("v9.oto.calisiyor")
            val detail = fifthCapture as String
            // The detail is appended after a middle dot only when it is non-empty, so an empty
            // detail leaves just the running text.
            val headline = Helpers.concat(running, if (detail.length > 0) " \u00b7 " + detail else "")
            val palette = secondCapture as CarColorPalette
            H.K1_2.b(
                headline, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                D0.L_2.a(TextStyles2.heading, palette.accent, 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, null, null, 0L, null, 0, 0L, null, null, 16777210), composer, 0, 3120,
                55294,
            )
            val state = firstCapture as RunState
            val done = state.done
            val waiting = state.waiting
            // The progress line is built from done, a slash, total and waitText. The wait part
            // appears only when waiting is positive; for done 2, total 5 and waiting 1 it ends
            // with a middle dot, the wait text and 1.
            val waitText = if (waiting > 0) " \u00b7 " + Strings.get("v9.oto.bekle") + " " + waiting else ""
            val progressText = Helpers.build(StringBuilder().append(done).append(" / "), state.total, waitText)
            val noteStyle = TextStyles2.note
            H.K1_2.b(
                progressText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                D0.L_2.a(noteStyle, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0, 0, 65534,
            )
            composer.endNode()
            composer.startReplaceGroup(-1395546659)
            val pendingId = state.pendingId
            // A non-empty pendingId makes the confirm button appear, labeled from cb. plus
            // state.confirmKey. The note after the row uses the same condition.
            if (pendingId.length > 0) {
                val confirmLabel = Strings.get("cb." + state.confirmKey)
                composer.startReplaceGroup(-1395544521)
                val onConfirmStep = thirdCapture as (Any?) -> Unit
                // ConfirmAction is rebuilt when the callback or the RunState changes, so it
                // carries the state currently shown.
                val confirmInvalid = composer.changed(onConfirmStep) or composer.changed(state)
                var confirmValue = composer.rememberedValue()
                if (confirmInvalid || confirmValue === Composer.Empty) {
                    confirmValue = ConfirmAction(onConfirmStep, state, 2)
                    composer.updateRememberedValue(confirmValue)
                }
                val onConfirm = confirmValue as () -> Unit
                composer.endReplaceGroup()
                Controls.ActionButton(0, 60, composer, onConfirm, null, null, confirmLabel, false, false)
            }
            composer.endReplaceGroup()
            val stopLabel = Strings.get("kp.durdur")
            // The stop callback is passed straight from fourthCapture without being remembered,
            // and the stop button is present whether or not a confirmation is pending.
            Controls.ActionButton(196608, 28, composer, fourthCapture as () -> Unit, null, null, stopLabel, false, true)
            composer.endNode()
            if (pendingId.length > 0) {
                H.K1_2.b(
                    Strings.get("v9.oto.onayBekliyor"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, D0.L_2.a(noteStyle, palette.warning, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    composer, 0, 0, 65534,
                )
            }
        }
        return Unit
    }

    /**
     * Block 17 draws an ActionChip for each key-and-label pair in the list from firstCapture. The
     * chip whose key equals the String in the secondCapture state gets the accent color for border
     * and text; the others receive null for both. fourthCapture is the CarLink and fifthCapture
     * the Context, both handed to each OptionSelect.
     */
    private fun buildChipRow(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (option in firstCapture as ArrayList<Pair<Any?, Any?>>) {
                val key = option.first as String
                val label = option.second as String
                val selectedState = secondCapture as MutableState<Any?>
                val selected = key == (selectedState.value as String?)
                val palette = thirdCapture as CarColorPalette
                val borderColor = if (selected) palette.accent else null
                val textColor = if (selected) palette.accent else null
                composer.startReplaceGroup(-1174265855)
                // The handler is rebuilt when the selection flag, the key, the link or the context
                // changes. So a chip that becomes selected gets a new OptionSelect carrying the
                // new flag.
                val keyChanged = composer.changed(selected) or composer.changed(key)
                val link = fourthCapture as CarLink
                val linkChanged = keyChanged or composer.changedInstance(link)
                val context = fifthCapture as Context
                val invalid = linkChanged or composer.changedInstance(context)
                var clickValue = composer.rememberedValue()
                if (invalid || clickValue === Composer.Empty) {
                    clickValue = OptionSelect(selected, key, link, context, selectedState)
                    composer.updateRememberedValue(clickValue)
                }
                val onClick = clickValue as () -> Unit
                composer.endReplaceGroup()
                Components.ActionChip(label, null, null, borderColor, textColor, 0.0F, onClick, composer, 0, 38)
            }
        }
        return Unit
    }

    /**
     * Block 18 is a connection switch and, while enabled, a risk note and a disconnect chip.
     * firstCapture is the CarLink, secondCapture the enabled state, thirdCapture a CoroutineScope,
     * fourthCapture the Context and fifthCapture the palette.
     */
    private fun buildConnectionSection(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = Strings.get("sg.baslik")
            val enabledState: State<Any?> = secondCapture as MutableState<Any?>
            // The subtitle and the checked value both come from the enabled flag, so turning the
            // link on also swaps the subtitle text.
            val subtitle = if (enabledState.value as Boolean) Strings.get("sg.aciklama") else Strings.get("sg.alt")
            val checked = enabledState.value as Boolean
            composer.startReplaceGroup(546579921)
            val link = firstCapture as CarLink
            val linkChanged = composer.changedInstance(link)
            val scope = thirdCapture as kotlinx.coroutines.CoroutineScope
            val scopeChanged = linkChanged or composer.changedInstance(scope)
            val context = fourthCapture as Context
            val invalid = scopeChanged or composer.changedInstance(context)
            var toggleValue = composer.rememberedValue()
            val empty = Composer.Empty
            // The LinkToggle, and the DisconnectAction below, are rebuilt when the link, scope or
            // context instance changes; both are given enabledState.
            if (invalid || toggleValue === empty) {
                val toggle = LinkToggle(link, scope, enabledState, context, 20)
                composer.updateRememberedValue(toggle)
                toggleValue = toggle
            }
            val onToggle = toggleValue as (Any?) -> Unit
            composer.endReplaceGroup()
            SettingRows.SwitchSetting(title, subtitle, checked, onToggle, composer, 0)
            // The warning note and disconnect chip exist only while the flag is true, so disabling
            // removes them on the next recomposition.
            if (enabledState.value as Boolean) {
                H.K1_2.b(
                    Strings.get("sg.riskNot"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null,
                    D0.L_2.a(TextStyles2.note, (fifthCapture as CarColorPalette).warning, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                    composer, 0, 0, 65534,
                )
                val disconnectLabel = Strings.get("sg.baglantiyiKes")
                composer.startReplaceGroup(546591486)
                val disconnectInvalid = composer.changedInstance(link) or composer.changedInstance(scope) or composer.changedInstance(context)
                var disconnectValue = composer.rememberedValue()
                if (disconnectInvalid || disconnectValue === empty) {
                    val disconnect = DisconnectAction(link, scope, enabledState, context, 8)
                    composer.updateRememberedValue(disconnect)
                    disconnectValue = disconnect
                }
                val onDisconnect = disconnectValue as () -> Unit
                composer.endReplaceGroup()
                Components.ActionChip(disconnectLabel, null, null, null, null, 0.0F, onDisconnect, composer, 0, 62)
            }
        }
        return Unit
    }

    /**
     * Dispatches on screenIndex. In every branch, p2 must be the Composer and p3 the change flags
     * as a Number. Blocks 1, 4, 5 and 15 also cast p1 to their layout scope, and the others ignore
     * it. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        val empty = Composer.Empty
        when (screenIndex) {
            // Block 0 is the trip summary. A header row holds the route icon, title, time range, a
            // show-all link and a round close button; a metrics row, a footer row, and an
            // expandable score explanation follow. firstCapture is the Trip, secondCapture the
            // expanded state, thirdCapture the date format, fourthCapture the show-all callback
            // and fifthCapture the close callback.
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val headerModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0F)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val headerMeasure = s.h0_2.b(s.k_2.g(10F), centerVertically, composer, 54)
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerContent = W.a_2.d(composer, headerModifier)
                    val layoutNode = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, headerMeasure)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, headerLocals)
                    val setHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        ComposeHelpers.updateCompositeKey(headerHash, composer, headerHash, setHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, headerContent)
                    val rowScope = s.l0_2.a
                    // The route icon is built once and cached.
                    var routeIcon = Strings.routeIcon
                    if (routeIcon == null) {
                        val builder = i0.e_2("Outlined.Route", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fill = d0.X_2(d0.u_2.b)
                        val path = B2.K_2(3, false)
                        path.l(19.0F, 15.18F)
                        path.s(7.0F)
                        path.g(0.0F, -2.21F, -1.79F, -4.0F, -4.0F, -4.0F)
                        path.n(-4.0F, 1.79F, -4.0F, 4.0F)
                        path.t(10.0F)
                        path.g(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F)
                        path.n(-2.0F, -0.9F, -2.0F, -2.0F)
                        path.s(8.82F)
                        path.f(8.16F, 8.4F, 9.0F, 7.3F, 9.0F, 6.0F)
                        path.g(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F)
                        path.m(3.0F, 4.34F, 3.0F, 6.0F)
                        path.g(0.0F, 1.3F, 0.84F, 2.4F, 2.0F, 2.82F)
                        path.s(17.0F)
                        path.g(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F)
                        path.n(4.0F, -1.79F, 4.0F, -4.0F)
                        path.s(7.0F)
                        path.g(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F)
                        path.n(2.0F, 0.9F, 2.0F, 2.0F)
                        path.t(8.18F)
                        path.g(-1.16F, 0.41F, -2.0F, 1.51F, -2.0F, 2.82F)
                        path.g(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F)
                        path.n(3.0F, -1.34F, 3.0F, -3.0F)
                        path.f(21.0F, 16.7F, 20.16F, 15.6F, 19.0F, 15.18F)
                        path.e()
                        path.l(6.0F, 7.0F)
                        path.f(5.45F, 7.0F, 5.0F, 6.55F, 5.0F, 6.0F)
                        path.n(0.45F, -1.0F, 1.0F, -1.0F)
                        path.n(1.0F, 0.45F, 1.0F, 1.0F)
                        path.m(6.55F, 7.0F, 6.0F, 7.0F)
                        path.e()
                        path.l(18.0F, 19.0F)
                        path.g(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F)
                        path.n(0.45F, -1.0F, 1.0F, -1.0F)
                        path.n(1.0F, 0.45F, 1.0F, 1.0F)
                        path.m(18.55F, 19.0F, 18.0F, 19.0F)
                        path.e()
                        i0.e_2.b(builder, path.g, 0, "", fill, 1.0F, null, 1.0F, 1.0F, 0, 2, 1.0F, 14336)
                        routeIcon = builder.c()
                        // Strings.routeIcon is a shared field, so the one build serves every
                        // instance of this class and every composition.
                        Strings.routeIcon = routeIcon
                    }
                    val themeLocal = Theme.local
                    val mutedColor = (composer.consume(themeLocal) as AppTheme).colors.muted
                    val iconSize = 24F
                    H.e0_2.a(routeIcon, null, androidx.compose.foundation.layout.c_2.o(modifier, iconSize), mutedColor, composer, 432, 0)
                    H.K1_2.b(
                        Strings.get("yb.ozet"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, Formats.titleStyle(composer), composer, 0, 0, 65534,
                    )
                    val trip = firstCapture as Trip
                    // The range text reads start, en dash, end, middle dot, duration. Both ends
                    // are formatted by the same SimpleDateFormat, and Date interprets the trip
                    // times as milliseconds.
                    val start = Date(trip.startTime)
                    val dateFormat: DateFormat = thirdCapture as SimpleDateFormat
                    val startText = dateFormat.format(start)
                    val endTime = trip.endTime
                    val rangeText = ComposeHelpers.concatFive(
                        startText, "\u2013", dateFormat.format(Date(endTime)), " \u00b7 ",
                        Formats.duration(trip.duration()),
                    )
                    val rangeStyle = Formats.bodyStyle(composer)
                    // The range text takes the width left in the header through a weight of 1, so
                    // the link and the close button keep their own size.
                    H.K1_2.b(
                        rangeText, with(rowScope) { modifier.weight(1.0F, true) }, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, rangeStyle, composer, 0, 3120, 55292,
                    )
                    Parts.LinkButton(Strings.get("yb.tumu"), null, fourthCapture as () -> Unit, composer, 0, 2)
                    // The close box is 44 in size and clipped with a shape built from 22, half
                    // that size. The box itself is clickable and calls fifthCapture, while the
                    // icon inside only carries the close label.
                    val closeModifier = androidx.compose.foundation.a_2.f(
                        androidx.compose.foundation.a_2.b(
                            ModifierExt.clipTo(androidx.compose.foundation.layout.c_2.o(modifier, 44F), y.e_2.a(22)),
                            (composer.consume(themeLocal) as AppTheme).colors.surface,
                            d0.P_2.a,
                        ),
                        false, null, null, fifthCapture as () -> Unit,
                        7,
                    )
                    val closeMeasure = s.p_2.e(androidx.compose.ui.Alignment.Center, false)
                    val closeHash = composer.compoundKeyHash
                    val closeLocals = composer.currentCompositionLocalMap
                    val closeContent = W.a_2.d(composer, closeModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutNode)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, closeMeasure)
                    K.d_2.c0(composer, setLocals, closeLocals)
                    if (composer.inserting || composer.rememberedValue() != closeHash) {
                        ComposeHelpers.updateCompositeKey(closeHash, composer, closeHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, closeContent)
                    val closeIcon = CommonIcons.close()
                    val closeLabel = Strings.get("genel.kapat")
                    val closeTint = (composer.consume(themeLocal) as AppTheme).colors.onSurface
                    H.e0_2.a(closeIcon, closeLabel, androidx.compose.foundation.layout.c_2.o(modifier, iconSize), closeTint, composer, 384, 0)
                    composer.endNode()
                    composer.endNode()
                    val metricsModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0F)
                    val metricsMeasure = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    val metricsHash = composer.compoundKeyHash
                    val metricsLocals = composer.currentCompositionLocalMap
                    val metricsContent = W.a_2.d(composer, metricsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutNode)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, metricsMeasure)
                    K.d_2.c0(composer, setLocals, metricsLocals)
                    if (composer.inserting || composer.rememberedValue() != metricsHash) {
                        ComposeHelpers.updateCompositeKey(metricsHash, composer, metricsHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, metricsContent)
                    val distanceLabel = Strings.get("yb.mesafe")
                    val distance = trip.distance
                    // The metric cells, in order, are: distance with Units.formatDecimal(1, …) in
                    // the current distance unit, battery used through Formats.percent, average and
                    // top speed in the speed unit, and converted power.
                    Parts.MetricCell(distanceLabel, Units.formatDecimal(1, distance), Units.currentDistanceUnit(), composer, 6)
                    Parts.MetricCell(Strings.get("yb.batarya"), Formats.percent(0, trip.batteryUsed()), "", composer, 3078)
                    Parts.MetricCell(Strings.get("yb.ortalama"), Units.speed(trip.averageSpeed()), Units.speedUnit(), composer, 6)
                    Parts.MetricCell(Strings.get("yb.enYuksek"), Units.speed(trip.maxSpeed), Units.speedUnit(), composer, 6)
                    Parts.MetricCell(Strings.get("yb.guc"), Units.convertPower(trip.power), Units.powerUnit(), composer, 6)
                    val accel = trip.accel0to100
                    val midAccel = trip.accel40to80
                    // The acceleration cell shows 40–80 only when the 0–100 time is missing and
                    // the 40–80 time exists. In every other case, including both missing, it shows
                    // 0–100 with the possibly null value. For example, accel null and midAccel 4.1
                    // give the 40–80 cell. Each variant has its own group key.
                    if (accel == null && midAccel != null) {
                        composer.startReplaceGroup(-779228243)
                        Parts.MetricCell("40\u201380", Formats.decimal(midAccel, 1, 4), Strings.get("birim.sn"), composer, 54)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-779132081)
                        Parts.MetricCell("0\u2013100", Formats.decimal(accel, 1, 4), Strings.get("birim.sn"), composer, 54)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    val footerMeasure = s.h0_2.b(s.k_2.g(12F), centerVertically, composer, 54)
                    val footerHash = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerContent = W.a_2.d(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutNode)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, footerMeasure)
                    K.d_2.c0(composer, setLocals, footerLocals)
                    if (composer.inserting || composer.rememberedValue() != footerHash) {
                        ComposeHelpers.updateCompositeKey(footerHash, composer, footerHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, footerContent)
                    val hardBrakes = trip.hardBrakes
                    val hardAccelerations = trip.hardAccelerations
                    // The score line is drawn only when Formats.score returns a value, which is
                    // shown as an Int. The same call is repeated at the end to decide whether the
                    // explanation appears.
                    val score = Formats.score(hardBrakes, hardAccelerations, distance)
                    composer.startReplaceGroup(-25124305)
                    if (score != null) {
                        H.K1_2.b(
                            Strings.get("ek.puan", Pair("puan", score.toInt())), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            D0.L_2.a(
                                Formats.titleStyle(composer), (composer.consume(themeLocal) as AppTheme).colors.muted, 0L, null, null, null, 0L, null, 0,
                                0L, null, null, 16777214,
                            ),
                            composer, 0, 0, 65534,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-25120800)
                    val regen = trip.regenEnergy
                    // The regenerated-energy line appears only when the trip has a value.
                    if (regen != null) {
                        val regenText = Formats.decimal(regen.toDouble(), 2, 4)
                        H.K1_2.b(
                            Strings.get("ek.rejen", Pair("kwh", regenText)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, Formats.bodyStyle(composer), composer, 0, 0, 65534,
                        )
                    }
                    composer.endReplaceGroup()
                    val scoreNote = Formats.scoreNote(hardBrakes, hardAccelerations)
                    composer.startReplaceGroup(-25116721)
                    // The score note takes the remaining width of the footer row through a weight
                    // of 1, and appears only when Formats.scoreNote returns text.
                    if (scoreNote != null) {
                        val noteStyle = Formats.bodyStyle(composer)
                        H.K1_2.b(
                            scoreNote, with(rowScope) { modifier.weight(1.0F, true) }, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                            1, 0, null, noteStyle, composer, 0, 3120, 55292,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The explanation is offered only for trips that have a score. ToggleState is
                    // rebuilt when the expanded state object changes, and it is handed with
                    // ScoreToggleContent.content to H.P0_2.e. The three explanation texts follow
                    // only while the state is true.
                    if (Formats.score(hardBrakes, hardAccelerations, distance) != null) {
                        composer.startReplaceGroup(-459305229)
                        val expandedState = secondCapture as MutableState<Any?>
                        val expandedChanged = composer.changed(expandedState)
                        var toggleValue = composer.rememberedValue()
                        if (expandedChanged || toggleValue === empty) {
                            toggleValue = ToggleState(expandedState, 3)
                            composer.updateRememberedValue(toggleValue)
                        }
                        val onToggle = toggleValue as () -> Unit
                        composer.endReplaceGroup()
                        H.P0_2.e(onToggle, null, false, null, null, null, null, null, null, ScoreToggleContent.content, composer, 805306368, 510)
                        if (expandedState.value as Boolean) {
                            H.K1_2.b(
                                Strings.get("puan.yontem"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, Formats.noteStyle(composer), composer, 0, 0, 65534,
                            )
                            H.K1_2.b(
                                Strings.get("puan.ornek"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, Formats.noteStyle(composer), composer, 0, 0, 65534,
                            )
                            H.K1_2.b(
                                Strings.get("puan.anlam"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, Formats.noteStyle(composer), composer, 0, 0, 65534,
                            )
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // Block 1 draws an icon with an optional label inside the BoxWithConstraints scope
                // from p1. firstCapture is a TextMeasurer, secondCapture the label, thirdCapture
                // its TextStyle, fourthCapture the palette and fifthCapture the icon.
                val constraintsScope = p1 as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if (composer.changed(constraintsScope)) 4 else 2) else flags) and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                    val style = thirdCapture as androidx.compose.ui.text.TextStyle
                    // The label is measured with the same style used to draw it, and the upper 32
                    // bits of the packed result become textWidth. fits then compares density.U(56
                    // / 1.5) plus textWidth with P0.a_2.h of the constraints. If the first gives
                    // 50 and the text 200, the limit must be at least 250.
                    val textWidth = (D0.J_2.a(firstCapture as androidx.compose.ui.text.TextMeasurer, secondCapture as String, style, 1, 1004).c shr 32).toInt()
                    // The label is shown only when icon and text fit into the available width.
                    val fits = density.U(56.toFloat() / 1.5F) + textWidth <= P0.a_2.h(constraintsScope.constraints)
                    val rowMeasure = s.h0_2.b(s.k_2.i(Layouts.scaled(1.5F, 10), androidx.compose.ui.Alignment.CenterHorizontally), androidx.compose.ui.Alignment.CenterVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = W.a_2.d(composer, modifier)
                    val layoutNode = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutNode)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, rowMeasure)
                    K.d_2.c0(composer, u0.j_2.e, rowLocals)
                    val setHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeHelpers.updateCompositeKey(rowHash, composer, rowHash, setHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, rowContent)
                    val palette = fourthCapture as Palette
                    val iconModifier = Layouts.sized(22, 1.5F, modifier)
                    // The icon is always drawn in the primary color; only the label depends on
                    // fits, so a narrow space shows the icon alone.
                    H.e0_2.a(fifthCapture as androidx.compose.ui.graphics.vector.ImageVector, null, iconModifier, palette.primary, composer, 48, 0)
                    composer.startReplaceGroup(1803561873)
                    if (fits) {
                        H.K1_2.b(
                            secondCapture as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                            null, style, composer, 0, 3072, 57342,
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
            // Block 2 is a scrollable settings column for navigation. firstCapture is the palette,
            // and secondCapture and fifthCapture are the states handed to the panel content.
            // thirdCapture is a map from place keys to addresses, and fourthCapture is the
            // Context.
            2 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scroll state is obtained inside its own replace group, so its slot stays
                    // apart from the content that follows.
                    composer.startReplaceGroup(-1831340975)
                    val columnModifier = Scrolls.scrollable(modifier, Scrolls.remember(composer))
                    composer.endReplaceGroup()
                    val columnMeasure = s.v_2.a(Helpers.spacedBy(18, 1.5F), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = W.a_2.d(composer, columnModifier)
                    val layoutNode = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutNode)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, columnMeasure)
                    K.d_2.c0(composer, u0.j_2.e, columnLocals)
                    val setHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        ComposeHelpers.updateCompositeKey(columnHash, composer, columnHash, setHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, columnContent)
                    val appTitle = Strings.get("dz.nav.uygulama")
                    val labelStyle = TextStyles2.label
                    val palette = firstCapture as CarColorPalette
                    H.K1_2.b(
                        appTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(labelStyle, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0,
                        0, 65534,
                    )
                    val panelModifier = androidx.compose.foundation.layout.c_2.g(modifier, 1.0F)
                    val appState = secondCapture as MutableState<Any?>
                    val context = fourthCapture as Context
                    val optionsState = fifthCapture as MutableState<Any?>
                    // The panel content receives both states, the Context and the palette, wrapped
                    // with a fixed key.
                    Components.Panel(
                        panelModifier, null, null, 0.0F, S.f_2.c(-805138745, PanelContent(appState, context, optionsState, palette, 9), composer),
                        composer, 24582, 14,
                    )
                    composer.startReplaceGroup(774510463)
                    // Two fixed place keys, ev and is, each get an address row. A key missing from
                    // the map, or mapped to null, shows an empty address.
                    for (place in listOf("ev", "is")) {
                        val placeLabel = Strings.get(ComposeHelpers.concat("dz.nav.", place))
                        val address = (thirdCapture as Map<*, *>)[place] as String? ?: ""
                        composer.startReplaceGroup(774513594)
                        // AddressEdit is rebuilt when the context instance or the place key
                        // changes, so each row edits its own place.
                        val invalid = composer.changedInstance(context) or composer.changed(place)
                        var editValue = composer.rememberedValue()
                        if (invalid || editValue === empty) {
                            editValue = AddressEdit(context, 2, place)
                            composer.updateRememberedValue(editValue)
                        }
                        val onEdit = editValue as (Any?) -> Unit
                        composer.endReplaceGroup()
                        RuleRows.AddressRow(placeLabel, address, onEdit, composer, 0)
                    }
                    composer.endReplaceGroup()
                    H.K1_2.b(
                        Strings.get("dz.nav.not"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null,
                        D0.L_2.a(TextStyles2.note, palette.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer, 0, 0, 65534,
                    )
                    composer.endNode()
                }
                return Unit
            }
            3 -> return buildLocationToggles(p1, p2, p3)
            4 -> return buildMediaTile(p1, p2, p3)
            5 -> return buildLaneCard(p1, p2, p3)
            6 -> return buildCurrentStatusCard(p1, p2, p3)
            // Block 7 is a TV panel followed by a stop chip. Parts.withAlpha receives 0.55
            // whenever firstCapture holds a title, and 1.0 when it is null. secondCapture is the
            // Context, thirdCapture the VehicleModel, fourthCapture the TvState and fifthCapture
            // the palette.
            7 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val panelBase = androidx.compose.ui.Modifier
                    val panelModifier = Parts.withAlpha(
                        androidx.compose.foundation.layout.c_2.g(panelBase, 1.0F),
                        if ((firstCapture as String?) != null) 0.55F else 1.0F,
                    )
                    val model = thirdCapture as VehicleModel
                    val context = secondCapture as Context
                    val tv = fourthCapture as TvState
                    val palette = fifthCapture as CarColorPalette
                    val title = firstCapture as String?
                    Components.Panel(
                        panelModifier, null, null, 0.0F, S.f_2.c(730309121, TvPanelContent(tv, palette, title, model, context), composer), composer,
                        24576, 14,
                    )
                    val stopLabel = Strings.get("tv.dur")
                    val stopModifier = androidx.compose.foundation.layout.a_2.r(panelBase, 0.0F, 16.toFloat() / 1.5F, 0.0F, 0.0F, 13)
                    val stopIcon = AppIcons.stop()
                    composer.startReplaceGroup(1392511062)
                    val stopContext = secondCapture as Context
                    val contextChanged = composer.changedInstance(stopContext)
                    val stopModel = thirdCapture as VehicleModel
                    val invalid = contextChanged or composer.changed(stopModel)
                    var stopValue = composer.rememberedValue()
                    // StopAction is rebuilt when the context instance or the model changes.
                    if (invalid || stopValue === empty) {
                        stopValue = StopAction(stopContext, stopModel, 3)
                        composer.updateRememberedValue(stopValue)
                    }
                    val onStop = stopValue as () -> Unit
                    composer.endReplaceGroup()
                    // The stop chip carries the stop icon and a top offset of 16 / 1.5, about
                    // 10.67.
                    Components.ActionChip(stopLabel, stopModifier, stopIcon, null, null, 0.0F, onStop, composer, 0, 56)
                }
                return Unit
            }
            8 -> return buildEnergyCard(p1, p2, p3)
            9 -> return buildClimateToggle(p1, p2, p3)
            10 -> return buildRangeCard(p1, p2, p3)
            // Block 11 is the trips tab. The VehicleModel in firstCapture supplies the snapshot
            // for the page and goes into TripsContent, along with the gauge value, the TripStore,
            // the optional filter and the trips state.
            11 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val snapshot = (firstCapture as VehicleModel).snapshot()
                    val warning = Strings.get("yb.surusUyari")
                    val store = fourthCapture as TripStore
                    val tripsState = secondCapture as MutableState<Any?>
                    val model = firstCapture as VehicleModel
                    val gaugeValue = thirdCapture as Double?
                    val filter = fifthCapture as String?
                    Pages.TabPage(
                        "yolculuklar", snapshot, warning, S.f_2.c(-1030378743, TripsContent(model, gaugeValue, store, filter, tripsState, 8), composer), composer,
                        3078,
                    )
                }
                return Unit
            }
            12 -> return buildNightSuggestion(p1, p2, p3)
            13 -> return buildRecordingSettings(p1, p2, p3)
            14 -> return buildFilterChips(p1, p2, p3)
            15 -> return buildMediaSessionCard(p1, p2, p3)
            16 -> return buildRunningCarCard(p1, p2, p3)
            17 -> return buildChipRow(p1, p2, p3)
            18 -> return buildConnectionSection(p1, p2, p3)
            else -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The license block handles any index not matched above. It shows the license
                    // status text, an optional notice, plan rows when a plan exists, and the last
                    // check time.
                    val licenseState: State<Any?> = secondCapture as MutableState<Any?>
                    val statusText = (licenseState.value as License).statusText
                    val headingStyle = TextStyles2.heading
                    val palette = firstCapture as CarColorPalette
                    H.K1_2.b(
                        statusText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        D0.L_2.a(headingStyle, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer, 0,
                        0, 65534,
                    )
                    val license = licenseState.value as License
                    composer.startReplaceGroup(1255078363)
                    val licenseChanged = composer.changed(license)
                    var noticeValue = composer.rememberedValue()
                    // The notice is computed with the wall clock only on first composition or when
                    // the License value changes. Later recompositions reuse the stored notice even
                    // as time passes.
                    if (licenseChanged || noticeValue === empty) {
                        noticeValue = LicenseNotices.noticeFor(licenseState.value as License, System.currentTimeMillis())
                        composer.updateRememberedValue(noticeValue)
                    }
                    val notice = noticeValue as Notice?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1255081159)
                    if (notice != null) {
                        // A notice shows a warning-colored title over a body in the secondary text
                        // color.
                        val titleStyle = D0.L_2.a(TextStyles2.label, palette.warning, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                        H.K1_2.b(notice.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534)
                        val bodyStyle = D0.L_2.a(TextStyles2.note, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                        H.K1_2.b(notice.body, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65534)
                    }
                    composer.endReplaceGroup()
                    val plan: Plan? = (licenseState.value as License).plan
                    composer.startReplaceGroup(1255088448)
                    if (plan != null) {
                        val planLabel = Strings.get("sy.plan")
                        val planKeys = SettingRows.planKeys
                        val planCode = plan.code
                        // A plan code listed in planKeys is shown through its plan. text key; an
                        // unlisted code is shown raw.
                        SettingRows.InfoRow(planLabel, if (planKeys.contains(planCode)) Strings.get("plan." + planCode) else planCode, null, composer, 0, 4)
                        val expiryLabel = Strings.get("sy.abonelikSonu")
                        val dateFormat: DateFormat = fifthCapture as SimpleDateFormat
                        val expiresAt = plan.expiresAt
                        val expiryText: String = if (expiresAt != null) {
                            // expiresAt is scaled by 1000 before Date, which takes milliseconds,
                            // so 1000 becomes 1000000. A null expiry shows the no-expiry text.
                            val expiresMs = expiresAt.toLong() * 1000
                            dateFormat.format(Date(expiresMs)) ?: Strings.get("sy.suresiz")
                        } else {
                            Strings.get("sy.suresiz")
                        }
                        SettingRows.InfoRow(expiryLabel, expiryText, null, composer, 0, 4)
                        val offlineLabel = Strings.get("sy.internetsiz")
                        // offlineUntil is scaled the same way and is always shown as an until-date
                        // sentence, since this code has no null case for it.
                        val offlineMs = plan.offlineUntil * 1000
                        val offlineDate = dateFormat.format(Date(offlineMs))
                        SettingRows.InfoRow(offlineLabel, Strings.get("sy.kadar", Pair("tarih", offlineDate)), null, composer, 0, 4)
                    }
                    composer.endReplaceGroup()
                    val lastRefreshMs = LisansYoneticisi.sonYenilemeMs(fourthCapture as Context)
                    val lastCheckLabel = Strings.get("sy.sonDenetim")
                    // A last-refresh time of 0 is treated as never checked and shows an em dash;
                    // any other value is formatted with the thirdCapture format.
                    val lastCheckText: String = if (lastRefreshMs == 0L) {
                        "\u2014"
                    } else {
                        val date = Date(lastRefreshMs)
                        (thirdCapture as SimpleDateFormat).format(date)
                    }
                    SettingRows.InfoRow(lastCheckLabel, lastCheckText, null, composer, 0, 4)
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * Reads the storage status held in the given state; the cast requires that the state holds
         * a StorageStatus.
         */
        @JvmStatic
        fun currentState(storageState: MutableState<Any?>): StorageStatus = storageState.value as StorageStatus

        /**
         * Saves a copy of the current RecordingConfig whose dualCamera field is replaced by the
         * layout's encoded form, passing false as the last argument of SettingsStore.save. The
         * state object itself is not assigned here.
         */
        @JvmStatic
        fun updateDriveSettings(context: Context, configState: State<Any?>, layout: KarmaLayout) {
            SettingsStore.save(context, (configState.value as RecordingConfig).copy(dualCamera = layout.encoded()), false)
        }
    }
}
