/*
 * Renders one of three composable bodies chosen by kind, casting its untyped fields back per
 * branch. Kind 0 lists the items from InboxLoadJob.items not yet placed as clickable rows, each
 * with an icon, a glyph box and a localized label. A row is dimmed when findConflict reports a
 * conflict for the slot, and clicking it runs an ActionTask that places the item or shows a
 * message. Kind 1 hands a context and panel model to Panels.Content with remembered callbacks, and
 * other kinds draw one chip per number in a list. Remembered lambdas survive recomposition until
 * their keys change.
 */
package app.climate.ui

import android.content.Context
import app.climate.theme.AppIcons
import app.climate.theme.ScreenState
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui.AppColors
import app.torvetro.ui.IndexedCallback
import app.torvetro.ui.PanelModel
import app.torvetro.ui.Panels
import app.climate.theme.TextStyles
import app.torvetro.ui.UiAction
import common.Scale
import i18n.Texts
import modifiers.Modifiers
import screen.Chips
import screen.OptionLabels
import util.Borders
import kotlin.reflect.KFunction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvetro.ui.textStyle
import app.climate.theme.background
import app.climate.theme.border
import app.climate.theme.text
import app.climate.theme.textMuted

class ComposeContentRenderer : (Any?, Composer, Int) -> Unit {

    /**
     * Decides which branch invoke runs and so how source, target, index and extra are cast; any
     * value other than 0 or 1 falls to the chip list.
     */
    private val kind: Int
    private val source: Any?
    private val target: Any?
    private val index: Int
    private val extra: Any?

    constructor(index: Int, kind: Int, source: Any?, target: Any?, extra: Any?) {
        this.kind = kind
        this.source = source
        this.target = target
        this.index = index
        this.extra = extra
    }

    /**
     * Fixes kind 0: source is the placed-items list state, target the message state passed on to
     * ActionTask, index the slot checked for conflicts, and extra the colors for every row.
     */
    constructor(source: MutableState<Any?>, index: Int, extra: AppColors, target: MutableState<Any?>) {
        this.kind = 0
        this.source = source
        this.index = index
        this.extra = extra
        this.target = target
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        val empty: Any = Composer.Empty
        when (kind) {
            0 -> {
                // The body runs unless the masked changed flags equal 16 while the composer is
                // skipping; in that case control falls through to skipToGroupEnd after the if.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    val itemsState = source as MutableState<Any?>
                    // Only the items not yet placed are offered.
                    val remaining = ArrayList<String>()
                    // The unplaced items are collected first, so with items [a, b, c] and placed
                    // [b], rows are drawn for a and c only.
                    for (option in InboxLoadJob.items) {
                        if (!(itemsState.value as List<*>).contains(option)) {
                            remaining.add(option)
                        }
                    }
                    for (option in remaining) {
                        val placed = itemsState.value as List<String>
                        val slot = index
                        val conflict = InboxLoadJob.findConflict(placed, option, slot)
                        val base = androidx.compose.ui.Modifier
                        val clipped = Scale.clipCorners(1.5f, 28, androidx.compose.foundation.layout.c_2.i(base, 56f / 1.5f))
                        val colors = extra as AppColors
                        val shape = d0.P_2.a
                        val filled = androidx.compose.foundation.a_2.b(clipped, colors.background, shape)
                        val outline = ScaledShapes.rounded(1.5f, 28)
                        val bordered = Borders.border(filled, 1, colors.border, outline)
                        val role = B0.f_2(0)
                        // Each remembered value sits in its own replace group with a fixed key, so
                        // it is found in the same slot on every recomposition.
                        composer.startReplaceGroup(-767445173)
                        val clickChanged = composer.changed(conflict) or composer.changed(option) or composer.changed(slot)
                        var onClick = composer.rememberedValue()
                        // A new ActionTask is built only on first composition or when conflict,
                        // option or slot changed; otherwise the stored instance is reused as the
                        // click handler.
                        if (clickChanged || onClick === empty) {
                            onClick = ActionTask(conflict, option, slot, target as MutableState<Any?>, itemsState)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        val clickable = androidx.compose.foundation.a_2.f(bordered, false, null, role, onClick as () -> Unit, 3)
                        composer.startReplaceGroup(-767440576)
                        val labelChanged = composer.changed(option)
                        var semantics = composer.rememberedValue()
                        if (labelChanged || semantics === empty) {
                            // The semantics lambda depends only on option, so it is rebuilt only
                            // when option changes.
                            semantics = LabelAction(option, 12)
                            composer.updateRememberedValue(semantics)
                        }
                        composer.endReplaceGroup()
                        // Items that conflict with the current layout are dimmed.
                        val rowModifier = Modifiers.alpha(
                            androidx.compose.foundation.layout.a_2.r(
                                B0.k_2.a(clickable, false, semantics as (Any?) -> Unit),
                                Scale.dp(1.5f, 14), 0.0f, Scale.dp(1.5f, 20), 0.0f, 10
                            ),
                            if (conflict == null) 1.0f else 0.45f
                        )

                        // Row node
                        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                        // The row's measure policy, with start arrangement and vertical centring,
                        // is built before the node is emitted because the setters below apply it.
                        val rowPolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 48)
                        val rowKey = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = W.a_2.d(composer, rowModifier)
                        val constructor = u0.j_2.b
                        // Opens a layout node: a new one is created while inserting, otherwise the
                        // existing node is reused. The measure policy, composition locals, key
                        // hash and modifier are then applied in that order.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = u0.j_2.f
                        K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                        val setLocals = u0.j_2.e
                        K.d_2.c0(composer, setLocals, rowLocals)
                        val setKeyHash = u0.j_2.g
                        // The compound key hash is written only on insert or when the remembered
                        // value differs from the current key.
                        if (composer.inserting || composer.rememberedValue() != rowKey) {
                            HashCombiner.updateCompoundKey(rowKey, composer, rowKey, setKeyHash)
                        }
                        val setModifier = u0.j_2.d
                        K.d_2.c0(composer, setModifier, rowMaterialized)
                        H.e0_2.a(AppIcons.itemIcon(), null, Scale.size(20, 1.5f, base), colors.textMuted, composer, 48, 0)

                        // Box node holding the item glyph
                        val boxModifier = androidx.compose.foundation.layout.a_2.r(base, Scale.dp(1.5f, 8), 0.0f, 0.0f, 0.0f, 14)
                        // The box reuses the row's node constructor and setters; only its measure
                        // policy and modifier differ.
                        val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
                        val boxKey = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = W.a_2.d(composer, boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        K.d_2.c0(composer, setMeasurePolicy, boxPolicy)
                        K.d_2.c0(composer, setLocals, boxLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKey) {
                            HashCombiner.updateCompoundKey(boxKey, composer, boxKey, setKeyHash)
                        }
                        K.d_2.c0(composer, setModifier, boxMaterialized)
                        ItemGlyph.Content(option, colors, 22, false, composer, 3456)
                        // Closes the box node, so what follows is emitted back inside the row.
                        composer.endNode()

                        // The label key is built by prefixing the option, so each option needs a
                        // matching text entry.
                        val label = Texts.get("kl.k." + option)
                        val textStyle = D0.L_2.a(
                            textStyle(16, 500), colors.text, 0L, null, null, null, 0L, null, 0, 0L,
                            null, null, 16777214
                        )
                        H.K1_2.b(
                            label,
                            androidx.compose.foundation.layout.a_2.r(base, Scale.dp(1.5f, 8), 0.0f, 0.0f, 0.0f, 14),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyle, composer, 0,
                            3072, 57340
                        )
                        // Closes the row node opened for this option; each pass of the loop emits
                        // one row.
                        composer.endNode()
                    }
                    // Returning here keeps skipToGroupEnd below from running after the rows were
                    // drawn.
                    return
                }
                composer.skipToGroupEnd()
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-282689868)
                    val screenState = extra as ScreenState
                    val stateChanged = composer.changed(screenState)
                    var tip = composer.rememberedValue()
                    if (stateChanged || tip === empty) {
                        // A bound reference to ipucu on this screen state is remembered, refreshed
                        // only when the screen state changes, and passed on as the tip callback.
                        tip = screenState::ipucu
                        composer.updateRememberedValue(tip)
                    }
                    val tipReference = tip as KFunction<*>
                    composer.endReplaceGroup()
                    val onTip = tipReference as (String) -> Unit
                    composer.startReplaceGroup(-282689521)
                    var action = composer.rememberedValue()
                    // This action has no key, so it is built once and kept for the life of the
                    // group.
                    if (action === empty) {
                        action = UiAction(24)
                        composer.updateRememberedValue(action)
                    }
                    val onAction = action as () -> Unit
                    composer.endReplaceGroup()
                    // Apart from the two callbacks, the inputs come straight from the fields:
                    // source as the context, target as the panel model, and index as given.
                    Panels.Content(source as Context, target as PanelModel, index, onTip, onAction, composer, 24576)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each element must be a Number; its Int value is both the option shown and
                    // the value bound into its chip's callback.
                    for (element in source as List<*>) {
                        val value = (element as Number).toInt()
                        val label = OptionLabels.label(value, target as String)
                        // index holds the selected value, so with source [1, 2, 3] and index 2
                        // only the second chip is marked selected.
                        val selected = index == value
                        composer.startReplaceGroup(-1279996369)
                        val onSelect = extra as (Int) -> Unit
                        val selectChanged = composer.changed(onSelect) or composer.changed(value)
                        var action = composer.rememberedValue()
                        // The callback binds onSelect to this value and is rebuilt only when
                        // either of them changes.
                        if (selectChanged || action === empty) {
                            action = IndexedCallback(onSelect, value, 12)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        Chips.Chip(0, 56, composer, action as () -> Unit, null, null, label, selected, false)
                    }
                }
            }
        }
    }
}
