/*
 * Builds several Compose content lambdas for the vehicle screens from one Function3 class: a
 * constructor stores a kind number, up to five untyped payload values and a flag, and invoke picks
 * a branch by kind. Kind 0 filters the shortcut order, sizes it with ActionQueue.distribute,
 * tracks drag-to-reorder state and lays out the panel row. Kind 1 shows phone control content, 2 a
 * widget card, 3 a consent row, 4 camera channel toggles and 5 the automation step list; any other
 * kind shows the key event recording panel. Each branch casts the payload fields back to the types
 * its constructor stored, so pairing a constructor with the wrong kind throws ClassCastException
 * on first composition. Composer groups are opened and closed in matching pairs and in the same
 * order on every pass, which the slot table needs to line up.
 */
@file:Suppress("UNCHECKED_CAST")

package app.climate.ui

import android.content.Context
import app.actions.DragDropAction
import app.actions.LayoutMath
import app.automation.AutomationDraft
import app.automation.AutomationStep
import app.automation.KeyEventRecord
import app.camera.CameraProfile
import app.camera.CameraState
import app.camera.ChannelToggle
import app.camera.UiUtils
import app.components.Hints
import app.components.KeyNames
import app.components.Rows
import app.components.StepListState
import app.screens.SetupApprovalToggle
import app.torvetro.arac.gosterge.ConnectionState
import app.controls.Controls
import app.controls.StepIndexing
import app.controls.StepRows
import app.direction.CameraSide
import app.i18n.Strings
import app.phone.PhoneControlContent
import app.remote.RemoteSession
import app.settings.StateToggle
import app.support.ActionQueue
import app.tasks.TaskScope
import app.climate.theme.AppIcons
import app.climate.theme.Dimens
import app.theme.Notifier
import app.climate.theme.CarColorPalette as Palette
import app.climate.theme.TextStyles
import app.climate.theme.Dimens as Units
import app.widgets.CardStyle
import app.widgets.Cards
import app.widgets.IconViews
import app.widgets.PanelColors
import app.widgets.StepMoveAction
import app.widgets.StepUpdateAction
import app.widgets.ToggleAction
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.arac.servis.TorvetroErisimServisi
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.climate.theme.TextStyles2
import app.climate.theme.text
import app.climate.theme.warning
import app.climate.theme.link
import app.camera.channelMask
import app.automation.time
import app.automation.type
import app.widgets.content
import app.widgets.secondaryContent
import app.widgets.groupBackground

/**
 * Compose calls invoke with a receiver, the composer and the changed flags. Only kinds 0 and 2 use
 * the receiver, as a BoxWithConstraintsScope and a BoxScope. The result is Unit in every branch.
 */
class VehicleSections : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The typed constructors fix kind at 0, 5 or 2. The two general constructors take it from the
     * caller.
     */
    @JvmField val kind: Int
    /**
     * The meaning of each payload slot depends on kind. For example, first is the LayoutState for
     * kind 0, the AutomationDraft for kind 5, the CardStyle for kind 2, a consent target state for
     * kind 3 and a Palette for kind 4's single-camera text and for the final branch.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val flag: Boolean

    /**
     * Builds the panel-row content for kind 0. compact picks the tighter vertical padding values
     * in invoke.
     */
    constructor(layoutState: LayoutState, metrics: ItemSizeMetrics, colors: PanelColors, actions: PanelActions, modifier: androidx.compose.ui.Modifier, compact: Boolean) {
        kind = 0
        first = layoutState
        second = metrics
        third = colors
        fourth = actions
        fifth = modifier
        flag = compact
    }

    /**
     * Builds the step list content for kind 5. options and choices reach every StepRow unchanged,
     * and onChange is handed to each row's update, move, remove and select actions.
     */
    constructor(draft: AutomationDraft, listState: StepListState, options: List<*>, choices: List<*>, editable: Boolean, onChange: (AutomationDraft) -> Unit) {
        kind = 5
        first = draft
        second = listState
        third = options
        fourth = choices
        flag = editable
        // onChange goes into fifth because fourth already holds choices, and stepListContent reads
        // it back from fifth.
        fifth = onChange
    }

    /**
     * This mapping differs from the kind 0 constructor: colors goes in third and style in first,
     * and widgetCardContent reads them back that way. A null status is later replaced by a text
     * chosen by open.
     */
    constructor(colors: PanelColors, style: CardStyle, highlighted: MutableState<Any?>, label: String, status: String?, open: Boolean) {
        kind = 2
        third = colors
        first = style
        second = highlighted
        fourth = label
        fifth = status
        flag = open
    }

    /**
     * General constructor for the inline branches. The final branch must be built with this one,
     * because it reads fifth as a SimpleDateFormat.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Types fifth as MutableState. That suits branches that read fifth as state: kind 1's
     * visibility, kind 3's pending value and kind 4's camera profile.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Draws the widget card in a BoxScope. The icon and text are tinted colors.accent while the
     * highlighted state is true, otherwise colors.content. CardStyle.SERIT gets a start-aligned
     * row with the icon beside a title and status column. Every other style gets a centered column
     * of icon and label, and DIKEY passes 40 to Units.scaled for the icon instead of 26.
     */
    private fun widgetCardContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val label = fourth
        val scope = receiver as androidx.compose.foundation.layout.BoxScope
        val composer = composerArg as Composer
        var dirty = (changedArg as Number).toInt()
        // The receiver's bits in changedArg are filled in only when the caller left them unset.
        // They become 4 when the composer reports the scope as changed, otherwise 2.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when bit 4 is set and the scope is unchanged. For example,
        // changedArg 16 with an unchanged scope gives 16 or 2 = 18, which matches, while
        // changedArg 0 gives 2 and always runs.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading the state's value during composition means a later change to highlighted
            // recomposes this card.
            val highlighted = (second as MutableState<Any?>).value as Boolean
            val colors = third as PanelColors
            val tint = if (highlighted) colors.accent else colors.content
            val style = first as CardStyle
            val base = androidx.compose.ui.Modifier
            // Each style branch opens its own replace group key, so switching between SERIT and
            // the others replaces the slots instead of reusing them.
            if (style == CardStyle.SERIT) {
                composer.startReplaceGroup(-1723457001)
                val aligned = with(scope) { base.align(androidx.compose.ui.Alignment.CenterStart) }
                val padded = androidx.compose.foundation.layout.a_2.p(4f / 1.5f, 0.0f, 2, aligned)
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val rowPolicy = LayoutMath.rowPolicy(18, 1.5f, centerVertically, composer, 48)
                // The compound key hash and current locals are captured before the node opens,
                // because the steps after it apply them to that node.
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = W.a_2.d(composer, padded)
                val nodeFactory = u0.j_2.b
                // A new node is created only while the composer is inserting; on later passes the
                // existing node is reused in place.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setPolicy = u0.j_2.f
                K.d_2.c0(composer, setPolicy, rowPolicy)
                val setLocals = u0.j_2.e
                K.d_2.c0(composer, setLocals, rowLocals)
                val setHash = u0.j_2.g
                // The hash step runs on insert, or when the remembered value no longer equals
                // rowHash, so an unchanged node skips it.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    HashCombiner.setCompositeHash(rowHash, composer, rowHash, setHash)
                }
                val setModifier = u0.j_2.d
                K.d_2.c0(composer, setModifier, rowMaterialized)
                IconViews.Icon(AppIcons.vehicle(), 0L, composer, 0, 2)
                val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = W.a_2.d(composer, base)
                // A second node nested in the row holds the title and the status lines, and it
                // uses the same node factory as the row.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                K.d_2.c0(composer, setPolicy, columnPolicy)
                K.d_2.c0(composer, setLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    HashCombiner.setCompositeHash(columnHash, composer, columnHash, setHash)
                }
                K.d_2.c0(composer, setModifier, columnMaterialized)
                val titleStyle = D0.L_2.a(TextStyles.title, tint, Dimens.textSize(24), null, null, null, 0L, null, 0, 0L, null, null,
                        16777212)
                H.K1_2.b(label as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, composer,
                        0, 3072, 57342)
                // A non-null status is shown as is. Only a null status falls back to the open or
                // closed text chosen by flag.
                val status = fifth as String?
                val statusText = status ?: Strings.text(if (flag) "dz.bagajAcik" else "dz.bagajKapali")
                val bodyStyle = TextStyles2.body
                val bodySize = Dimens.textSize(18)
                H.K1_2.b(statusText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        D0.L_2.a(bodyStyle, colors.secondaryContent, bodySize, null, null, null, 0L, null, 0, 0L, null, null, 16777212),
                        composer, 0, 3072, 57342)
                ComposeSteps.endNodes(composer, true, true, false)
            } else {
                // The non-SERIT layout centers a column in the box and spaces its children by 8f /
                // 1.5f, which is about 5.33.
                composer.startReplaceGroup(-1722915152)
                val aligned = with(scope) { base.align(androidx.compose.ui.Alignment.Center) }
                val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                val columnPolicy = s.v_2.a(s.k_2.g(8f / 1.5f), centerHorizontally, composer, 48)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = W.a_2.d(composer, aligned)
                val nodeFactory = u0.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                K.d_2.c0(composer, u0.j_2.f, columnPolicy)
                K.d_2.c0(composer, u0.j_2.e, columnLocals)
                val setHash = u0.j_2.g
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    HashCombiner.setCompositeHash(columnHash, composer, columnHash, setHash)
                }
                K.d_2.c0(composer, u0.j_2.d, columnMaterialized)
                // The icon size is the only place this branch tells DIKEY apart from the other
                // non-SERIT styles.
                H.e0_2.a(AppIcons.vehicle(), null,
                        androidx.compose.foundation.layout.c_2.o(base, Units.scaled(1.5f, if (style == CardStyle.DIKEY) 40 else 26)), tint,
                        composer, 48, 0)
                val labelStyle = D0.L_2.a(TextStyles2.label, tint, Dimens.textSize(17), null, null, null, 0L, null, 0, 0L, null, null,
                        16777212)
                val centered = O0.i_2(3)
                H.K1_2.b(label as String, null, 0L, 0L, null, null, null, 0L, null, centered, 0L, 0, false, 2, 0, null, labelStyle,
                        composer, 0, 3072, 56830)
                // The column node closes before the replace group opened at the top of this
                // branch, which mirrors the order in which they were opened.
                composer.endNode()
                composer.endReplaceGroup()
            }
        }
        return Unit
    }

    /**
     * Shows one toggle row for each camera channel 1 to 4 when flag is set. Otherwise it shows
     * only the single-camera caption in first's textSecondary color. For the profile code
     * "sl7:mozaik" the labels are numbered channel names; for any other code they are direction
     * names.
     */
    private fun cameraSectionContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Bit 4 set together with a clear bit 0 allows the skip. With changed 16 and a skipping
        // composer nothing is drawn, while changed 17 always runs the body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (flag) {
            composer.startReplaceGroup(-1586982237)
            for (channel in 1..4) {
                // The profile is read again on every iteration, and each read subscribes this
                // content to later profile changes.
                val code = ((fifth as MutableState<Any?>).value as CameraProfile).code
                val label = if (code == "sl7:mozaik") {
                    Strings.text("km.kanal", "n" to channel)
                } else {
                    // Channels map to sides as 1 ARKA, 2 SOL and 3 SAG, and anything else ON,
                    // which in this loop means only channel 4.
                    Controls.directionLabel(
                        when (channel) {
                            1 -> CameraSide.ARKA
                            2 -> CameraSide.SOL
                            3 -> CameraSide.SAG
                            else -> CameraSide.ON
                        }
                    )
                }
                // For channel 3 the tested bit is 1 shl 2 = 4. A mask of 5 (binary 101) therefore
                // enables channels 1 and 3 and leaves 2 and 4 off.
                val cameraState = second as MutableState<Any?>
                // Each channel owns one bit of the mask, channel 1 being the lowest
                val enabled = ((cameraState.value as CameraState).channelMask and (1 shl (channel - 1))) != 0
                // The four iterations share this group key, so their remembered toggles sit in
                // consecutive slots in channel order. A new ChannelToggle is built only when the
                // state, channel, context or notifier changes, or when the slot is Empty.
                composer.startReplaceGroup(-378610452)
                val context = third as Context
                val notifier = fourth as Notifier
                val toggleChanged = composer.changed(cameraState) or composer.changed(channel) or composer.changedInstance(context) or composer.changed(notifier)
                var toggleSlot = composer.rememberedValue()
                if (toggleChanged || toggleSlot === Composer.Empty) {
                    toggleSlot = ChannelToggle(channel, cameraState, context, notifier)
                    composer.updateRememberedValue(toggleSlot)
                }
                val onToggle = toggleSlot as (Boolean) -> Unit
                composer.endReplaceGroup()
                // The row reflects the enabled value read from the mask. Flipping it goes through
                // the remembered ChannelToggle, which holds cameraState, context and notifier.
                Rows.ToggleRow(label, null, enabled, onToggle, composer, 48)
            }
            composer.endReplaceGroup()
        } else {
            // With flag false no per-channel groups are composed, and only this caption group is
            // present.
            composer.startReplaceGroup(-1713743839)
            val text = Strings.text("aa.tekKamera")
            val style = D0.L_2.a(TextStyles2.caption, (first as Palette).textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                    16777214)
            H.K1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
            composer.endReplaceGroup()
        }
        return Unit
    }

    /**
     * Draws the draft's steps as StepRows, with an empty-list hint first when there are no steps.
     * Indent levels and step numbers come from StepIndexing over the whole list. Each row gets
     * remembered update, move up, move down, remove and select actions, keyed on onChange, the
     * list state, the row index and, except for select, the draft.
     */
    private fun stepListContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This group opens whether or not the hint shows, so the slot layout keeps the same
            // shape for empty and non-empty drafts.
            composer.startReplaceGroup(1252207767)
            val draft = first as AutomationDraft
            if (draft.steps.isEmpty()) {
                Hints.EmptyHint(Strings.text("oto5.adim.bos"), null, composer, 0)
            }
            composer.endReplaceGroup()
            val steps = draft.steps
            // levels and numbers are looked up by the row's position, so both must hold one entry
            // per step in the same order.
            val levels = StepIndexing.indentLevels(steps)
            val numbers = StepIndexing.stepNumbers(steps)
            val listState = second as StepListState
            var selected: Int? = listState.selected
            // A selection above steps.size is treated as none.
            if (selected == null || selected > steps.size) {
                selected = null
            }
            steps.forEachIndexed { index, item ->
                val step = item as AutomationStep
                // An entry in numbers may be null, and StepRow receives it as a nullable number.
                val number = numbers[index] as Int?
                val level = (levels[index] as Number).toInt()
                val isFirst = index == 0
                val isLast = index == steps.lastIndex
                // Selection is one-based: selected 3 highlights the row at index 2, and selected 0
                // matches no row.
                val isSelected = selected != null && selected == index + 1
                composer.startReplaceGroup(-1156744991)
                val onChange = fifth as (AutomationDraft) -> Unit
                // Any change to these four keys rebuilds the StepUpdateAction, so the action
                // always holds the current draft and index.
                val updateChanged = composer.changed(onChange) or composer.changedInstance(listState) or composer.changedInstance(draft) or composer.changed(index)
                var updateSlot = composer.rememberedValue()
                val empty = Composer.Empty
                if (updateChanged || updateSlot === empty) {
                    updateSlot = StepUpdateAction(draft, listState, index, onChange)
                    composer.updateRememberedValue(updateSlot)
                }
                val onUpdate = updateSlot as (AutomationStep) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1156740795)
                val moveUpChanged = composer.changedInstance(draft) or composer.changed(index) or composer.changed(onChange) or composer.changedInstance(listState)
                var moveUpSlot = composer.rememberedValue()
                if (moveUpChanged || moveUpSlot === empty) {
                    // The trailing number is the only argument that differs among the three
                    // StepMoveAction slots, 1 here, 2 for move down and 3 for remove.
                    moveUpSlot = StepMoveAction(draft, index, onChange, listState, 1)
                    composer.updateRememberedValue(moveUpSlot)
                }
                val onMoveUp = moveUpSlot as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1156737500)
                val moveDownChanged = composer.changedInstance(draft) or composer.changed(index) or composer.changed(onChange) or composer.changedInstance(listState)
                var moveDownSlot = composer.rememberedValue()
                if (moveDownChanged || moveDownSlot === empty) {
                    moveDownSlot = StepMoveAction(draft, index, onChange, listState, 2)
                    composer.updateRememberedValue(moveDownSlot)
                }
                val onMoveDown = moveDownSlot as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1156734316)
                val removeChanged = composer.changed(onChange) or composer.changedInstance(listState) or composer.changedInstance(draft) or composer.changed(index)
                var removeSlot = composer.rememberedValue()
                if (removeChanged || removeSlot === empty) {
                    removeSlot = StepMoveAction(draft, index, onChange, listState, 3)
                    composer.updateRememberedValue(removeSlot)
                }
                val onRemove = removeSlot as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1156731503)
                // The draft is not a key here, so a new draft with the same onChange, listState
                // and index keeps the earlier IndexedAction.
                val selectChanged = composer.changed(onChange) or composer.changedInstance(listState) or composer.changed(index)
                var selectSlot = composer.rememberedValue()
                if (selectChanged || selectSlot === empty) {
                    // The trailing 11 is passed to IndexedAction with onChange, listState and
                    // index. Kind 0's row effect uses the same class with 0.
                    selectSlot = IndexedAction(onChange, listState, index, 11)
                    composer.updateRememberedValue(selectSlot)
                }
                val onSelect = selectSlot as () -> Unit
                composer.endReplaceGroup()
                val choices = fourth as List<*>
                val editable = flag
                // Every row gets the draft's type and the same options and choices lists, and
                // editable comes from flag.
                StepRows.StepRow(index, step, number, level, isFirst, isLast, isSelected, draft.type, third as List<*>, choices, editable,
                        onUpdate, onMoveUp, onMoveDown, onRemove, onSelect, composer, 0, 0)
            }
        }
        return Unit
    }

    /**
     * Kinds 2, 4 and 5 return the result of their private helper. The other kinds draw inline and
     * reach the final return Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // The receiver supplies maxWidth, which becomes panelLength below.
                val scope = receiver as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = composerArg as Composer
                var dirty = (changedArg as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(scope)) 4 else 2)
                }
                // This is the inverted skip test from widgetCardContent. The body runs unless the
                // bits equal 18 and the composer is skipping.
                if ((dirty and 0x13) != 18 || !composer.skipping) {
                    val layoutState = first as LayoutState
                    // associateBy keeps the last shortcut for a repeated descriptor key, so two
                    // shortcuts with one key place only one.
                    val alreadyPlaced = (layoutState.shortcuts.value as List<ShortcutItem>).associateBy { it.descriptor.key }
                    val order = layoutState.order
                    // The order as laid out. "dondur" is kept only while rotation is on and
                    // "klima" only while climate is on. Key items are kept only when their
                    // keyName has a placed shortcut, and all other keys always.
                    val orderWithSpaces = (order.value as List<String>).filter { key ->
                        if (key == "dondur") {
                            layoutState.rotateEnabled.value as Boolean
                        } else if (key == "klima") {
                            layoutState.climateEnabled.value as Boolean
                        } else if (ShortcutItems.isKeyItem(key)) {
                            alreadyPlaced.containsKey(ShortcutItems.keyName(key))
                        } else {
                            true
                        }
                    }
                    // A maxWidth of 600 gives a panelLength of 900, the value used in the row
                    // example further down.
                    val panelLength = scope.maxWidth.value * 1.5f
                    val rowKeys = layoutState.rowKeys
                    val rowKeyList = rowKeys.value as List<String>
                    val expanded = layoutState.isExpanded()
                    // Counted from the filtered order, so a "bolge_" key item without a placed
                    // shortcut does not count.
                    val zoneCount = orderWithSpaces.count {
                        ShortcutItems.isKeyItem(it) && ShortcutItems.keyName(it).startsWith("bolge_")
                    }
                    // The first distribute call sees only the filtered order and the real expanded
                    // state. Its placedGroups and columns drive the row drawn below.
                    val actionBuckets = ActionQueue.distribute(panelLength, orderWithSpaces, rowKeyList, second as ItemSizeMetrics, expanded,
                            zoneCount)
                    // Counts the key items kept in the filtered order. With 5 of them and 3 in
                    // placedGroups, HiddenItemsButton later receives 2.
                    val spaceCount = orderWithSpaces.count { ShortcutItems.isKeyItem(it) }
                    val placedGroups = actionBuckets.placedGroups
                    // A key item stays here when distribute placed it in placedGroups; only
                    // unplaced key items are dropped (space items stay).
                    val nonSpaceOrder = orderWithSpaces.filter { !ShortcutItems.isKeyItem(it) || placedGroups.contains(it) }
                    // A second list used for sizing without zones. Unlike orderWithSpaces, it
                    // keeps "klima" even when climate is off and drops every key item whose
                    // keyName starts with "bolge_".
                    val allTiles = (order.value as List<String>).filter { key ->
                        if (key == "dondur") {
                            layoutState.rotateEnabled.value as Boolean
                        } else {
                            !ShortcutItems.isKeyItem(key) || alreadyPlaced.containsKey(ShortcutItems.keyName(key)) &&
                                    !ShortcutItems.keyName(key).startsWith("bolge_")
                        }
                    }
                    // This distribution ignores expansion and zones. Its only use in this file is
                    // as a key for the rows effect below.
                    val bucketsWithoutGroups = ActionQueue.distribute(panelLength, allTiles, rowKeys.value as List<String>,
                            second as ItemSizeMetrics, false, 0)
                    val metrics = second as ItemSizeMetrics
                    // "uygulamalar" adds metrics.scaled(102). Every other plain item except
                    // "klima" adds metrics.scaled(80). "klima", space items and key items add
                    // nothing, so [uygulamalar, x, klima] gives scaled(102) + scaled(80).
                    var gapAndWidgetSpace = 0
                    for (key in allTiles) {
                        gapAndWidgetSpace += if (key == "uygulamalar") {
                            metrics.scaled(102)
                        } else if (key != "klima" && !ShortcutItems.isSpaceItem(key) && !ShortcutItems.isKeyItem(key)) {
                            metrics.scaled(80)
                        } else {
                            0
                        }
                    }
                    // For allTiles [a, s1, s2, b, s3], where the s items are key items,
                    // tileCount is 3 and gapCount below is 2.
                    val tileCount = allTiles.count { ShortcutItems.isKeyItem(it) }
                    // A gap is counted at the start of every run of grouped items
                    val gapCount = allTiles.indices.count { position ->
                        ShortcutItems.isKeyItem(allTiles[position]) &&
                                (position == 0 || !ShortcutItems.isKeyItem(allTiles[position - 1]))
                    }
                    val gapHeight = gapCount * 24
                    // Math.max(32, 40) is 40. Example: panelLength 900, gapAndWidgetSpace 182,
                    // sectionHeight 50, two key tiles and one gap give 900 - 48 - 182 - (56 * 2
                    // + 24) - 40 - 1 = 493. With rowHeight 60 that truncates to 8.
                    var visibleRows = ((panelLength - 48 - gapAndWidgetSpace - ((metrics.sectionHeight() + 6) * tileCount + gapHeight) -
                            Math.max(32, 40) - 1) / metrics.rowHeight).toInt()
                    // Clamping at zero keeps a narrow panel from passing a negative row count to
                    // the effect.
                    if (visibleRows < 0) {
                        visibleRows = 0
                    }
                    // The IndexedAction tagged 0 is rebuilt only when the buckets, the layout
                    // state or visibleRows change. It is then handed to K.d_2.j on every pass.
                    composer.startReplaceGroup(783755424)
                    val rowsChanged = composer.changed(bucketsWithoutGroups) or composer.changed(layoutState) or composer.changed(visibleRows)
                    var rowsSlot = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (rowsChanged || rowsSlot === empty) {
                        rowsSlot = IndexedAction(bucketsWithoutGroups, layoutState, visibleRows, 0)
                        composer.updateRememberedValue(rowsSlot)
                    }
                    val rowsEffect = rowsSlot as () -> Unit
                    composer.endReplaceGroup()
                    K.d_2.j(rowsEffect, composer)
                    // positions is remembered with no keys, so the same map lasts across
                    // recompositions. This method only reads it and passes it into
                    // DragReorderState.
                    composer.startReplaceGroup(783766552)
                    var positionsSlot = composer.rememberedValue()
                    if (positionsSlot === empty) {
                        positionsSlot = LinkedHashMap<String, Float>()
                        composer.updateRememberedValue(positionsSlot)
                    }
                    val positions = positionsSlot as MutableMap<String, Float>
                    // dragged and dragOffset are created only when their slots are Empty, which
                    // happens on the first pass.
                    var draggedSlot = ComposeSteps.nextGroup(783768536, composer, false)
                    if (draggedSlot === empty) {
                        draggedSlot = K.d_2.Q(null, K.W_2.l)
                        composer.updateRememberedValue(draggedSlot)
                    }
                    val dragged = draggedSlot as MutableState<Any?>
                    var offsetSlot = ComposeSteps.nextGroup(783770450, composer, false)
                    if (offsetSlot === empty) {
                        offsetSlot = K.d_2.N(0.0f)
                        composer.updateRememberedValue(offsetSlot)
                    }
                    val dragOffset = offsetSlot as MutableFloatState
                    composer.endReplaceGroup()
                    val draggedKey = dragged.value as String?
                    val draggedStart = if (draggedKey != null) positions[draggedKey] else null
                    // The drop target is the item whose position is closest to the dragged item's current spot
                    val dropTarget = if (draggedStart != null) {
                        // With positions a 0, b 100 and c 200, dragging b with offset 80 targets
                        // the spot 180. The distances are 180, 80 and 20, so c wins. nonSpaceOrder
                        // includes the dragged item, so a small offset returns its own key. An
                        // item without a position measures from Float.MAX_VALUE and loses to any
                        // item that has one.
                        nonSpaceOrder.minByOrNull {
                            Math.abs((positions[it] ?: Float.MAX_VALUE) - (dragOffset.floatValue + draggedStart))
                        }
                    } else {
                        null
                    }
                    val draggedValue = dragged.value as String?
                    val dragOffsetValue = dragOffset.floatValue
                    // The start and move actions hold only the two remembered state objects, so
                    // they are built once, with no keys.
                    composer.startReplaceGroup(783779114)
                    var startSlot = composer.rememberedValue()
                    if (startSlot === empty) {
                        startSlot = DragStartAction(dragged, dragOffset, 0)
                        composer.updateRememberedValue(startSlot)
                    }
                    val onDragStart = startSlot as (String) -> Unit
                    var moveSlot = ComposeSteps.nextGroup(783780253, composer, false)
                    if (moveSlot === empty) {
                        moveSlot = DragMoveAction(dragOffset, 0)
                        composer.updateRememberedValue(moveSlot)
                    }
                    val onDragMove = moveSlot as (Float) -> Unit
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(783781386)
                    // The drop action holds the dropTarget from when it was built. It is rebuilt
                    // whenever the target or actions change, so a drop uses the latest target.
                    val targetChanged = composer.changed(dropTarget)
                    val actions = fourth as PanelActions
                    val dropChanged = targetChanged or composer.changedInstance(actions)
                    var dropSlot = composer.rememberedValue()
                    if (dropChanged || dropSlot === empty) {
                        dropSlot = DragDropAction(dropTarget, actions, dragged, dragOffset, 1)
                        composer.updateRememberedValue(dropSlot)
                    }
                    val onDrop = dropSlot as (Float) -> Unit
                    var cancelSlot = ComposeSteps.nextGroup(783784876, composer, false)
                    if (cancelSlot === empty) {
                        cancelSlot = DragCancelAction(dragged, dragOffset, 0)
                        composer.updateRememberedValue(cancelSlot)
                    }
                    val onDragCancel = cancelSlot as () -> Unit
                    composer.endReplaceGroup()
                    val colors = third as PanelColors
                    // Rebuilt on every pass from the current snapshot of drag values, together
                    // with the remembered callbacks that every Section receives.
                    val dragState = DragReorderState(nonSpaceOrder, positions, draggedValue, dragOffsetValue, dropTarget, colors, onDragStart,
                            onDragMove, onDrop, onDragCancel)
                    val base = androidx.compose.ui.Modifier
                    // The caller's modifier is chained after the local one with then, so the
                    // caller's additions apply after it.
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(base, 1.0f).then(fifth as androidx.compose.ui.Modifier)
                    val startPadding = 24f / 1.5f
                    val endPadding = Units.scaled(1.5f, 24)
                    val compact = flag
                    // compact changes the second and fourth arguments to Units.scaled(1.5f, 10)
                    // and 4f / 1.5f. Otherwise both are Units.scaled(1.5f, 5).
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(rowModifier, startPadding,
                            if (compact) Units.scaled(1.5f, 10) else Units.scaled(1.5f, 5), endPadding,
                            if (compact) 4f / 1.5f else Units.scaled(1.5f, 5))
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = s.h0_2.b(s.k_2.g(4f / 1.5f), centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = W.a_2.d(composer, paddedModifier)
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
                        HashCombiner.setCompositeHash(rowHash, composer, rowHash, setHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, rowMaterialized)
                    val rowScope = s.l0_2.a
                    composer.startReplaceGroup(-1612867784)
                    // A while loop is used because a run of key items moves index forward by the
                    // whole run length in one step.
                    var index = 0
                    while (index < nonSpaceOrder.size) {
                        // Every item opens the same group key, so items keep their slots by
                        // position in nonSpaceOrder.
                        composer.startReplaceGroup(1540728353)
                        val key = nonSpaceOrder[index]
                        composer.startReplaceGroup(-1612867560)
                        // For nonSpaceOrder [a, k1, k2, b] at index 1, the run is [k1, k2], both
                        // are drawn inside one group node, and index jumps to 3.
                        if (ShortcutItems.isKeyItem(key)) {
                            // Consecutive grouped items share one rounded background
                            val group = nonSpaceOrder.drop(index).takeWhile { ShortcutItems.isKeyItem(it) }
                            val groupModifier = androidx.compose.foundation.layout.a_2.o(
                                    androidx.compose.foundation.a_2.b(UiUtils.clip(base, y.e_2.a(30f / 1.5f)), colors.groupBackground,
                                            d0.P_2.a),
                                    Units.scaled(1.5f, 10), 4f / 1.5f)
                            val groupPolicy = LayoutMath.rowPolicy(6, 1.5f, centerVertically, composer, 48)
                            val groupHash = composer.compoundKeyHash
                            val groupLocals = composer.currentCompositionLocalMap
                            val groupMaterialized = W.a_2.d(composer, groupModifier)
                            val groupFactory = u0.j_2.b
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(groupFactory)
                            } else {
                                composer.useNode()
                            }
                            K.d_2.c0(composer, u0.j_2.f, groupPolicy)
                            K.d_2.c0(composer, u0.j_2.e, groupLocals)
                            val setGroupHash = u0.j_2.g
                            if (composer.inserting || composer.rememberedValue() != groupHash) {
                                HashCombiner.setCompositeHash(groupHash, composer, groupHash, setGroupHash)
                            }
                            K.d_2.c0(composer, u0.j_2.d, groupMaterialized)
                            composer.startReplaceGroup(509933074)
                            // Each key in the run gets its own Section, whose content is a
                            // GroupSectionContent built from the placed shortcut and the first
                            // distribution's buckets.
                            for (groupKey in group) {
                                // Each key item here passed the containsKey check on
                                // alreadyPlaced when orderWithSpaces was built, and getValue
                                // relies on that. getValue throws NoSuchElementException for a
                                // missing key.
                                val item = alreadyPlaced.getValue(ShortcutItems.keyName(groupKey))
                                PanelSections.Section(groupKey, layoutState, actions, dragState,
                                        PanelSections.sectionLabel(groupKey, alreadyPlaced),
                                        S.f_2.c(-520843415, GroupSectionContent(item, colors, layoutState, actionBuckets, actions, 0), composer),
                                        composer, 196608)
                            }
                            composer.endReplaceGroup()
                            composer.endNode()
                            // continue skips the closing calls at the bottom of the loop. The
                            // inner and per-item groups are therefore closed here, after endNode.
                            index += group.size
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                            continue
                        }
                        // This closes the key-item group straight away for non-key items, so both
                        // paths leave the same group depth.
                        composer.endReplaceGroup()
                        val isSpaceItem = ShortcutItems.isSpaceItem(key)
                        // Non-key items get their label from an empty map, so sectionLabel cannot
                        // find a shortcut for them.
                        val emptyLabels = emptyMap<String, ShortcutItem>()
                        if (isSpaceItem) {
                            composer.startReplaceGroup(-1612831865)
                            // Expanded, the space item is drawn with an s.d_2.b call on each side.
                            // Collapsed, no section is drawn, only one s.d_2.b call.
                            if (layoutState.isExpanded()) {
                                composer.startReplaceGroup(1541833131)
                                s.d_2.b(composer, with(rowScope) { base.weight(1.0f, true) })
                                PanelSections.Section(key, layoutState, actions, dragState, PanelSections.sectionLabel(key, emptyLabels),
                                        S.f_2.c(1551047315, SpacerSectionContent(0, colors), composer), composer, 196608)
                                s.d_2.b(composer, with(rowScope) { base.weight(1.0f, true) })
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-1612824952)
                                s.d_2.b(composer, with(rowScope) { base.weight(1.0f, true) })
                                composer.endReplaceGroup()
                            }
                            composer.endReplaceGroup()
                        } else if (key == "klima") {
                            composer.startReplaceGroup(-1612822477)
                            val label = PanelSections.sectionLabel(key, emptyLabels)
                            val columns = actionBuckets.columns
                            PanelSections.Section(key, layoutState, actions, dragState, label,
                                    S.f_2.c(-1607651039, SectionContent(layoutState, colors, actions, columns, 0), composer), composer, 196608)
                            composer.endReplaceGroup()
                        } else if (key == "uygulamalar") {
                            composer.startReplaceGroup(-1612813707)
                            PanelSections.Section(key, layoutState, actions, dragState, PanelSections.sectionLabel(key, emptyLabels),
                                    S.f_2.c(875749056, SectionContent(metrics, actions, layoutState, colors), composer), composer, 196608)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1612781830)
                            PanelSections.Section(key, layoutState, actions, dragState, PanelSections.sectionLabel(key, emptyLabels),
                                    S.f_2.c(1493312961, SectionContent(key, layoutState, colors, actions), composer), composer, 196608)
                            composer.endReplaceGroup()
                        }
                        index++
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1612777607)
                    // The footer buttons exist only in expanded mode. Collapsed, this group stays
                    // empty.
                    if (layoutState.isExpanded()) {
                        composer.startReplaceGroup(-1612776881)
                        // Emitted only when no space item emitted its own s.d_2.b calls in the row.
                        if (nonSpaceOrder.none { ShortcutItems.isSpaceItem(it) }) {
                            s.d_2.b(composer, with(rowScope) { base.weight(1.0f, true) })
                        }
                        composer.endReplaceGroup()
                        PanelSections.AddItemButton(colors, actions.onAdd, composer, 0)
                        // The hidden count is the number of key items left out of placedGroups.
                        // For example, 4 key items with 4 placed gives 0.
                        PanelSections.HiddenItemsButton(colors, metrics, spaceCount - placedGroups.size, actions.onShowHidden, composer, 0)
                        PanelSections.LayoutModeButton(colors, layoutState.footerState(), actions.onModeChange, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the outer row node opened before the item loop.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Wraps PhoneControlContent in a titled group. The subtitle is first when it is
            // non-null, otherwise the default phone subtitle text.
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val title = Strings.text("sy.telefonKontrol")
                    val subtitle = (first as String?) ?: Strings.text("ys.s.telefonAlt")
                    val session = fourth as TaskScope
                    val visible = fifth as MutableState<Any?>
                    val onOpen = second as () -> Unit
                    val remote = third as RemoteSession
                    Cards.TitledGroup(title, subtitle, false, null, null,
                            S.f_2.c(-378296850, PhoneControlContent(flag, onOpen, remote, session, visible, 1), composer), composer,
                            196608, 28)
                }
            }
            2 -> return widgetCardContent(receiver, composerArg, changedArg)
            // Lays out a row that holds a weighted column, with the consent title and a clickable
            // privacy line, and then a checkbox row. The checkbox is a child of the outer row
            // because the column's node closes at the first endNode.
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val spacing = ComposeSteps.spacing(26, 1.5f)
                    val base = androidx.compose.ui.Modifier
                    val rowPolicy = s.h0_2.b(spacing, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = W.a_2.d(composer, base)
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = u0.j_2.f
                    K.d_2.c0(composer, setPolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, rowLocals)
                    val setHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        HashCombiner.setCompositeHash(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, rowMaterialized)
                    val weighted = with(s.l0_2.a) { base.weight(1.0f, true) }
                    val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = W.a_2.d(composer, weighted)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setPolicy, columnPolicy)
                    K.d_2.c0(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        HashCombiner.setCompositeHash(columnHash, composer, columnHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, columnMaterialized)
                    val consentText = Strings.text("ks.onay")
                    val titleStyle = TextStyles.title
                    val palette = second as Palette
                    H.K1_2.b(consentText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(titleStyle, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), composer,
                            0, 0, 65534)
                    val privacyText = Strings.text("ks.gizlilik")
                    val linkStyle = D0.L_2.a(TextStyles2.body, palette.link, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                    val linkModifier = androidx.compose.foundation.layout.a_2.r(base, 0.0f, Units.scaled(1.5f, 6), 0.0f, 0.0f, 13)
                    // Built only on the first pass, so it keeps the state object that third held
                    // at that time and toggles it through StateToggle.
                    composer.startReplaceGroup(-271147743)
                    var privacySlot = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (privacySlot === empty) {
                        val privacyVisible = third as MutableState<Any?>
                        privacySlot = StateToggle(privacyVisible, 13)
                        composer.updateRememberedValue(privacySlot)
                    }
                    val onPrivacyClick = privacySlot as () -> Unit
                    composer.endReplaceGroup()
                    // onPrivacyClick is attached to the privacy text's modifier, and the text is
                    // drawn in the palette's link color.
                    H.K1_2.b(privacyText, androidx.compose.foundation.a_2.f(linkModifier, false, null, null, onPrivacyClick, 7), 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 65532)
                    composer.endNode()
                    val accepted = fourth as MutableState<Any?>
                    val checked = accepted.value as Boolean
                    // Only flag and target are keys. accepted and pending are captured when the
                    // SetupApprovalToggle is built and do not cause a rebuild on their own.
                    composer.startReplaceGroup(47935158)
                    val flagChanged = composer.changed(flag)
                    val target = first as MutableState<Any?>
                    val consentChanged = flagChanged or composer.changed(target)
                    var changeSlot = composer.rememberedValue()
                    if (consentChanged || changeSlot === empty) {
                        val pending = fifth as MutableState<Any?>
                        // The untyped states are cast to the element types SetupApprovalToggle
                        // expects. A state holding another type fails only when it is read.
                        changeSlot = SetupApprovalToggle(flag, accepted as MutableState<Boolean>, pending as MutableState<String>, target as androidx.compose.runtime.State<ConnectionState>)
                        composer.updateRememberedValue(changeSlot)
                    }
                    val onCheckedChange = changeSlot as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    // The box shows accepted's current value, and every change goes through the
                    // remembered SetupApprovalToggle.
                    Controls.CheckboxRow(checked, onCheckedChange, Strings.text("ks.onay"), null, false, composer, 0, 24)
                    composer.endNode()
                }
            }
            4 -> return cameraSectionContent(receiver, composerArg, changedArg)
            5 -> return stepListContent(receiver, composerArg, changedArg)
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    H.K1_2.b(Strings.text("tk.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(TextStyles.title, (first as Palette).text, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                    16777214), composer, 0, 0, 65534)
                    val subtitle = Strings.text("tk.alt")
                    val captionStyle = TextStyles2.caption
                    H.K1_2.b(subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(captionStyle, (first as Palette).textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                    16777214), composer, 0, 0, 65534)
                    // When no service instance exists, the "hizmetKapali" warning shows. When one
                    // exists and flag is set with the filter off, "suzgecKapali" shows. Otherwise
                    // an empty group with its own key keeps the group structure the same.
                    if (TorvetroErisimServisi.instance != null) {
                        if (flag && !TorvetroErisimServisi.filterEnabled) {
                            composer.startReplaceGroup(709875540)
                            H.K1_2.b(Strings.text("tk.suzgecKapali"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null,
                                    D0.L_2.a(captionStyle, (first as Palette).warning, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                            16777214), composer, 0, 0, 65534)
                        } else {
                            composer.startReplaceGroup(531371571)
                        }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(709871444)
                        H.K1_2.b(Strings.text("tk.hizmetKapali"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null,
                                D0.L_2.a(captionStyle, (first as Palette).warning, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                        16777214), composer, 0, 0, 65534)
                        composer.endReplaceGroup()
                    }
                    // flag picks the stop or start label, and idle passes its negation to the
                    // button's fourth argument.
                    val buttonText = if (flag) Strings.text("tk.durdur") else Strings.text("tk.baslat")
                    val idle = !flag
                    // Keyed on flag, so the ToggleAction tagged 3 is rebuilt with the new running
                    // value each time flag flips.
                    composer.startReplaceGroup(709880461)
                    val runningChanged = composer.changed(flag)
                    val running = flag
                    var toggleSlot = composer.rememberedValue()
                    if (runningChanged || toggleSlot === Composer.Empty) {
                        toggleSlot = ToggleAction(running, 3)
                        composer.updateRememberedValue(toggleSlot)
                    }
                    val onToggle = toggleSlot as () -> Unit
                    composer.endReplaceGroup()
                    Controls.PrimaryButton(buttonText, null, false, idle, null, onToggle, composer, 0, 22)
                    composer.startReplaceGroup(709884796)
                    // second's value minus third's long value goes through UiUtils.atLeast with
                    // 0L, is divided by 1000 with integer division, and then has 1 added. If
                    // atLeast yields 3500 the text is 4, and 3000 also gives 4.
                    if (flag) {
                        // Whole seconds left until the recording deadline, rounded up
                        val remaining = (UiUtils.atLeast(((second as MutableState<Any?>).value as Number).toLong() - (third as MutableLongState).longValue, 0L) /
                                1000 + 1L).toString()
                        H.K1_2.b(Strings.text("tk.kalan", "sn" to remaining), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null,
                                D0.L_2.a(TextStyles2.small, (first as Palette).warning, 0L, null, null, null, 0L, null, 0, 0L, null,
                                        null, 16777214), composer, 0, 0, 65534)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(709889536)
                    // The empty caption sits in its own group, so its slot stays in place whether
                    // or not records exist.
                    if (((fourth as MutableState<Any?>).value as List<*>).isEmpty()) {
                        H.K1_2.b(Strings.text("tk.bos"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                D0.L_2.a(captionStyle, (first as Palette).textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                        16777214), composer, 0, 0, 65534)
                    }
                    composer.endReplaceGroup()
                    val records = (fourth as MutableState<Any?>).value as List<*>
                    // fifth must hold a SimpleDateFormat; any other value throws at this cast.
                    val dateFormat: DateFormat = fifth as SimpleDateFormat
                    for (item in records) {
                        val record = item as KeyEventRecord
                        val name = record.name
                        val codeText = Strings.text("tk.kod", "kod" to record.code.toString())
                        val connectedText = if (record.connected) Strings.text("tk.bagli") else null
                        // A record with no connection drops its null part through filterNotNull,
                        // leaving four parts joined by " · ". A source of 257 appears as 0x101.
                        val parts = arrayOf(
                            name,
                            codeText,
                            connectedText,
                            Strings.text("tk.satir", "aygit" to record.deviceId.toString(),
                                    "kaynak" to "0x" + Integer.toHexString(record.source)),
                            dateFormat.format(Date(record.time))
                        )
                        val line = parts.filterNotNull().joinToString(" \u00b7 ")
                        // The row title uses KeyNames.displayName, while the joined line still
                        // starts with the record's raw name.
                        Rows.InfoRow(KeyNames.displayName(record.name), line, null, composer, 0, 4)
                    }
                }
            }
        }
        // Kinds 0, 1 and 3 and the final branch reach this shared Unit result.
        return Unit
    }
}
