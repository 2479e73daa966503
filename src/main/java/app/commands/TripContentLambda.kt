/*
 * Renders the body of a card as a three-argument Compose content function whose branch is fixed by
 * the constructor used. Each public constructor packs its inputs into the same untyped slots
 * (payload, argument, state) and sets kind, and invoke casts them back, so what a slot means
 * depends entirely on kind. The trip branch lays out a header row and four statistics. The
 * automation branch builds a counter row beside two buttons, and the acceleration branch a grid of
 * fixed speed ranges plus a clickable status row. Layout nodes are built by hand through the
 * composer in a fixed open, configure and close order.
 */
package app.commands

import H.K1_2
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidableCompositionLocal
import acceleration.ReadinessState
import app.torvetro.arac.byd.HashCombiner
import app.automation2.ComponentsKt
import app.automation2.RuleTextBuilder
import app.automation2.ScanStatus
import callbacks.CallbackLambda
import app.torvetro.ui2.CarControlScreensKt
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.DashboardComponents
import app.climate.ui.ComposeUtil
import dimensions.DpHelpers
import app.consumption.ui.BydScreens
import localization.LocaleTable
import math.MathUtils
import app.trip.ConsumptionState
import app.trip.SectionResult
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.Olcu as Measurement
import app.climate.theme.TextStyles2
import theme.ThemeDimens
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.text

/**
 * Card content; [kind] selects the trip summary (0), the automation rule list (1)
 * or the acceleration measurement card (2).
 */
class TripContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val colors: CarColorPalette,
    @JvmField val now: Long,
    @JvmField val payload: Any?,
    @JvmField val argument: Any?,
    @JvmField val state: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Automation rule list: payload holds the templates callback, argument the new-rule callback
     * and state the ScanStatus.
     */
    constructor(
        onTemplates: Function0<Unit>,
        onNewRule: Function0<Unit>,
        scanStatus: ScanStatus,
        colors: CarColorPalette,
        now: Long
    ) : this(
        kind = 1,
        colors = colors,
        now = now,
        payload = onTemplates,
        argument = onNewRule,
        state = scanStatus
    )

    /**
     * Trip summary: payload holds the optional start time, argument the summary holder and state
     * the MutableState whose value is a ConsumptionState.
     */
    constructor(
        colors: CarColorPalette,
        tripStart: Long?,
        summary: FunctionHolder,
        now: Long,
        consumptionState: MutableState<*>
    ) : this(
        kind = 0,
        colors = colors,
        now = now,
        payload = tripStart,
        argument = summary,
        state = consumptionState
    )

    /**
     * Acceleration card: payload holds the stored section results, argument the ReadinessState and
     * state the start callback.
     */
    constructor(
        colors: CarColorPalette,
        results: List<*>,
        readiness: ReadinessState,
        onStart: Function1<*, *>,
        now: Long
    ) : this(
        kind = 2,
        colors = colors,
        now = now,
        payload = results,
        argument = readiness,
        state = onStart
    )

    /**
     * scope must be a ColumnScope, composerArg the Composer and changedArg a Number, or the casts
     * throw. The slot casts below match only the slot order of the constructor that set kind. The
     * function always returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // rowScope serves only as the receiver for the weight(...) modifiers given to children of
        // the hand-built rows.
        val rowScope = s.l0_2.a
        val unit = Unit
        val baseModifier = androidx.compose.ui.Modifier
        when (kind) {
            0 -> {
                scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the masked changed value is 16 and the composer allows skipping,
                // skipToGroupEnd keeps the group's earlier output and nothing below runs.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Header row: title and optional start time
                    val headerModifier = androidx.compose.foundation.layout.c_2.g(baseModifier, 1.0F)
                    val arrangementStart = androidx.compose.foundation.layout.Arrangement.Start
                    val alignTop = androidx.compose.ui.Alignment.Top
                    val headerPolicy = s.h0_2.b(arrangementStart, alignTop, composer, 0)
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerMaterialized = W.a_2.d(composer, headerModifier)
                    val nodeFactory = u0.j_2.b
                    // Every hand-built layout here follows one protocol. On first insertion a new
                    // node is created, otherwise the existing one is reused. The measure policy,
                    // composition locals, compound key hash and modifier are then applied, and the
                    // matching endNode closes the node. Anything emitted before endNode becomes
                    // its child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, headerPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, headerLocals)
                    val setHash = u0.j_2.g
                    // The hash is pushed only on insertion or when it differs from the remembered
                    // value, which avoids a redundant update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        HashCombiner.updateHash(headerHash, composer, headerHash, setHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, headerMaterialized)
                    val title = LocaleTable.translate("yko.buYolculuk")
                    val titleStyle = D0.L_2.a(TextStyles2.title, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214)
                    // With weight 1 the title fills the free width, so the optional start time
                    // ends up at the row's end.
                    K1_2.b(title, with(rowScope) { baseModifier.weight(1.0F, true) }, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, titleStyle, composer, 0, 0, 65532)
                    // The replace group isolates the optional start-time text, so that text can
                    // appear or disappear between recompositions without disturbing the
                    // surrounding slots.
                    composer.startReplaceGroup(-1203752488)
                    val tripStart = payload as Long?
                    if (tripStart != null) {
                        // The formatted clock is passed as the "saat" argument of the translated
                        // template.
                        val args = arrayOf(Pair("saat", BydScreens.formatClock(tripStart)))
                        K1_2.b(LocaleTable.translate("yko.baslangic", *args), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null,
                                D0.L_2.a(TextStyles2.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                16777214), composer, 0, 0, 65534)
                    }
                    composer.endReplaceGroup()
                    // Closes the header row before the statistics row opens, so the two rows are
                    // siblings in the column.
                    composer.endNode()

                    // Statistics row: distance, duration, consumption, regeneration
                    val statsModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c_2.g(baseModifier,
                            1.0F), 0.0F, DpHelpers.scaledDp(1.5F, 12), 0.0F, 0.0F, 13)
                    val statsPolicy = s.h0_2.b(s.k_2.g(14.toFloat() / 1.5F), alignTop, composer, 0)
                    val statsHash = composer.compoundKeyHash
                    val statsLocals = composer.currentCompositionLocalMap
                    val statsMaterialized = W.a_2.d(composer, statsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, statsPolicy)
                    K.d_2.c0(composer, setLocals, statsLocals)
                    if (composer.inserting || composer.rememberedValue() != statsHash) {
                        HashCombiner.updateHash(statsHash, composer, statsHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, statsMaterialized)
                    composer.startReplaceGroup(-1203724220)
                    // Reading the state's value during composition ties this content to
                    // ConsumptionState changes. The summary supplies distance, consumption and
                    // regenerated energy.
                    val consumptionUpdateKey = argument as FunctionHolder
                    val consumableDistance = BydScreens.formatDistance(1, consumptionUpdateKey.distance)
                    val startTimeLabel = LocaleTable.translate("yko.mesafe")
                    val startTimeFormatted = Pair(consumableDistance, startTimeLabel)
                    // Duration is now minus tripStart, with both values in the same units. Without
                    // a start time an em dash is shown instead.
                    val tripDuration = tripStart?.let { DashboardComponents.formatDuration(now - it) } ?: "\u2014"
                    val elapsedLabel = LocaleTable.translate("yko.sure")
                    val elapsedStr = Pair(tripDuration, elapsedLabel)
                    val stateUpdateKey: State<*> = state as MutableState<*>
                    val driving = (stateUpdateKey.value as ConsumptionState).driving
                    val secondaryConsumption = consumptionUpdateKey.consumption
                    // While driving a hybrid, the consumption value is replaced by the translated
                    // hybrid word and the label becomes the generic consumption caption. That
                    // caption is also used whenever isFuelConsumption accepts the value; otherwise
                    // the label is the text from consumptionUnit().
                    val avgValue = if (driving && (stateUpdateKey.value as ConsumptionState).hybrid) {
                        LocaleTable.translate("tu.hibrit")
                    } else {
                        BydScreens.formatConsumption(secondaryConsumption)
                    }
                    val tripType = if ((stateUpdateKey.value as ConsumptionState).driving && (stateUpdateKey.value as ConsumptionState).hybrid ||
                            BydScreens.isFuelConsumption(secondaryConsumption)) {
                        LocaleTable.translate("ys.y.tuketim")
                    } else {
                        BydScreens.consumptionUnit()
                    }
                    val avgStr = Pair(avgValue, tripType)
                    val tripSeconds = consumptionUpdateKey.regeneratedEnergy
                    val regenStr = DashboardComponents.formatWithUnit(tripSeconds, 1, "kWh")
                    // The value is formatted with the kWh unit, but an em dash replaces it when
                    // regeneratedEnergy is null.
                    val tripRegen = if (tripSeconds == null) "\u2014" else regenStr
                    val regenLabel2 = LocaleTable.translate("yko.geriKazanim")
                    val regenStr3 = Pair(tripRegen, regenLabel2)
                    // The order of this array fixes the column order: distance, duration,
                    // consumption, regeneration.
                    val triple = arrayOf(startTimeFormatted, elapsedStr, avgStr, regenStr3)
                    for (pair in B3.q.U(*triple)) {
                        val valueText = pair.g as String
                        val s2 = pair.h as String
                        // One column per statistic: value above its label
                        val cellModifier = with(rowScope) { baseModifier.weight(1.0F, true) }
                        val cellPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                        val cellHash = composer.compoundKeyHash
                        val cellLocals = composer.currentCompositionLocalMap
                        val cellMaterialized = W.a_2.d(composer, cellModifier)
                        val cellFactory = u0.j_2.b
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(cellFactory)
                        } else {
                            composer.useNode()
                        }
                        K.d_2.c0(composer, u0.j_2.f, cellPolicy)
                        K.d_2.c0(composer, u0.j_2.e, cellLocals)
                        val cellSetHash = u0.j_2.g
                        if (composer.inserting || composer.rememberedValue() != cellHash) {
                            HashCombiner.updateHash(cellHash, composer, cellHash, cellSetHash)
                        }
                        K.d_2.c0(composer, u0.j_2.d, cellMaterialized)
                        K1_2.b(valueText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                                D0.L_2.a(TextStyles2.value, colors.text, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                16777214), composer, 0, 3120, 55294)
                        K1_2.b(s2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                                D0.L_2.a(TextStyles2.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                16777214), composer, 0, 3120, 55294)
                        // Closes one cell, so the next statistic becomes a sibling column, not a
                        // child.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the statistics row opened above the loop.
                    composer.endNode()
                }
            }
            1 -> {
                scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The outer row centres its children vertically and holds the counter row
                    // followed by the two buttons.
                    val alignCenter = androidx.compose.ui.Alignment.CenterVertically
                    val arrangementStart = androidx.compose.foundation.layout.Arrangement.Start
                    val localDimens: ProvidableCompositionLocal<*> = ThemeDimens.localDimens
                    val outerPolicy = s.h0_2.b(ComposeUtil.spacedBy(32, 1.5F), alignCenter, composer, 48)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerMaterialized = W.a_2.d(composer, baseModifier)
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, outerLocals)
                    val setHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        HashCombiner.updateHash(outerHash, composer, outerHash, setHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, outerMaterialized)

                    // Rule counters and last run time
                    val statsModifier = with(rowScope) { baseModifier.weight(1.0F, true) }
                    val statsPolicy = s.h0_2.b(DpHelpers.spacedBy(1.5F, 40), androidx.compose.ui.Alignment.Top, composer, 0)
                    val statsHash = composer.compoundKeyHash
                    val statsLocals = composer.currentCompositionLocalMap
                    val statsMaterialized = W.a_2.d(composer, statsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, statsPolicy)
                    K.d_2.c0(composer, setLocals, statsLocals)
                    if (composer.inserting || composer.rememberedValue() != statsHash) {
                        HashCombiner.updateHash(statsHash, composer, statsHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, statsMaterialized)
                    // The enabled count is shown in the accent colour and the shadow count in the
                    // border colour.
                    val outbound = state as ScanStatus
                    CarControlScreensKt.StatTile(outbound.enabled.toString(), LocaleTable.translate("oto5.liste.etkin"), colors.accent,
                            false, composer, 0, 8)
                    val applyChanges = outbound.shadow.toString()
                    val shadowLabel = LocaleTable.translate("oto5.liste.golge")
                    val regenLabel2 = colors.border
                    CarControlScreensKt.StatTile(applyChanges, shadowLabel, regenLabel2, false, composer, 0, 8)
                    val outbound2 = outbound.lastRunMs
                    // With no last run time, the tile shows the translated "not yet" text and its
                    // fourth argument is true. Otherwise the text comes from formatElapsed(now,
                    // lastRunMs).
                    val lastRunText = if (outbound2 != null) {
                        val currentConsumption = outbound2.toLong()
                        RuleTextBuilder.formatElapsed(now, currentConsumption)
                    } else {
                        LocaleTable.translate("oto5.liste.henuz")
                    }
                    val updateScanProgress = LocaleTable.translate("oto5.liste.son")
                    val neverRun = outbound2 == null
                    CarControlScreensKt.StatTile(lastRunText, updateScanProgress, colors.text, neverRun, composer, 0, 0)
                    // Ending the counter row here makes the buttons below siblings of it inside
                    // the outer row.
                    composer.endNode()

                    // Rule actions
                    val templatesText = LocaleTable.translate("oto5.liste.sablonlar")
                    // The buttons take their click callbacks from payload (templates) and argument
                    // (new rule), matching the automation constructor's slot order.
                    ComponentsKt.SecondaryButton(0, 60, composer, payload as Function0<Unit>, null, null, templatesText, false, false)
                    val newRuleText = LocaleTable.translate("v9.oto.yeni")
                    val addIcon = AppIcons.add()
                    ComponentsKt.PrimaryButton(0, 20, composer, argument as Function0<Unit>, null, addIcon, newRuleText, false)
                    // Closes the outer row.
                    composer.endNode()
                }
            }
            else -> {
                scope as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Unlike the other branches, this test is inverted. The content is emitted and
                // invoke returns early, and only the skippable case falls through to
                // skipToGroupEnd.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    K1_2.b(LocaleTable.translate("as.hizlanma.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null,
                            D0.L_2.a(TextStyles2.title, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                            composer, 0, 0, 65534)
                    // Fixed speed ranges; a range without a stored result gets an empty one
                    val triple = B3.q.U(Pair(0, 100), Pair(40, 80))
                    val results = payload as List<SectionResult>
                    val destination = ArrayList<SectionResult>(B3.r_2.b0(triple, 10))
                    for (tripSpeedUpMax in triple) {
                        val low = (tripSpeedUpMax.first as Number).toInt()
                        val high = (tripSpeedUpMax.second as Number).toInt()
                        var element: SectionResult? = null
                        val iterator = results.iterator()
                        // A linear search keeps the first result whose low and high both match
                        // exactly, so later duplicates are ignored. Example: results holding only
                        // a 40–80 entry yields [new SectionResult(0, 100), the stored 40–80].
                        while (iterator.hasNext()) {
                            val element2 = iterator.next()
                            val it = element2
                            if (it.low == low && it.high == high) {
                                element = element2
                                break
                            }
                        }
                        destination.add(element ?: SectionResult(low, high))
                    }
                    val destination2 = ArrayList<Measurement>(B3.r_2.b0(destination, 10))
                    for (sectionResult in destination) {
                        // Each grid entry gets the range label followed by the "birim.kmsa" text,
                        // the last time with the "birim.sn" unit, and the best time placed in the
                        // "enIyi" template as "sn". A null time, or a null from the formatter,
                        // becomes an em dash.
                        val rangeLabel = ComposeUtil.concat(sectionResult.rangeLabel(), " ", LocaleTable.translate("birim.kmsa"))
                        val sectionResult2 = sectionResult.lastSecond
                        val lastStr = if (sectionResult2 == null) "\u2014" else DashboardComponents.formatWithUnit((sectionResult2 as Number).toDouble(), 1, LocaleTable.translate("birim.sn")) ?: "\u2014"
                        val rangeLabel2 = sectionResult.bestSecond
                        val bestStr = if (rangeLabel2 == null) "\u2014" else DashboardComponents.formatDecimal((rangeLabel2 as Number).toDouble(), 1, 4) ?: "\u2014"
                        val bestStr2 = LocaleTable.translate("as.hizlanma.enIyi", Pair("sn", bestStr))
                        val measurement = Measurement(rangeLabel, lastStr, bestStr2)
                        destination2.add(measurement)
                    }
                    ComponentUtils.MeasurementGrid(destination2,
                            androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c_2.g(baseModifier,
                            1.0F), 0.0F, DpHelpers.scaledDp(1.5F, 10), 0.0F, 0.0F, 13), 2, DpHelpers.scaledDp(1.5F, 14), composer, 384, 0)
                    // Start times are gathered from every stored result, not only the two
                    // displayed ranges, and null entries are dropped.
                    val destination3 = ArrayList<Long>()
                    for (sectionResult3 in results) {
                        val sectionResult4 = sectionResult3.startMillis
                        if (sectionResult4 != null) {
                            destination3.add(sectionResult4)
                        }
                    }
                    val bestStartMs = B3.p_2.H0(destination3) as Long?
                    val readiness = argument as ReadinessState
                    // The mapping goes by ordinal: 0 shows the running timer, 1 the "hazir" text
                    // and 2 the "hazirlan" text. Reordering ReadinessState therefore changes which
                    // message appears.
                    val tripRegenText = when (readiness.ordinal) {
                        0 -> {
                            val tripStart = bestStartMs
                            val seconds = if (tripStart == null) {
                                null
                            } else {
                                // Elapsed seconds are clamped at zero. For example, now − start =
                                // 2350 ms gives 2.35, and a start later than now gives 0.0.
                                // Without a start time, null is passed to formatDecimal.
                                MathUtils.coerceAtLeast(now - tripStart, 0L) / 1000.0
                            }
                            LocaleTable.translate("as.hizlanma.olculuyor", Pair("sn", DashboardComponents.formatDecimal(seconds, 1, 4)))
                        }
                        1 -> LocaleTable.translate("as.hizlanma.hazir")
                        2 -> LocaleTable.translate("as.hizlanma.hazirlan")
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // Clickable status row
                    val cardModifier = ComponentUtils.cardSurface(DpHelpers.height(1.5F, 54,
                            androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.c_2.g(baseModifier,
                            1.0F), 0.0F, DpHelpers.scaledDp(1.5F, 16), 0.0F, 0.0F, 13)), colors, y.e_2.a)
                    val role = B0.f_2(0)
                    composer.startReplaceGroup(-1864565275)
                    val onStart = state as Function1<*, *>
                    // The click lambda is rebuilt only when onStart changes or nothing has been
                    // remembered yet, so the clickable modifier gets the same instance across
                    // recompositions.
                    val callbackChanged = composer.changed(onStart)
                    var remembered = composer.rememberedValue()
                    if (callbackChanged || remembered === Composer.Empty) {
                        remembered = CallbackLambda(14, onStart)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.endReplaceGroup()
                    val rowModifier = DpHelpers.horizontalPadding(18, 1.5F,
                            androidx.compose.foundation.a_2.f(cardModifier, false, null, role, onClick, 3), 0.0F, 2)
                    val alignCenter = androidx.compose.ui.Alignment.CenterVertically
                    val arrangementStart = androidx.compose.foundation.layout.Arrangement.Start
                    // The icon and status text are centred vertically in the card row, with the
                    // spacing from scaledDp(1.5F, 10) between them.
                    val rowPolicy = s.h0_2.b(s.k_2.i(DpHelpers.scaledDp(1.5F, 10), androidx.compose.ui.Alignment.CenterHorizontally), alignCenter, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = W.a_2.d(composer, rowModifier)
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, rowPolicy)
                    K.d_2.c0(composer, u0.j_2.e, rowLocals)
                    val setHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        HashCombiner.updateHash(rowHash, composer, rowHash, setHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, rowMaterialized)
                    H.e0_2.a(AppIcons.speed(), null, DpHelpers.size(24, 1.5F, baseModifier), colors.border, composer, 48, 0)
                    val statusStyle = TextStyles2.body
                    val statusSize = ThemeDimens.sp(20)
                    // Only the HAZIRLAN state uses the primary text colour; the other states use
                    // the border colour, the same colour as the icon.
                    val regenColor = if (readiness == ReadinessState.HAZIRLAN) colors.text else colors.border
                    K1_2.b(tripRegenText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            D0.L_2.a(statusStyle, regenColor, statusSize, null, null, null, 0L, null, 0, 0L,
                            null, null, 16777212), composer, 0, 3120, 55294)
                    composer.endNode()
                    // The early return keeps the skipToGroupEnd below for the skipped case alone.
                    return unit
                }
                composer.skipToGroupEnd()
            }
        }
        // Reached after the trip and automation branches, and after a skipped acceleration branch.
        return unit
    }
}
