/*
 * Column content that draws one of three card layouts, picked by kind, which each constructor
 * fixes. Every constructor packs its arguments into the same untyped fields in a different
 * arrangement, and invoke casts them back according to kind, so a field means something different
 * in each layout. Kind 0 draws the editor for an automation step and switches on the step's type.
 * Kind 1 builds a charging summary from a header row, a power row and an info grid. Kind 2 hosts a
 * lazy list whose item content is cached across recompositions. Each branch wraps conditional UI
 * in replace groups and keeps lambdas in the composer's slot table.
 */
package app.torvetro.ui

import K.d_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment.Companion
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.automation.AutomationStep
import app.automation.Details
import app.automation.EmptyStep
import app.automation.HttpStep
import app.automation.IdleStep
import app.automation.ListStep
import app.automation.Selections
import app.automation.StepItem
import app.automation.StepOptions
import app.automation.TargetStep
import app.torvetro.arac.byd.Helpers
import app.torvetro.battery.BatteryStatus
import app.torvetro.common.CardContentLambda
import app.torvetro.common.ComposeOutlines
import app.torvetro.common.StepContentLambda
import app.torvetro.i18n.Strings
import app.torvetro.panel.PanelContentLambda
import app.torvetro.scale.ScaleOutlines
import app.torvetro.text.StringOutlines
import app.climate.theme.CarColorPalette
import app.torvetro.theme.Dimens
import app.torvetro.theme.InfoRow
import app.torvetro.theme.SemanticsBlock
import app.climate.theme.TextStyles
import app.consumption.ui.BydScreens as Units
import app.torvetro.widgets.BatteryText
import app.torvetro.widgets.Formatters
import app.torvetro.widgets.InfoGrid
import app.torvetro.widgets.PanelLists
import java.text.SimpleDateFormat
import org.json.JSONArray
import app.climate.theme.TextStyles2

/**
 * Invoked as column content with the ColumnScope, the active Composer and the change-flag bitmask
 * for the scope.
 */
class ScreenLambda3 : (ColumnScope, Composer, Int) -> Unit {
    // Selects which of the three card bodies this instance renders.
    val kind: Int
    /**
     * Per kind: the automation step (0), the minutes to the charge limit (1), or the LazyListState
     * (2).
     */
    val subject: Any?
    val primary: Any?
    val detail: Any?
    val label: String?
    val extra: Any?
    val data: Any?
    val payload: Any?
    val options: Any?
    val flag: Boolean
    /**
     * Per kind: the StepController (0), the currency text (1), or the third MutableState (2).
     */
    val tail: Any?
    val secondary: Any?

    constructor(
        step: AutomationStep,
        selectionState: MutableState<*>,
        details: Details,
        title: String?,
        stepOptions: StepOptions,
        values: JSONArray?,
        items: List<*>,
        moreItems: List<*>,
        enabled: Boolean,
        controller: StepController,
        extraState: MutableState<*>,
    ) {
        // Kind 0 keeps the step, its selection state and the editor inputs; branch 0 of invoke
        // reads each field back with the matching cast.
        kind = 0
        subject = step
        primary = selectionState
        detail = details
        label = title
        extra = stepOptions
        data = values
        payload = items
        options = moreItems
        flag = enabled
        tail = controller
        secondary = extraState
    }

    constructor(
        minutesToLimit: Int?,
        addedEnergy: Double?,
        estimatedCost: Double?,
        battery: BatteryStatus?,
        power: Double?,
        title: String?,
        charging: Boolean,
        currentLevel: Double?,
        targetLevel: Double?,
        palette: CarColorPalette,
        currency: String?,
    ) {
        // Kind 1 fills the same fields in a different order, so here secondary holds the cost
        // estimate and not a state; any code reading a field must check kind first.
        kind = 1
        subject = minutesToLimit
        primary = addedEnergy
        secondary = estimatedCost
        detail = battery
        extra = power
        label = title
        flag = charging
        data = currentLevel
        payload = targetLevel
        options = palette
        tail = currency
    }

    constructor(
        listState: LazyListState,
        dateFormat: SimpleDateFormat,
        timeFormat: SimpleDateFormat,
        palette: CarColorPalette,
        enabled: Boolean,
        title: String?,
        action: () -> Unit,
        entries: SnapshotStateList<Any?>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        tailState: MutableState<*>,
    ) {
        // Kind 2 puts the snapshot list in options and the click action in payload, whereas kinds
        // 0 and 1 keep lists or numbers there.
        kind = 2
        subject = listState
        detail = dateFormat
        extra = timeFormat
        data = palette
        flag = enabled
        label = title
        payload = action
        options = entries
        primary = primaryState
        secondary = secondaryState
        tail = tailState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Each constructor sets a fixed kind, so the casts inside a branch fit only that
        // constructor's field layout; any other pairing would fail with ClassCastException.
        when (kind) {
            0 -> {
                // Bits 0 and 4 of changed are tested: 16 means bit 4 is set and bit 0 is clear.
                // Only then, and only if the composer allows skipping, is the whole body skipped
                // and the previous output kept.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val step = subject as AutomationStep
                    // IdleStep is compared by equality and checked first. After that the first
                    // type check that matches wins, so reordering the branches would change which
                    // editor a step matching several checks receives.
                    val isIdle = step == IdleStep
                    val title = label
                    val selectionState = primary as MutableState<*>
                    if (isIdle) {
                        // Each branch opens its own replace group with a distinct key, so a change
                        // of step type replaces the old branch's slots instead of misreading them.
                        // Every start must reach its endReplaceGroup on the same path.
                        composer.startReplaceGroup(594675398)
                        val details = detail as Details
                        val stepOptions = extra as StepOptions
                        SectionCard.render(
                            false,
                            S.f_2.c(
                                1698211025,
                                CardContentLambda(details, title, stepOptions, selectionState, 7),
                                composer),
                            composer,
                            48,
                            1,
                        )
                        composer.endReplaceGroup()
                    } else if (step is TargetStep) {
                        composer.startReplaceGroup(594702893)
                        // Items are read from the current selection value, which this branch
                        // requires to be a Selections.
                        val items = (selectionState.value as Selections).items
                        composer.startReplaceGroup(594703885)
                        // The select handler is cached in the slot table. It is rebuilt only on
                        // first composition, while the slot still holds Composer.Empty, or when a
                        // different selectionState arrives, so ChoiceList gets a stable callback
                        // otherwise.
                        val stateChanged = composer.changed(selectionState)
                        var onSelect = composer.rememberedValue()
                        if (stateChanged || onSelect === Composer.Empty) {
                            onSelect = StateUpdateLambda(selectionState, 18)
                            composer.updateRememberedValue(onSelect)
                        }
                        composer.endReplaceGroup()
                        ChoiceList.show(items, onSelect as (Any?) -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else if (step is HttpStep) {
                        composer.startReplaceGroup(1256065240)
                        val values = (selectionState.value as Selections).values
                        // A stored value at this step's index takes precedence, and the JSON
                        // fallback is consulted only when that value is null.
                        var value = values[step.index] as String?
                        if (value == null) {
                            // The JSON array is offset by one from step.index: index 3 reads the
                            // object at position 2. A missing array, an out-of-range position or a
                            // non-object entry all yield null from optJSONObject.
                            val array = data as JSONArray?
                            val entry = array?.optJSONObject(step.index - 1)
                            // optString gives the field's text, or an empty string when the key is
                            // absent. So value stays null only when no entry was found, and the
                            // next check turns that into an empty string.
                            value = entry?.optString("deger")
                            if (value == null) {
                                value = ""
                            }
                        }
                        val items = payload as List<*>
                        val moreItems = options as List<*>
                        val enabled = flag
                        SectionCard.render(
                            false,
                            S.f_2.c(
                                1031211033,
                                ValueEditorContent(value, title, items, moreItems, enabled, selectionState, step),
                                composer),
                            composer,
                            48,
                            1,
                        )
                        composer.endReplaceGroup()
                    } else if (step is StepItem) {
                        composer.startReplaceGroup(594741431)
                        // StepItem and ListStep use the same flow-row spacing but differ in their
                        // content lambda and what it captures.
                        val horizontalSpacing = ComposeOutlines.spacedBy(10, 1.5f)
                        val verticalSpacing = ScaleOutlines.spacedBy(1.5f, 10)
                        // Only this branch needs the controller and extraState, which it reads
                        // from tail and secondary.
                        val controller = tail as StepController
                        val extraState = secondary as MutableState<*>
                        FlowRow(
                            null,
                            horizontalSpacing,
                            verticalSpacing,
                            0,
                            0,
                            null,
                            S.f_2.c(
                                -1761418703,
                                StepContentLambda(controller, extraState, step, selectionState, 11),
                                composer),
                            composer,
                            1572864,
                            57,
                        )
                        composer.endReplaceGroup()
                    } else if (step is ListStep) {
                        composer.startReplaceGroup(594761810)
                        val horizontalSpacing = ComposeOutlines.spacedBy(10, 1.5f)
                        val verticalSpacing = ScaleOutlines.spacedBy(1.5f, 10)
                        val items = payload as List<*>
                        FlowRow(
                            null,
                            horizontalSpacing,
                            verticalSpacing,
                            0,
                            0,
                            null,
                            S.f_2.c(
                                1830152336,
                                StepContentLambda(step, title, items, selectionState),
                                composer),
                            composer,
                            1572864,
                            57,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // An EmptyStep draws nothing but still opens and closes an empty group.
                        // Any step reaching here that is not an EmptyStep ends composition by
                        // throwing what noBranch returns.
                        if (step !is EmptyStep) {
                            throw ComposeOutlines.noBranch(594676140, composer, false)
                        }
                        composer.startReplaceGroup(594779530)
                        composer.endReplaceGroup()
                    }
                }
            }

            // Kind 1 uses the same skip test as kind 0, then lays out two hand-built rows followed
            // by the info grid.
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val headerAlignment = androidx.compose.ui.Alignment.CenterVertically
                    val headerSpacing = ComposeOutlines.spacedBy(14, 1.5f)
                    val modifier = Modifier
                    // In the header row the measure policy spaces the children and centres them
                    // vertically. The node steps that follow must keep this order: start the node,
                    // apply the setters, emit the children, then call endNode.
                    val headerPolicy = rowMeasurePolicy(headerSpacing, headerAlignment, composer, 48)
                    val headerHash = composer.compoundKeyHash
                    val headerLocals = composer.currentCompositionLocalMap
                    val headerModifier = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // On first composition a new node is built from the factory, and on
                    // recomposition the existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    d_2.c0(composer, setMeasurePolicy, headerPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    d_2.c0(composer, setLocals, headerLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is written only when inserting or when the slot's
                    // remembered value differs from the current hash, which skips a redundant
                    // update on ordinary recompositions.
                    if (composer.inserting || composer.rememberedValue() != headerHash) {
                        Helpers.applyKeyHash(headerHash, composer, headerHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    d_2.c0(composer, setModifier, headerModifier)

                    // The title chip sits in its own replace group, so a title that appears or
                    // disappears between compositions adds or removes only this group's slots.
                    composer.startReplaceGroup(-871838037)
                    val palette = options as CarColorPalette
                    val title = label
                    if (title != null) {
                        val chipStyle = textStyle(20, 700, 0.0f).copy(color = palette.chipText)
                        // The corner radius is 10 / 1.5, about 6.67 dp. Clipping comes before the
                        // background so the fill takes the rounded shape.
                        val clipped = modifier.clip(RoundedCornerShape(Dp(10.toFloat() / 1.5f)))
                        val chipModifier = clipped.background(palette.chipBackground, RectangleShape)
                        Text(
                            title,
                            ScaleOutlines.padding(1.5f, ScaleOutlines.dp(1.5f, 14), 6, chipModifier),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            chipStyle, composer, 0, 0, 65532,
                        )
                    }
                    composer.endReplaceGroup()

                    val status: String
                    // Charging takes precedence. Otherwise the target counts as reached when the
                    // current level is at most 0.5 below it: current 79.6 with target 80 gives
                    // 79.6 >= 79.5, so reached, while 79.4 gives paused. A missing current or
                    // target level also gives the paused text.
                    if (flag) {
                        status = Strings.translate("sa.sarjOluyor")
                    } else {
                        val currentLevel = data as Double?
                        if (currentLevel != null) {
                            val targetLevel = payload as Double?
                            if (targetLevel != null && currentLevel >= targetLevel - 0.5) {
                                status = Strings.translate("sa.hedefeUlasildi")
                            } else {
                                status = Strings.translate("sa.duraklatildi")
                            }
                        } else {
                            status = Strings.translate("sa.duraklatildi")
                        }
                    }
                    val statusStyle = TextStyles2.label.copy(color = palette.statusText, fontSize = Dimens.sp(22))
                    composer.startReplaceGroup(-871819168)
                    // The semantics block has no keys, so it is created on the first composition
                    // and reused from then on.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === Composer.Empty) {
                        semanticsBlock = SemanticsBlock(7)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.endReplaceGroup()
                    Text(
                        status,
                        modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        statusStyle, composer, 0, 0, 65532,
                    )
                    // Closes the header node. The value row below repeats the same node sequence
                    // and reuses the factory and setters.
                    composer.endNode()

                    // Top padding is 10 / 1.5, about 6.67 dp, and spacing is 14 / 1.5, about 9.33
                    // dp. Bottom alignment lines up the large power figure and the smaller unit
                    // along their lower edges.
                    val valueRowModifier = modifier.padding(top = Dp(10.toFloat() / 1.5f))
                    val valueAlignment = androidx.compose.ui.Alignment.Bottom
                    val valuePolicy = rowMeasurePolicy(
                        Arrangement.spacedBy(Dp(14.toFloat() / 1.5f)),
                        valueAlignment,
                        composer,
                        48,
                    )
                    val valueHash = composer.compoundKeyHash
                    val valueLocals = composer.currentCompositionLocalMap
                    val valueModifier = materializeModifier(composer, valueRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    d_2.c0(composer, setMeasurePolicy, valuePolicy)
                    d_2.c0(composer, setLocals, valueLocals)
                    if (composer.inserting || composer.rememberedValue() != valueHash) {
                        Helpers.applyKeyHash(valueHash, composer, valueHash, setKeyHash)
                    }
                    d_2.c0(composer, setModifier, valueModifier)
                    // The unit label next to the figure comes from the same Units object that
                    // converts the power, so the figure and its unit stay consistent.
                    val power = extra as Double?
                    Text(
                        Formatters.number(Units.convertPower(power), 1, 4),
                        null,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        TextStyles2.headline.copy(color = palette.valueText),
                        composer, 0, 3072, 57342,
                    )
                    val unit = Units.powerUnit()
                    val unitStyle = textStyle(40, 500, 0.0f).copy(color = palette.unitText)
                    Text(
                        unit,
                        modifier.padding(bottom = Dp(ScaleOutlines.dp(1.5f, 16))),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        unitStyle, composer, 0, 0, 65532,
                    )
                    composer.endNode()

                    val limitLabel = Strings.translate("yko.siniraKalan")
                    // A null limit shows an em dash, zero shows the at-limit text, and any other
                    // value shows an approximate sign plus the duration. For example, 45 minutes
                    // becomes 45 * 60000 = 2,700,000 ms, and multiplying by a Long keeps large
                    // minute counts out of Int overflow.
                    val minutesToLimit = subject as Int?
                    val dash = "\u2014"
                    val limitValue = if (minutesToLimit == null) {
                        "\u2014"
                    } else if (minutesToLimit == 0) {
                        Strings.translate("yko.sinirda")
                    } else {
                        Helpers.concat("\u2248", Formatters.duration(minutesToLimit * 60000L))
                    }
                    val limitRow = InfoRow(limitLabel, limitValue)
                    val addedLabel = Strings.translate("yko.eklenen")
                    val addedEnergy = primary as Double?
                    val addedText = Formatters.withUnit(addedEnergy, 1, "kWh")
                    // A null energy shows the dash even though the formatted text was already
                    // computed.
                    val addedValue = if (addedEnergy == null) "\u2014" else addedText
                    val addedRow = InfoRow(addedLabel, addedValue)
                    var averageHint: String? = null
                    // The cost row exists only when an estimate is present. Otherwise it stays
                    // null and listOfNotNull drops it, leaving five grid rows instead of six.
                    val estimatedCost = secondary as Double?
                    val costRow: InfoRow?
                    if (estimatedCost != null) {
                        val cost = estimatedCost.toDouble()
                        val costLabel = Strings.translate("yko.tahminiTutar")
                        // The rounded cost and the currency from tail are joined by a single
                        // space.
                        val costValue = StringOutlines.builder(Formatters.number(cost, 0, 4), " ")
                            .append(tail as String?)
                            .toString()
                        costRow = InfoRow(costLabel, costValue)
                    } else {
                        costRow = null
                    }
                    val temperatureLabel = Strings.translate("ya.pilSicakligi")
                    val battery = detail as BatteryStatus?
                    val temperatureText = Units.formatTemperature(battery?.temperature())
                    // The average hint needs both a battery and a non-null average, or the
                    // temperature row has no hint. A null battery still yields a temperature row,
                    // with the formatter given null.
                    if (battery != null) {
                        val average = battery.averageTemperature()
                        if (average != null) {
                            val averageText = Units.formatTemperature(average.toDouble())
                            averageHint = Strings.translate("dz.pilOrt", "c" to averageText)
                        }
                    }
                    val temperatureRow = InfoRow(temperatureLabel, temperatureText, averageHint)
                    val voltageLabel = Strings.translate("yko.hucreGerilimi")
                    val voltageText = BatteryText.cellVoltage(battery)
                    val voltageRow = InfoRow(voltageLabel, voltageText)
                    val sourceLabel = Strings.translate("yko.kaynak")
                    // The source row shows the measured-energy text whenever a power reading is
                    // present, and the dash otherwise.
                    val sourceValue = if (power != null) Strings.translate("ya.enerji.olcum") else dash
                    val sourceRow = InfoRow(sourceLabel, sourceValue)
                    // The grid rows always appear in this order: limit, added energy, optional
                    // cost, temperature, voltage, source.
                    InfoGrid.show(
                        listOfNotNull(limitRow, addedRow, costRow, temperatureRow, voltageRow, sourceRow),
                        modifier.padding(top = Dp(ScaleOutlines.dp(1.5f, 22))),
                        0,
                        ScaleOutlines.dp(1.5f, 14),
                        composer,
                        0,
                        4,
                    )
                }
            }

            else -> {
                // When bits 1 and 2 are both clear, the scope's state is unknown, so the composer
                // is asked directly and records 4 (changed) or 2 (same) in those bits.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // Mask 0x13 keeps bits 0, 1 and 4. A result of 18 means bits 1 and 4 are set and
                // bit 0 is clear, the only case in which the body may be skipped.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // weight comes from the ColumnScope, so the list takes the column's remaining
                    // height and then the full width.
                    val modifier = with(scope) { Modifier.weight(1.0f) }.fillMaxWidth(1.0f)
                    val itemSpacing = ComposeOutlines.spacedBy(16, 1.5f)
                    composer.startReplaceGroup(1703097230)
                    // The formats are compared by instance and the palette by equality. The
                    // non-short-circuit or makes every changed call run each time, which keeps the
                    // composer's slot reads in the same order across recompositions.
                    val formatsChanged = composer.changedInstance(detail as SimpleDateFormat) or
                        composer.changedInstance(extra as SimpleDateFormat) or
                        composer.changed(data as CarColorPalette)
                    val invalid = composer.changed(flag) or formatsChanged or composer.changed(label) or
                        composer.changed(payload as () -> Unit)
                    // The item content is rebuilt only on first composition or when one of those
                    // keys changes. The three states and the entries list are captured when it is
                    // built but are not keys themselves.
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        val secondaryState = secondary as MutableState<*>
                        val tailState = tail as MutableState<*>
                        val primaryState = primary as MutableState<*>
                        val action = payload as () -> Unit
                        val entries = options as SnapshotStateList<Any?>
                        val dateFormat = detail as SimpleDateFormat
                        val timeFormat = extra as SimpleDateFormat
                        val palette = data as CarColorPalette
                        val enabled = flag
                        val title = label
                        content = PanelContentLambda(
                            entries,
                            dateFormat,
                            timeFormat,
                            palette,
                            enabled,
                            title,
                            primaryState,
                            action,
                            secondaryState,
                            tailState,
                        )
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceGroup()
                    // The list reads its scroll position from the LazyListState kept in subject
                    // and its items from the cached content lambda.
                    PanelLists.lazyColumn(
                        modifier,
                        subject as LazyListState,
                        null,
                        false,
                        itemSpacing,
                        null,
                        null,
                        false,
                        content as (Any?) -> Unit,
                        composer,
                        0,
                        236,
                    )
                }
            }
        }
    }
}
