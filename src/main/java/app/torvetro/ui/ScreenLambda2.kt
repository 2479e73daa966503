/*
 * Draws one of two Compose screens, picked by `kind`, which each constructor fixes. Kind 0 is a
 * storage settings panel: a location summary and picker, a quota stepper, a usage bar with legend,
 * a share stepper and an optional card-clean row. Kind 1 is a drive page: a power card and a side
 * column of readiness and pedal cards, then an acceleration card and a steering card below. Every
 * field is stored as `Any?` and cast back in `invoke`, so each field must hold the type its
 * constructor stored for that kind. Nodes and replace groups must be opened and closed in the
 * order shown, or the composer's slot table goes out of step.
 */
package app.torvetro.ui

import actions.ContextStateAction
import actions.ContextStateCallback
import actions.StateAction
import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.torvetro.arac.byd.ComposeKeys
import app.torvetro.arac.byd.YetenekDeposu
import app.climate.theme.AppIcons
import dashboard.DashboardViewModel
import dashboard.Theme
import drive.DisplaySettings
import drive.DriveCards
import drive.Numbers
import format.Formats
import hints.ViewModelAction
import app.i18n.Localization
import metrics.Metrics
import outline.ComposeOutline
import readiness.Readiness
import app.recording.DeviceStatus
import app.recording.PendingBytes
import app.recording.RecordingSettings
import recording.ShareSettings
import recording.StorageLocations
import vehicle.Gear
import vehicle.PerformanceState
import vehicle.SignalSource
import vehicle.Signals
import vehicle.SpeedSample
import kotlin.reflect.KFunction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * Implements a three-argument function so an instance can stand in for a composable lambda: `p2`
 * must be the `Composer`, `p3` the changed-flags `Int`, and `p1` is ignored by both branches.
 */
class ScreenLambda2 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * 0 for the storage panel, 1 for the drive page; `invoke` sends every non-zero value to the
     * drive branch.
     */
    val kind: Int
    /**
     * A `Context` for kind 0 and a `PerformanceState` for kind 1, so the same field is cast
     * differently in each branch.
     */
    val primary: Any?
    val secondary: Any?
    val spaceState: Any?
    val stateLeft: Any?
    val speedState: Any?
    val valueA: Any?
    val valueB: Any?
    val timestamp: Any?
    val uiState: MutableState<*>
    /**
     * `StorageColors` for kind 0 and a nullable `SignalSource` for kind 1.
     */
    val extra: Any?

    constructor(
        primary: Context,
        uiState: MutableState<*>,
        secondary: MutableState<*>,
        spaceState: MutableState<*>,
        stateLeft: MutableState<*>,
        speedState: MutableLongState,
        valueA: MutableLongState,
        extra: StorageColors,
        valueB: MutableLongState,
        timestamp: MutableState<*>,
    ) {
        // Storage-panel setup: the mutable states are kept by reference, so their `.value` reads
        // in `invoke` see the latest data at each recomposition.
        this.kind = 0
        this.primary = primary
        this.uiState = uiState
        this.secondary = secondary
        this.spaceState = spaceState
        this.stateLeft = stateLeft
        this.speedState = speedState
        this.valueA = valueA
        this.valueB = valueB
        this.extra = extra
        this.timestamp = timestamp
    }

    /**
     * Drive-page setup: apart from `primary`, `stateLeft` and `uiState`, the values are plain
     * snapshots, and many are nullable, so `invoke` shows a placeholder or drops a part when one
     * is null.
     */
    constructor(
        primary: PerformanceState,
        secondary: Double?,
        spaceState: Double?,
        stateLeft: DashboardViewModel,
        timestamp: Double?,
        speedState: String?,
        valueA: String?,
        valueB: Double?,
        uiState: MutableState<*>,
        extra: SignalSource?,
    ) {
        this.kind = 1
        this.primary = primary
        this.secondary = secondary
        this.spaceState = spaceState
        this.stateLeft = stateLeft
        this.timestamp = timestamp
        this.speedState = speedState
        this.valueA = valueA
        this.valueB = valueB
        this.uiState = uiState
        this.extra = extra
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Only these two branches exist, and the `else` branch also catches any unexpected kind
        // value.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // `true` when the recording source is exactly "kart"; this picks which family
                    // of location messages appears below.
                    val kartSecili = (uiState.value as RecordingSettings).source == "kart"
                    val state = spaceState as MutableState<*>
                    // With another source chosen, only card presence matters; with "kart" chosen,
                    // the checks run in order, and the first match wins (active root, card-only
                    // stop, then each `reason` value, with "kk.yerKartYok" as the fallback).
                    val yerOzet: String = if (!kartSecili) {
                        if ((state.value as DeviceStatus).cardPresent) {
                            Localization.localize("kk.yerKartVar")
                        } else {
                            Localization.localize("kk.yerNot")
                        }
                    } else if ((state.value as DeviceStatus).root == "kart") {
                        // The "gb" value is `used` divided by 1073741824 with integer division, so
                        // it is truncated, e.g. 3,500,000,000 gives "3".
                        Localization.localize("kk.yerKartAktif", *arrayOf(Pair("gb", ((state.value as DeviceStatus).used / 1073741824L).toString())))
                    } else if ((state.value as DeviceStatus).cardOnly) {
                        Localization.localize("kk.yerYalnizKartDurdu")
                    } else if ((state.value as DeviceStatus).reason == "okunamiyor") {
                        Localization.localize("kk.yerKartOkunamiyor")
                    } else if ((state.value as DeviceStatus).reason == "klasorYok") {
                        Localization.localize("kk.yerKartKlasorYok")
                    } else if ((state.value as DeviceStatus).reason == "yazilamaz") {
                        Localization.localize("kk.yerKartYazilamaz")
                    } else if ((state.value as DeviceStatus).reason == "dolu") {
                        Localization.localize("kk.yerKartDolu")
                    } else {
                        Localization.localize("kk.yerKartYok")
                    }
                    val bekleyenOzet: String
                    // Pending info is added only for source "kart" with a positive count, and it
                    // starts with a space so it can be appended straight onto the location text.
                    bekleyenOzet = if ((uiState.value as RecordingSettings).source == "kart" && ((stateLeft as MutableState<*>).value as PendingBytes).count > 0) {
                        val state2 = stateLeft
                        " " + Localization.localize("kk.yerBekleyen", *arrayOf(Pair("n", (state2.value as PendingBytes).count.toString()), Pair("boyut", DashboardScreens.formatBytes((state2.value as PendingBytes).bytes))))
                    } else {
                        ""
                    }
                    // The share note names the card or the internal location, depending on whether
                    // `root` is "kart".
                    val parcaOzet: String = if ((state.value as DeviceStatus).shared) {
                        val yerKey = if ((state.value as DeviceStatus).root == "kart") "kk.yerKartAd" else "kk.yerDahiliAd"
                        " " + Localization.localize("kk.yerParca", *arrayOf(Pair("yer", Localization.localize(yerKey))))
                    } else {
                        ""
                    }
                    // The three summaries are joined with no separator of their own, because each
                    // appended part supplies its leading space.
                    ActionHelper.infoRow(Localization.localize("kk.yer"), yerOzet + bekleyenOzet + parcaOzet, false, null, null, null, composer, 0, 60)
                    val modifier = androidx.compose.ui.Modifier
                    val scaleLocal = Theme.localScale
                    val boxModifier = a_2.r(modifier, 20f / 1.5f, 0.0f, Metrics.scaled(1.5f, 20), Metrics.scaled(1.5f, 18), 2)

                    // Box node holding the location picker
                    val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = W.a_2.d(composer, boxModifier)
                    val nodeFactory = u0.j_2.b
                    // On first composition the node is created; afterwards the existing node is
                    // reused, so the same start and end order must hold on every pass.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, boxPolicy)
                    K.d_2.c0(composer, u0.j_2.e, boxLocals)
                    val setBoxKeyHash = u0.j_2.g
                    // The key hash is reapplied only on insert or when the remembered value
                    // differs, so unchanged recompositions skip this write.
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeKeys.applyKeyHash(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, boxMaterialized)
                    val locationKeys: Iterable<String> = StorageLocations.keys
                    // Presized to the key count when the keys form a `Collection`, else to 10; the
                    // options keep the iteration order of `StorageLocations.keys`.
                    val options = ArrayList<Any?>(if (locationKeys is Collection<*>) locationKeys.size else 10)
                    for (locationKey in locationKeys) {
                        // Each option pairs a raw location key with its text from "kk.yer." plus
                        // the key.
                        Metrics.addPair(locationKey, Localization.localize("kk.yer." + locationKey), options)
                    }
                    val selectedSource = (uiState.value as RecordingSettings).source
                    val fullWidth = c_2.g(modifier, 1.0f)
                    composer.startReplaceGroup(-356601353)
                    val context = primary as Context
                    // The selection callback is rebuilt only when the context instance or the
                    // `uiState` object changes, so otherwise the same lambda is passed and
                    // `choiceRow` is not invalidated.
                    val sourceChanged = composer.changedInstance(context) or composer.changed(uiState)
                    var onSourceSelect = composer.rememberedValue()
                    if (sourceChanged || onSourceSelect === Composer.Empty) {
                        onSourceSelect = ContextStateAction(context, uiState, 15)
                        composer.updateRememberedValue(onSourceSelect)
                    }
                    val sourceAction = onSourceSelect as Function1<*, *>
                    composer.endReplaceGroup()
                    ActionHelper.choiceRow(options, selectedSource, fullWidth, null, sourceAction, composer, 0x180, 8)
                    // The card-only switch is shown only while the source is "kart", read from the
                    // value that `ComposeOutline.endNodeAndRead` returns.
                    if ((ComposeOutline.endNodeAndRead(composer, true, -1589755138, uiState) as RecordingSettings).source == "kart") {
                        val cardOnlyTitle = Localization.localize("kk.yalnizKart")
                        val cardOnlySubtitle = Localization.localize("kk.yalnizKartAlt")
                        val cardOnly = (uiState.value as RecordingSettings).cardOnly
                        composer.startReplaceGroup(-1589751666)
                        // Same keying as the source callback, with a different action code (16
                        // instead of 15).
                        val cardOnlyChanged = composer.changedInstance(context) or composer.changed(uiState)
                        var onCardOnly = composer.rememberedValue()
                        if (cardOnlyChanged || onCardOnly === Composer.Empty) {
                            onCardOnly = ContextStateAction(context, uiState, 16)
                            composer.updateRememberedValue(onCardOnly)
                        }
                        val cardOnlyAction = onCardOnly as Function1<*, *>
                        composer.endReplaceGroup()
                        DashboardScreens.switchRow(cardOnlyTitle, cardOnlySubtitle, cardOnly, false, false, cardOnlyAction, composer, 0, 24)
                    }
                    composer.endReplaceGroup()
                    DashboardScreens.LabelRow(0, composer)

                    // index of the first quota step that covers the current quota, else the last step
                    val stepIterator = DashboardScreens.quotaStepsMb.iterator()
                    // Counts the steps passed before the first one that reaches `quotaMb`. For
                    // example, with steps 500, 1000, 2000 and a quota of 800, it stops at index 1;
                    // with a quota of 5000, no step qualifies, so it falls back to `lastIndex`
                    // (2).
                    var quotaIndex = 0
                    while (true) {
                        if (!stepIterator.hasNext()) {
                            quotaIndex = -1
                            break
                        }
                        // The comparison is `>=`, so a quota equal to a step selects that step
                        // itself.
                        if ((stepIterator.next() as Number).toInt() >= (uiState.value as RecordingSettings).quotaMb) {
                            break
                        }
                        quotaIndex++
                    }
                    if (quotaIndex < 0) {
                        quotaIndex = DashboardScreens.quotaStepsMb.lastIndex
                    }
                    val quotaTitle = Localization.localize("kk.kota")
                    // `quotaMb` is multiplied as a `Long` by 1048576 to give bytes for
                    // `formatBytes`, e.g. 512 gives 536,870,912.
                    val quotaText = DashboardScreens.formatBytes((uiState.value as RecordingSettings).quotaMb * 1048576L)
                    composer.startReplaceGroup(-1589742088)
                    // `quotaIndex` is part of the key, so after the quota moves, both step
                    // callbacks are rebuilt and capture the new index.
                    val lowerChanged = composer.changed(quotaIndex) or composer.changedInstance(context) or composer.changed(uiState)
                    var onLower = composer.rememberedValue()
                    if (lowerChanged || onLower === Composer.Empty) {
                        // The lower and raise callbacks get the same captures and differ only in
                        // the trailing 0 or 1.
                        onLower = QuotaStepAction(quotaIndex, context, uiState, 0)
                        composer.updateRememberedValue(onLower)
                    }
                    val lowerAction = onLower as Function0<*>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1589739060)
                    val raiseChanged = composer.changed(quotaIndex) or composer.changedInstance(context) or composer.changed(uiState)
                    var onRaise = composer.rememberedValue()
                    if (raiseChanged || onRaise === Composer.Empty) {
                        onRaise = QuotaStepAction(quotaIndex, context, uiState, 1)
                        composer.updateRememberedValue(onRaise)
                    }
                    val raiseAction = onRaise as Function0<*>
                    composer.endReplaceGroup()
                    DashboardScreens.stepperRow(0x180, 8, composer, lowerAction, raiseAction, quotaTitle, quotaText, null, true)
                    // Clamped to at least 1 byte, so `storageBar` never receives a zero or
                    // negative quota, even when `quotaMb` is 0.
                    val quotaBytes = ((uiState.value as RecordingSettings).quotaMb * 1048576L).coerceAtLeast(1L)
                    val columnModifier = a_2.r(modifier, Metrics.scaled(1.5f, 24), 0.0f, Metrics.scaled(1.5f, 24), Metrics.scaled(1.5f, 18), 2)

                    // Column node with the storage bar and its legend
                    val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = W.a_2.d(composer, columnModifier)
                    val columnFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = u0.j_2.f
                    K.d_2.c0(composer, setPolicy, columnPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, columnLocals)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeKeys.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, columnMaterialized)
                    // Used and reserved byte counts come from `MutableLongState`; reading
                    // `longValue` here subscribes this scope to their changes.
                    val usedBytes = speedState as MutableLongState
                    val usedValue = usedBytes.longValue
                    val reservedBytes = valueA as MutableLongState
                    val reservedValue = reservedBytes.longValue
                    val shareState = secondary as MutableState<*>
                    // The bar gets used bytes, reserved bytes, the clamped quota and the current
                    // share percent.
                    DashboardScreens.storageBar(usedValue, reservedValue, quotaBytes, (shareState.value as ShareSettings).sharePercent, composer, 0)
                    val rowModifier = a_2.r(modifier, 0.0f, Metrics.scaled(1.5f, 10), 0.0f, 0.0f, 13)

                    // Row node with the legend labels
                    val rowPolicy = s.h0_2.b(Metrics.spacing(1.5f, 22), androidx.compose.ui.Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = W.a_2.d(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setPolicy, rowPolicy)
                    K.d_2.c0(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeKeys.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, rowMaterialized)
                    val colors = extra as StorageColors
                    // Each legend label shows a localized name plus a formatted size, colored to
                    // match its segment in the bar.
                    DashboardScreens.legendLabel(0, colors.usedColor, composer, Localization.localize("kk.kullanilan") + " " + DashboardScreens.formatBytes(usedBytes.longValue))
                    val reservedText = Localization.localize("kk.korunan") + " " + DashboardScreens.formatBytes(reservedBytes.longValue)
                    DashboardScreens.legendLabel(0, colors.reservedColor, composer, reservedText)
                    // Closes the legend row first, then the column that holds the bar and the
                    // legend.
                    composer.endNode()
                    composer.endNode()
                    val shareTitle = Localization.localize("kk.pay")
                    // The share percent is shown with zero fraction digits.
                    val shareText = Numbers.formatFixed(0, (shareState.value as ShareSettings).sharePercent.toDouble())
                    val shareSubtitle = Localization.localize("kk.payAlt")
                    val exceededAt = valueB as MutableLongState
                    // mention the exceeded share only within a day of it happening
                    val shareNote = shareSubtitle + (if (exceededAt.longValue > 0L && System.currentTimeMillis() - exceededAt.longValue < 86400000L) " " + Localization.localize("kk.payAsildi") else "")
                    composer.startReplaceGroup(-1589708919)
                    val shareDownChanged = composer.changedInstance(context) or composer.changed(shareState)
                    var onShareDown = composer.rememberedValue()
                    if (shareDownChanged || onShareDown === Composer.Empty) {
                        // The down and up callbacks differ only in their action code, 8 versus 9.
                        onShareDown = ContextStateCallback(context, shareState, 8)
                        composer.updateRememberedValue(onShareDown)
                    }
                    val shareDownAction = onShareDown as Function0<*>
                    val shareUpChanged = ComposeOutline.endGroupAndCheck(composer, false, -1589706391, context) or composer.changed(shareState)
                    var onShareUp = composer.rememberedValue()
                    if (shareUpChanged || onShareUp === Composer.Empty) {
                        onShareUp = ContextStateCallback(context, shareState, 9)
                        composer.updateRememberedValue(onShareUp)
                    }
                    val shareUpAction = onShareUp as Function0<*>
                    composer.endReplaceGroup()
                    DashboardScreens.stepperRow(0x180, 0, composer, shareDownAction, shareUpAction, shareTitle, shareText, shareNote, true)
                    // The clean-card row appears only when the device status reports a card
                    // present.
                    if ((state.value as DeviceStatus).cardPresent) {
                        val cleanTitle = Localization.localize("kk.kartTemizle")
                        val cleanSubtitle = Localization.localize("kk.kartTemizleAlt")
                        val cleanIcon = AppIcons.cleanIcon.value as androidx.compose.ui.graphics.vector.ImageVector
                        composer.startReplaceGroup(-1589695786)
                        var onClean = composer.rememberedValue()
                        // No change check here: the clean callback is built once per group and
                        // kept, whatever later happens to the state it captured.
                        if (onClean === Composer.Empty) {
                            onClean = StateAction(timestamp as MutableState<*>, 26)
                            composer.updateRememberedValue(onClean)
                        }
                        val cleanAction = onClean as Function0<*>
                        composer.endReplaceGroup()
                        ActionHelper.infoRow(cleanTitle, cleanSubtitle, true, cleanIcon, cleanAction, null, composer, 24960, 32)
                    }
                    return
                }
                composer.skipToGroupEnd()
                return
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Same skip rule as kind 0, written as the positive test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val fullSize = c_2.e(modifier, 1.0f)
                    val topArrangement = androidx.compose.foundation.layout.Arrangement.Start
                    val scaleLocal = Theme.localScale
                    // Children of the outer column are spaced through `ComposeOutline.spacedBy(14,
                    // 1.5f)`.
                    val columnArrangement = ComposeOutline.spacedBy(14, 1.5f)
                    val startAlignment = androidx.compose.ui.Alignment.Start

                    // outer Column node of the page
                    val columnPolicy = s.v_2.a(columnArrangement, startAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = W.a_2.d(composer, fullSize)
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = u0.j_2.f
                    K.d_2.c0(composer, setPolicy, columnPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, columnLocals)
                    val setKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeKeys.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, columnMaterialized)
                    val columnScope = s.x_2.a
                    // A weight of 3.2 against the steering card's 1.0 gives the top row 3.2/4.2 of
                    // the column's remaining height.
                    val topModifier = with(columnScope) { c_2.g(modifier, 1.0f).weight(3.2f, true) }

                    // top Row node with the power card and the side column
                    val rowPolicy = s.h0_2.b(Metrics.spacing(1.5f, 24), androidx.compose.ui.Alignment.Top, composer, 0)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = W.a_2.d(composer, topModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setPolicy, rowPolicy)
                    K.d_2.c0(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeKeys.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, rowMaterialized)
                    val rowScope = s.l0_2.a
                    // Here `timestamp` holds the power reading; it can be null, and it is passed
                    // as is to both `Formats.powerValue` and the card.
                    val power = timestamp as Double?
                    val powerValue = Formats.powerValue(power)
                    val powerUnit = Formats.powerUnit()
                    // In this branch `uiState` holds a `Boolean` that picks the estimated or the
                    // measured label.
                    val sourceLabel = if (uiState.value as Boolean) Localization.localize("as.guc.tahmin") else Localization.localize("as.guc.olcum")
                    // The regeneration figure is negated before formatting, so a stored value of
                    // −40 displays as 40.
                    val regenValue = Numbers.formatNumberWithUnit(-YetenekDeposu.guncel.performans.geriKazanimKw, 0, 6)
                    val regenText = Localization.localize("as.guc.geriKazanim", *arrayOf(Pair("deger", regenValue)))
                    val battery = valueB as Double?
                    val batteryText: String? = if (battery != null) {
                        Localization.localize("as.guc.pil", *arrayOf(Pair("derece", Formats.temperature(battery))))
                    } else {
                        null
                    }
                    // Only the non-null parts are joined with a middle dot, e.g. with no `valueA`
                    // and a battery temperature, only the battery text remains, and with both null
                    // the result is empty.
                    val detailText = arrayOf(valueA as String?, batteryText).filterNotNull().joinToString(" \u00b7 ")
                    val signalCount = Signals.count
                    val modeText = Formats.modeLabel(DisplaySettings.current().mode)
                    val powerDetails = Triple(regenText, detailText, modeText)
                    val powerModifier = c_2.c(c_2.s(modifier, 620f / 1.5f), 1.0f)
                    // The power card gets the raw value, its formatted value and unit, the source
                    // label, the `speedState` string and the three detail texts.
                    DriveCards.powerCard(power, powerValue, powerUnit, sourceLabel, speedState as String?, powerDetails, powerModifier, composer, 0)
                    val sideModifier = c_2.c(c_2.s(modifier, 520f / 1.5f), 1.0f)

                    // side Column node with readiness and pedal cards
                    val sidePolicy = s.v_2.a(s.k_2.g(14f / 1.5f), startAlignment, composer, 0)
                    val sideKeyHash = composer.compoundKeyHash
                    val sideLocals = composer.currentCompositionLocalMap
                    val sideMaterialized = W.a_2.d(composer, sideModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setPolicy, sidePolicy)
                    K.d_2.c0(composer, setLocals, sideLocals)
                    if (composer.inserting || composer.rememberedValue() != sideKeyHash) {
                        ComposeKeys.applyKeyHash(sideKeyHash, composer, sideKeyHash, setKeyHash)
                    }
                    K.d_2.c0(composer, setModifier, sideMaterialized)
                    // `performance` feeds both the readiness results here and the speed trace used
                    // for acceleration and steering below.
                    val performance = primary as PerformanceState
                    val results = performance.results
                    val source = extra as SignalSource?
                    val speed: Double? = if (source != null) source.read("speed.getCurrentSpeed") else null
                    val gear = if (source != null) source.gear() else null
                    // measuring while any result is pending, ready when standing still in a drive gear
                    val readiness: Readiness = if (results.any { it.measuredValue != null }) {
                        Readiness.OLCULUYOR
                    } else if (speed != null && speed <= 0.5 && setOf(Gear.D, Gear.M, Gear.S).contains(gear)) {
                        Readiness.HAZIR
                    } else {
                        Readiness.HAZIRLAN
                    }
                    val viewModel = stateLeft as DashboardViewModel
                    // `now` is read once for the readiness card, while the pedal and brake reads
                    // below call `clock()` again.
                    val now = viewModel.clock()
                    composer.startReplaceGroup(704386869)
                    val viewModelChanged = composer.changed(viewModel)
                    var hintAction = composer.rememberedValue()
                    // The bound reference to `ipucu` is remembered per view model, so the same
                    // function object reaches the card until `viewModel` changes.
                    if (viewModelChanged || hintAction === Composer.Empty) {
                        hintAction = viewModel::ipucu
                        composer.updateRememberedValue(hintAction)
                    }
                    val hintFunction = hintAction as KFunction<*>
                    composer.endReplaceGroup()
                    DriveCards.readinessCard(results, readiness, now, hintFunction as Function1<*, *>, c_2.g(modifier, 1.0f), composer, 24576)
                    var pedal = Formats.freshSignal(source, viewModel.clock(), "speed.getAccelerateDeepness")
                    if (pedal != null) {
                        val pedalValue: Double = pedal
                        // Written as negated comparisons so that NaN fails both and is dropped,
                        // along with values outside 0..100 such as 120 or −5.
                        if (!(0.0 <= pedalValue) || !(pedalValue <= 100.0)) {
                            pedal = null
                        }
                    } else {
                        pedal = null
                    }
                    val brake = Formats.freshSignal(source, viewModel.clock(), "gearbox.getBrakePedalState")
                    // Only 0 counts as released and values of 1 or more as pressed; anything else,
                    // such as 0.5, a negative number or NaN, becomes null (unknown).
                    val braking: Boolean? = if (brake != null) {
                        if (brake == 0.0) {
                            false
                        } else if (brake >= 1.0) {
                            true
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    DriveCards.pedalCard(pedal, braking, c_2.g(modifier, 1.0f), composer, 0x180)
                    // Closes the side column, leaving the top row open for the acceleration card.
                    composer.endNode()

                    // acceleration in g from a linear fit of the last second of speed samples
                    val trace = performance.trace
                    // Acceleration is computed only when the newest sample has a speed; otherwise
                    // the card gets null.
                    val last = trace.lastOrNull()
                    val acceleration: Double?
                    if (last != null && last.speed != null) {
                        val recent = ArrayList<SpeedSample>()
                        val lastTime = last.time
                        for (sample in trace) {
                            if (sample.speed != null) {
                                val age = lastTime - sample.time
                                // Keeps samples no more than 1000 ms older than the newest one;
                                // samples with a null speed, or timestamps after the newest, are
                                // skipped.
                                if (0L <= age && age <= 1000L) {
                                    recent.add(sample)
                                }
                            }
                        }
                        // At least 3 samples covering at least 500 ms are needed, so a fit over a
                        // short or sparse window gives null.
                        if (recent.size >= 3 && lastTime - recent.first().time >= 500L) {
                            val startTime = recent.first().time
                            // Times become seconds from the first kept sample, and speeds are
                            // divided by 3.6 before the fit.
                            val times = recent.map { (it.time - startTime) / 1000.0 }
                            val speeds = recent.map { it.speed!! / 3.6 }
                            val meanTime = times.average()
                            val meanSpeed = speeds.average()
                            // Least-squares slope equals covariance over variance. For example,
                            // times 0, 0.5, 1.0 s with speeds 0, 18, 36 scale to 0, 5, 10;
                            // covariance is 5 and variance is 0.5, so the slope is 10, and
                            // 10/9.80665 ≈ 1.02.
                            var covariance = 0.0
                            for (index in times.indices) {
                                val dt = times[index] - meanTime
                                covariance = (speeds[index] - meanSpeed) * dt + covariance
                            }
                            var variance = 0.0
                            for (time in times) {
                                val dt = time - meanTime
                                variance += dt * dt
                            }
                            // The guard returns null when every time is equal, which would
                            // otherwise divide by zero.
                            acceleration = if (!(variance <= 0.0)) {
                                covariance / variance / 9.80665
                            } else {
                                null
                            }
                        } else {
                            acceleration = null
                        }
                    } else {
                        acceleration = null
                    }
                    // The row-scope weight of 1.0 lets the acceleration card take the width left
                    // in the top row after the two fixed-width parts.
                    DriveCards.accelerationCard(acceleration, c_2.c(with(rowScope) { modifier.weight(1.0f, true) }, 1.0f), composer, 0)
                    // Closes the top row; the steering card then goes straight into the outer
                    // column.
                    composer.endNode()
                    val angle = secondary as Double?
                    val angleText = (if (angle != null) Numbers.formatWithSuffix(Math.abs(angle), 0, "\u00b0") else null) ?: "\u2014"
                    val steeringText = Localization.localize("as.direksiyon", Pair("aci", angleText))
                    composer.startReplaceGroup(1781237324)
                    val steeringChanged = composer.changed(viewModel)
                    var onSteering = composer.rememberedValue()
                    // The steering tap callback is rebuilt only when the view model changes.
                    if (steeringChanged || onSteering === Composer.Empty) {
                        onSteering = ViewModelAction(viewModel, 1)
                        composer.updateRememberedValue(onSteering)
                    }
                    val steeringAction = onSteering as Function0<*>
                    composer.endReplaceGroup()
                    val steeringModifier = with(columnScope) { c_2.g(modifier, 1.0f).weight(1.0f, true) }
                    val steeringValue = spaceState as Double?
                    DriveCards.steeringCard(performance.trace, steeringText, steeringValue, steeringAction, steeringModifier, composer, 0)
                    // Closes the outer column opened at the start of this branch, balancing its
                    // three `startReusableNode` calls.
                    composer.endNode()
                }
                return
            }
        }
    }
}
