/*
 * Draws one of eight dashboard parts with Jetpack Compose, chosen by the integer branch fixed at
 * construction. The parts are a speed gauge, a shortcut row, an image tile, an item list, an
 * animated cockpit mode, trigger chips, a trigger section and an overlay settings card. invoke
 * receives the scope, the Composer and the changed-bit mask, then hands them to the routine for
 * that branch. Each routine casts payload, source and state to the types it expects, so a renderer
 * built with values of other types throws ClassCastException only when it is drawn. Every routine
 * follows the same order: it first checks whether it may skip, then keeps callbacks across
 * recompositions with rememberedValue and updateRememberedValue, then emits layout nodes that each
 * open with startReusableNode and close with endNode.
 */
package app.climate.ui

import android.content.Context
import android.provider.Settings
import anim.AnimationSpecs
import app.torvetro.arac.byd.CommonHelpers
import app.automation.AutomationRule
import basics.BasicStyles
import app.torvetro.ui2.DashboardComponents
import cockpit.CockpitContent
import app.climate.ui.ComposeHelpers
import components.LabelLambdas
import components.PermissionButtons
import components.RuleEditor
import components.TriggerGroup
import app.automation2.TriggerRules
import format.Concatenation
import graphics.BasicShapes
import graphics.BitmapImage
import app.util.LocaleTable
import lambdas.ComposableLambdas
import app.i18n.AppLanguages
import androidx.compose.foundation.layout.Arrangement
import layout.BoxPolicies
import androidx.compose.foundation.layout.BoxScope
import layout.CardScope
import layout.FlowLayouts
import layout.RowPolicies
import layout.RowScopeImpl
import material.ButtonComposable
import material.IconComposable
import material.SliderComposable
import H.K1_2
import app.actions.LayoutMath
import modes.ModeTransition
import node.NodeSetters
import overlay.Alphas
import overlay.Clips
import overlay.OverlaySettings
import playback.PlaybackState
import androidx.compose.runtime.Composer
import runtime.Updaters
import runtime.ValueHolder
import androidx.compose.ui.layout.ContentScale.Companion
import app.consumption.ui.BydScreens
import androidx.compose.ui.semantics.Role
import semantics.SemanticsModifiers
import settings.OverlaySettingUpdaters
import shapes.Shapes
import D0.L_2
import app.climate.theme.Dimens as Dimensions
import theme.Icons
import app.climate.theme.TextStyles
import theme.ThemeStore
import androidx.compose.ui.Alignment.Companion
import androidx.compose.ui.Modifier.Companion
import ui.ModifierMaterializer
import vehicle.VehicleViewModel
import widgets.CardActions
import widgets.Fonts
import app.torvetro.ui.LocalCheckTask
import widgets.OverlaySettingRows
import widgets.Palette
import app.torvetro.ui.SettingsTask
import widgets.TriggerCallbacks
import app.climate.theme.TextStyles2

/**
 * Composable content for dashboard parts; [branch] selects which part is drawn.
 */
class DashboardRenderer(
    @JvmField val payload: Any?,
    @JvmField val source: Any?,
    @JvmField val state: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val branch: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the flag before source and state and forwards them to the primary constructor in its
     * order, so callers can build any branch with that argument order.
     */
    constructor(payload: Any?, enabled: Boolean, source: Any?, state: Any?, branch: Int) :
        this(payload, source, state, enabled, branch)

    /**
     * Fixes branch 7, the overlay settings card: the Context becomes payload, the settings holder
     * becomes source and the permission holder becomes state, which is the layout
     * renderOverlaySettings casts back.
     */
    constructor(context: Context, settings: ValueHolder, enabled: Boolean, state: ValueHolder) :
        this(context, settings, state, enabled, 7)

    /**
     * Fixes branch 2, the image tile: the nullable image becomes payload, the palette becomes
     * source and the holder of the playback state becomes state.
     */
    constructor(enabled: Boolean, image: BitmapImage?, palette: Palette, state: ValueHolder) :
        this(image, palette, state, enabled, 2)

    /**
     * p2 is always the Composer and p3 the changed bits; only branches 2 and 7 read p1 as a scope.
     * Any branch outside 0..6, for example -1 or 9, falls through to the overlay settings card.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (branch) {
            0 -> renderSpeedGauge(p1, p2, p3)
            1 -> renderIconRow(p1, p2, p3)
            2 -> renderInfoTile(p1, p2, p3)
            3 -> renderInfoPanel(p1, p2, p3)
            4 -> renderDotGrid(p1, p2, p3)
            5 -> renderStatList(p1, p2, p3)
            6 -> renderSection(p1, p2, p3)
            else -> renderOverlaySettings(p1, p2, p3)
        }
    }

    // ── 0: speed gauge ──────────────────────────────────────────────────────
    private fun renderSpeedGauge(p1: Any?, p2: Any?, p3: Any?): Any {
        // In the changed bits, 0x11 tests the low force bit and bit 4 together. A value of 16
        // means nothing was forced, so when the composer also reports skipping the whole group is
        // reused without being drawn again.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = payload as SpeedViewModel
            // The current speed is read as a nullable Int; a null here reaches the gauge the same
            // way as a hidden speed.
            val speed = viewModel.speed.value as Int?
            // The speed is shown only while the flag is off and availability is not reported as false.
            val shownSpeed = if (!enabled && viewModel.speedAvailable() != false) speed else null
            val palette = source as Palette
            val foreground = palette.foreground
            val base = androidx.compose.ui.Modifier
            val screen = state as ScreenSize
            // Size derivation: the gauge is screen.pick(56, 80) wide and screen.pick(44, 64) high,
            // each divided by 1.5. For 56 and 44 that gives about 37.33 by 29.33, and for 80 and
            // 64 about 53.33 by 42.67.
            val width: Number = screen.pick(56, 80)
            val scaleLocal = Dimensions.LocalScale
            val sized = androidx.compose.foundation.layout.c_2.p(
                base,
                width.toFloat() / 1.5F,
                screen.pick(44, 64).toFloat() / 1.5F,
            )
            // The gauge gets the nullable speed and three palette colours. With the flag on, the
            // speed passed is always null.
            WindowFrame.drawSpeedGauge(shownSpeed, foreground, palette.accent, palette.muted, sized, composer, 0)
        }
        return Unit
    }

    // ── 1: shortcut buttons ─────────────────────────────────────────────────
    private fun renderIconRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each string in the payload list becomes one clickable row node with an icon and a
            // label; an empty list emits nothing.
            for (entry in payload as ArrayList<String>) {
                // "dondur" is only usable while the flag is set
                val usable = !(entry == "dondur" && !enabled)
                val text = ButtonLabels.labelFor(entry, emptyMap())
                val base = androidx.compose.ui.Modifier
                val clipped = Clips.clip(base, Shapes.ROUNDED)
                val palette = source as Palette
                val rectangle = BasicShapes.RECTANGLE
                // The row is clipped to the rounded shape and filled with the palette surface
                // colour. An unusable row is drawn at 0.45 alpha so it looks dimmed while staying
                // clickable.
                val faded = Alphas.alpha(
                    androidx.compose.foundation.a_2.b(clipped, palette.surface, rectangle),
                    if (usable) 1.0F else 0.45F,
                )
                val role = Role(0)
                // The click handler lives in its own replaceable group so that its remembered slot
                // stays in a fixed position on every pass through the loop.
                composer.startReplaceableGroup(570200297)
                val usableChanged = composer.changed(usable)
                val context = state as Context
                // The handler is rebuilt when usable, the Context instance or the entry text
                // changes; otherwise the same LocalCheckTask object is kept, which also keeps the
                // clickable modifier stable.
                val clickChanged = usableChanged or composer.changedInstance(context) or composer.changed(entry)
                var click = composer.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty is returned the first time a slot is read, so this test also
                // creates the handler on first composition.
                if (clickChanged || click === empty) {
                    click = LocalCheckTask(usable, context, entry)
                    composer.updateRememberedValue(click)
                }
                composer.endReplaceGroup()
                // The click action is passed to the clickable modifier together with a Role, and
                // the usable state is handed to LocalCheckTask to act on.
                val clickable = androidx.compose.foundation.a_2.f(faded, false, null, role, click as () -> Unit, 3)
                composer.startReplaceableGroup(570203842)
                val labelChanged = composer.changed(text) or composer.changed(usable)
                var describe = composer.rememberedValue()
                if (labelChanged || describe === empty) {
                    // The semantics block is keyed on the label and on usable, so accessibility
                    // text follows the dimmed state without being rebuilt each frame.
                    describe = SignalSpec(text, usable, 10)
                    composer.updateRememberedValue(describe)
                }
                composer.endReplaceGroup()
                val described = SemanticsModifiers.semantics(clickable, false, describe as (Any?) -> Unit)
                val scaleLocal = Dimensions.LocalScale
                // The start padding is 16 / 1.5, about 10.67; the end and the vertical paddings
                // come from LayoutMath.ratioOf with 20 and 12.
                val start = 16.toFloat() / 1.5F
                val end = LayoutMath.ratioOf(1.5F, 20)
                val padded = androidx.compose.foundation.layout.a_2.q(
                    described,
                    start,
                    LayoutMath.ratioOf(1.5F, 12),
                    end,
                    LayoutMath.ratioOf(1.5F, 12),
                )
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val startArrangement = androidx.compose.foundation.layout.Arrangement.Start
                // The row measure policy gets spacing 10 and vertical centring, and is built
                // before the node so it can be set on it straight away.
                val rowPolicy = LayoutMath.rowPolicy(10, 1.5F, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, padded)
                val constructor = NodeSetters.Constructor
                // Node emission order: a new node is created while inserting, otherwise the
                // existing one is reused. Then the measure policy, the composition locals, the key
                // hash (only when inserting or when the stored hash differs) and the modifier are
                // set, in that order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, NodeSetters.SetMeasurePolicy, rowPolicy)
                Updaters.set(composer, NodeSetters.SetResolvedCompositionLocals, locals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CommonHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updaters.set(composer, NodeSetters.SetModifier, materialized)
                // Maps the shortcut strings to icons; any string not listed here, including an
                // empty one, gets the fallback icon instead of failing.
                val icon = when (entry) {
                    "uygulamalar" -> Icons.apps()
                    "dondur" -> Icons.rotate.value
                    "ayarlar" -> Icons.settings.value
                    "ev" -> Icons.home()
                    "bol" -> Icons.split()
                    "son" -> Icons.recent.value
                    "geri" -> Icons.back.value
                    "klima" -> Icons.climate()
                    else -> Icons.fallback.value
                }
                IconComposable.icon(icon, null, LayoutMath.squareSize(24, 1.5F, base), palette.accent, composer, 48, 0)
                // A usable row shows just its label. An unusable one shows the label, a middle dot
                // and the LocaleTable text for "ed.yok", drawn in a 17 size, 500 weight style in
                // the foreground colour.
                K1_2.b(
                    if (usable) text else SharedHelpers.concat(text, " \u00b7 ", LocaleTable.localize("ed.yok")),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    L_2.a(
                        Fonts.style(17, 500, 4), palette.foreground, 0L, null, null, null, 0L, null, 0, 0L, null,
                        null, 16777214,
                    ),
                    composer, 0, 3072, 57342,
                )
                // Closes the row node opened above; every entry opens and closes exactly one node.
                composer.endNode()
            }
        }
        return Unit
    }

    // ── 2: tile with an optional background image and a state icon ──────────
    private fun renderInfoTile(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as BoxScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When bits 1 and 2 of the mask (value 6) are unset, the caller has not said whether the
        // scope changed. The composer then decides: 4 if the scope changed, 2 if it is the same.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // 0x13 covers the scope bits, bit 4 and the force bit; 18 means an unchanged scope and no
        // forcing, so the tile may be skipped.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1447078141)
            val showImage = enabled
            val base = androidx.compose.ui.Modifier
            // The background image is drawn only when the flag is on and payload holds an image.
            // It is cropped to fill the box and faded to 0.55 alpha, and the group around it keeps
            // the slot layout stable whether or not it is drawn.
            if (showImage && (payload as BitmapImage?) != null) {
                val scale = androidx.compose.ui.layout.ContentScale.Crop
                val faded = Alphas.alpha(androidx.compose.foundation.layout.c_2.e(base, 1.0F), 0.55F)
                DashboardComponents.image(payload as BitmapImage, null, faded, null, scale, 0.0F, composer, 25008, 232)
            }
            composer.endReplaceGroup()
            // The icon follows PlaybackState.active read from the state holder. Reading the
            // holder's value here lets this tile recompose when that value changes, assuming the
            // holder is observable.
            val icon = if (((state as ValueHolder).value as PlaybackState).active) Icons.activeIcon() else Icons.idleIcon()
            val tint = (source as Palette).foreground
            // Alignment to the centre needs the BoxScope from p1, which is why p1 is cast only in
            // this routine and in the overlay card.
            val aligned = with(scope) { base.align(androidx.compose.ui.Alignment.Center) }
            val scaleLocal = Dimensions.LocalScale
            // The icon is tinted with the palette foreground and sized 32 / 1.5, about 21.33.
            IconComposable.icon(
                icon,
                null,
                androidx.compose.foundation.layout.c_2.o(aligned, 32.toFloat() / 1.5F),
                tint,
                composer,
                48,
                0,
            )
        }
        return Unit
    }

    // ── 3: item list, or a placeholder text when it is empty ────────────────
    private fun renderInfoPanel(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tiles = payload as ArrayList<*>
            // An empty list draws a full-size box holding the "vr.yok" text centred; the two
            // outcomes use different group keys so switching between them replaces the content
            // rather than reusing it.
            if (tiles.isEmpty()) {
                composer.startReplaceableGroup(1792008597)
                val filled = androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier, 1.0F)
                val boxPolicy = BoxPolicies.measurePolicy(androidx.compose.ui.Alignment.Center, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, filled)
                val constructor = NodeSetters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, NodeSetters.SetMeasurePolicy, boxPolicy)
                Updaters.set(composer, NodeSetters.SetResolvedCompositionLocals, locals)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CommonHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updaters.set(composer, NodeSetters.SetModifier, materialized)
                K1_2.b(
                    LocaleTable.localize("vr.yok"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, BasicStyles.bodyStyle(composer), composer, 0, 0, 65534,
                )
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // The inner group holds only the remembered content lambda, which keeps its slot
                // separate from what lazyColumn remembers.
                composer.startReplaceableGroup(1792199495)
                composer.startReplaceableGroup(196361104)
                val tilesChanged = composer.changed(tiles)
                val selection = source as ValueHolder
                val selectionChanged = tilesChanged or composer.changed(selection)
                val viewModel = state as VehicleViewModel
                val viewModelChanged = selectionChanged or composer.changed(viewModel)
                val flag = enabled
                val anyChanged = composer.changed(flag) or viewModelChanged
                var content = composer.rememberedValue()
                // The item content is rebuilt when the list instance, the selection holder, the
                // view model or the flag changes. Otherwise the remembered HorizontalScroll is
                // reused and the lazy column keeps its items.
                if (anyChanged || content === Composer.Empty) {
                    content = HorizontalScroll(tiles, flag, viewModel, selection, 8)
                    composer.updateRememberedValue(content)
                }
                composer.endReplaceGroup()
                // The list is drawn in a lazy column whose only non-default argument is the
                // content lambda.
                DashboardComponents.lazyColumn(
                    null, null, null, false, null, null, null, false, content as (Any?) -> Unit,
                    composer, 0, 255,
                )
                composer.endReplaceGroup()
            }
        }
        return Unit
    }

    // ── 4: cockpit mode content with an animated switch ─────────────────────
    private fun renderDotGrid(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The tween lasts 0 while the flag is on, so the mode switch is instant, and 220 while
            // it is off.
            val transition = AnimationSpecs.tween(if (enabled) 0 else 220, 0, null, 6)
            // The composable lambda is keyed by a fixed integer so Compose can keep the same
            // lambda instance between recompositions of this part.
            val content = ComposableLambdas.composableLambda(
                -1978852906,
                CockpitContent(source as ThemeStore, 19, state as VehicleViewModel),
                composer,
            )
            // The payload transition decides which cockpit mode is shown; the content lambda draws
            // each mode from the theme store and the view model.
            BydScreens.animatedContent(payload as ModeTransition, null, transition, "kokpitKipi", content, composer, 27648)
        }
        return Unit
    }

    // ── 5: selectable trigger chips ─────────────────────────────────────────
    private fun renderStatList(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val group = payload as TriggerGroup
            // Each pair from the group gives a name and an amount. Together with the group's
            // category they form the trigger key that the rule's trigger set is checked against.
            for (entry in TriggerRules.entriesOf(group)) {
                val name = entry.first
                val amount = entry.second
                val key = TriggerRules.keyFor(amount, name, group.category)
                val rule = source as AutomationRule
                // A chip is selected when the rule already contains its key, so the same key must
                // come out of keyFor every time for the selection to show.
                val selected = rule.triggers.contains(key)
                composer.startReplaceableGroup(134069648)
                var formatter = composer.rememberedValue()
                val empty = Composer.Empty
                // The formatter is remembered with no inputs, so it is built once per slot and
                // kept until this part leaves composition.
                if (formatter === empty) {
                    formatter = LabelLambdas(12)
                    composer.updateRememberedValue(formatter)
                }
                composer.endReplaceGroup()
                val noOverrides = emptyMap<Any?, Any?>()
                val languages = AppLanguages.ALL
                val label = TriggerRules.describe(
                    key,
                    noOverrides,
                    AppLanguages.selected.code,
                    formatter as (Any?) -> Any?,
                ).replace("?", "\u2026")
                composer.startReplaceableGroup(134071935)
                val selectedChanged = composer.changed(selected)
                val onToggle = state as (Any?) -> Unit
                // The toggle task captures selected, the callback, the rule, the key and the
                // group; a change to any of them builds a new SettingsTask, so a click never acts
                // on an outdated selection.
                val toggleChanged = selectedChanged or composer.changed(onToggle) or composer.changedInstance(rule) or
                    composer.changed(key) or composer.changed(group)
                var action = composer.rememberedValue()
                if (toggleChanged || action === empty) {
                    val task = SettingsTask(2, onToggle, rule, key, group, selected)
                    composer.updateRememberedValue(task)
                    action = task
                }
                composer.endReplaceGroup()
                // The last argument is true for selected chips, and for every chip while the flag
                // is off.
                ComposeHelpers.chip(0, 24, composer, action as () -> Unit, null, null, label, selected, selected || !enabled)
            }
        }
        return Unit
    }

    // ── 6: section card listing the rule's triggers ─────────────────────────
    private fun renderSection(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1076439460)
            val composable = payload as AutomationRule
            // With no triggers, a titled section with the "oto5.zaman.bos" text is drawn above the
            // rows; the loop below then emits nothing.
            if (composable.triggers.isEmpty()) {
                ComposeHelpers.titledSection(LocaleTable.localize("oto5.zaman.bos"), null, composer, 0)
            }
            composer.endReplaceGroup()
            composer.startReplaceableGroup(-1076436914)
            // Each trigger string of the rule gets one StatRow. The triggers are cast to
            // Set<String>, so any other element type fails here.
            for (stepEnabled in composable.triggers as Set<String>) {
                composer.startReplaceableGroup(4812904)
                val toggle = source as (Any?) -> Unit
                val toggleChanged = composer.changed(toggle)
                val editor = state as RuleEditor
                val rem = toggleChanged or composer.changedInstance(editor)
                var toggle2 = composer.rememberedValue()
                // The row callback depends only on the source callback and the editor, not on the
                // trigger, so every row in one pass ends up with an equal TriggerCallbacks.
                if (rem || toggle2 === Composer.Empty) {
                    toggle2 = TriggerCallbacks(5, toggle, editor)
                    composer.updateRememberedValue(toggle2)
                }
                composer.endReplaceGroup()
                BydScreens.StatRow(composable, stepEnabled, toggle2 as (Any?) -> Unit, composer, 0)
            }
            composer.endReplaceGroup()
            // The "v9.oto.tetikDolu" section is shown below the rows whenever the flag is on,
            // whether or not the rule has triggers.
            if (enabled) {
                ComposeHelpers.titledSection(LocaleTable.localize("v9.oto.tetikDolu"), null, composer, 0)
            }
        }
        return Unit
    }

    // ── 7: floating speedometer overlay settings ────────────────────────────
    private fun renderOverlaySettings(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as CardScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // Same scope resolution as the tile: with bits 1 and 2 unset, the mask gets 4 when the
        // card scope changed and 2 when it did not. The resolved mask is also read later by the
        // permission buttons.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = androidx.compose.ui.Modifier
            // The header row spans the full width and spreads its children apart, putting the
            // "sk.orta" caption at one end and the switch at the other.
            val fullWidth = androidx.compose.foundation.layout.c_2.g(base, 1.0F)
            val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceBetween
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = RowPolicies.rowMeasurePolicy(spaceBetween, centerVertically, composer, 54)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, fullWidth)
            val constructor = NodeSetters.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, NodeSetters.SetMeasurePolicy, rowPolicy)
            Updaters.set(composer, NodeSetters.SetResolvedCompositionLocals, locals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CommonHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updaters.set(composer, NodeSetters.SetModifier, materialized)
            K1_2.b(
                LocaleTable.localize("sk.orta"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, TextStyles2.caption, composer, 0, 1572864, 65534,
            )
            val settingsState = source as ValueHolder
            val overlayOn = (settingsState.value as OverlaySettings).enabled
            // The switch can be used while the flag is on or while the overlay is already enabled;
            // it is disabled only when both are false.
            val switchEnabled = enabled || (settingsState.value as OverlaySettings).enabled
            composer.startReplaceableGroup(-1194834478)
            val context = payload as Context
            // The toggle updater is rebuilt only when the Context instance or the settings holder
            // changes. The settings value itself is read inside the updater, so a new value does
            // not need a new lambda.
            val toggleChanged = composer.changedInstance(context) or composer.changed(settingsState)
            var onToggle = composer.rememberedValue()
            val empty = Composer.Empty
            if (toggleChanged || onToggle === empty) {
                onToggle = OverlaySettingUpdaters(settingsState, context, 18)
                composer.updateRememberedValue(onToggle)
            }
            composer.endReplaceGroup()
            // The main switch is bound to the overlay enabled value and its updater, with
            // switchEnabled controlling whether it can be used.
            androidx.compose.material3.a_2.a(
                overlayOn, onToggle as (Boolean) -> Unit, null, null, switchEnabled, null, null, composer, 0, 108,
            )
            // Ends the header row; all the texts, flow rows and sliders that follow are placed
            // directly inside the card scope.
            composer.endNode()
            K1_2.b(
                LocaleTable.localize("sk.kadranBekler"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070,
            )
            // First option flow row, with 8 spacing and OverlaySettingRows built from context,
            // settings and 10.
            FlowLayouts.flowRow(
                null, LayoutMath.spacing(1.5F, 8), null, 0, 0, null,
                ComposableLambdas.composableLambda(1350839686, OverlaySettingRows(context, settingsState, 10), composer),
                composer, 1572864, 61,
            )
            composer.startReplaceableGroup(608188615)
            // The two extra texts are shown for every dial mode other than "orta"; an empty mode
            // string also shows them.
            if ((settingsState.value as OverlaySettings).dialMode != "orta") {
                K1_2.b(
                    LocaleTable.localize("sk.kadranKalite"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
                K1_2.b(
                    LocaleTable.localize("sk.kadranNot"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070,
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceableGroup(608191809)
            val permissionState = state as ValueHolder
            // The first permission button appears only while the permission holder reads exactly
            // "izin"; null or any other text hides it.
            if ((permissionState.value as String?) == "izin") {
                composer.startReplaceableGroup(608193085)
                // (changed and 0xe) == 4 is true only when the card scope was reported as changed,
                // because CardActions captures the scope as well as the Context.
                val grantChanged = ((changed and 0xe) == 4) or composer.changedInstance(context)
                var onGrant = composer.rememberedValue()
                if (grantChanged || onGrant === empty) {
                    onGrant = CardActions(scope, context, 19)
                    composer.updateRememberedValue(onGrant)
                }
                composer.endReplaceGroup()
                ButtonComposable.button(
                    onGrant as () -> Unit, null, false, null, null, null, null, null, null,
                    PermissionButtons.permissionLabel, composer, 805306368, 510,
                )
            }
            // The second button needs the holder to read "izin" again and the app not to hold
            // overlay permission according to Settings.canDrawOverlays for this Context.
            if ((SharedHelpers.restartGroupAndRead(composer, false, 608199805, permissionState) as String?) == "izin" &&
                !Settings.canDrawOverlays(context)
            ) {
                composer.startReplaceableGroup(608202074)
                val overlayChanged = ((changed and 0xe) == 4) or composer.changedInstance(context)
                var onOverlay = composer.rememberedValue()
                if (overlayChanged || onOverlay === empty) {
                    onOverlay = CardActions(scope, context, 20)
                    composer.updateRememberedValue(onOverlay)
                }
                composer.endReplaceGroup()
                ButtonComposable.button(
                    onOverlay as () -> Unit, null, false, null, null, null, null, null, null,
                    PermissionButtons.overlayLabel, composer, 805306368, 510,
                )
            }
            composer.endReplaceGroup()
            K1_2.b(
                LocaleTable.localize("sk.konum"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 0, 0, 131070,
            )
            FlowLayouts.flowRow(
                null, LayoutMath.spacing(1.5F, 8), null, 0, 0, null,
                ComposableLambdas.composableLambda(672348541, OverlaySettingRows(context, settingsState, 11), composer),
                composer, 1572864, 61,
            )
            // The size label joins the "sk.boyut" text, a middle dot with a percent sign, and the
            // current size percentage.
            K1_2.b(
                Concatenation.join(
                    LocaleTable.localize("sk.boyut"),
                    " \u00b7 %",
                    (settingsState.value as OverlaySettings).sizePercent,
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
            val size = (settingsState.value as OverlaySettings).sizePercent
            composer.startReplaceableGroup(608222844)
            val sizeChanged = composer.changedInstance(context) or composer.changed(settingsState)
            var onSize = composer.rememberedValue()
            if (sizeChanged || onSize === empty) {
                onSize = OverlaySettingUpdaters(settingsState, context, 19)
                composer.updateRememberedValue(onSize)
            }
            composer.endReplaceGroup()
            // The size slider covers 20 to 50 with 5 passed after the range. Its updater is keyed
            // like the other updaters, on the Context and the settings holder only.
            SliderComposable.slider(
                size, onSize as (Float) -> Unit, null, false, 20.0F..50.0F, 5, null, null, null, composer, 196608, 460,
            )
            FlowLayouts.flowRow(
                null, LayoutMath.spacing(1.5F, 8), null, 0, 0, null,
                ComposableLambdas.composableLambda(-1562696258, OverlaySettingRows(context, settingsState, 12), composer),
                composer, 1572864, 61,
            )
            // The delay is shown in seconds, for example delayMs 2500 gives "2.5 s" after the
            // "sk.gecikme" text and a middle dot.
            K1_2.b(
                LocaleTable.localize("sk.gecikme") + " \u00b7 " +
                    (settingsState.value as OverlaySettings).delayMs / 1000.0 + " s",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
            )
            val delay = (settingsState.value as OverlaySettings).delayMs
            composer.startReplaceableGroup(608236942)
            val delayChanged = composer.changedInstance(context) or composer.changed(settingsState)
            var onDelay = composer.rememberedValue()
            if (delayChanged || onDelay === empty) {
                onDelay = OverlaySettingUpdaters(settingsState, context, 20)
                composer.updateRememberedValue(onDelay)
            }
            composer.endReplaceGroup()
            // The delay slider covers 0 to 5000 milliseconds with 9 passed after the range.
            SliderComposable.slider(
                delay, onDelay as (Float) -> Unit, null, false, 0.0F..5000.0F, 9, null, null, null, composer, 196608,
                460,
            )
            // This group wraps all three toggle rows, so adding or removing a row changes only
            // what is inside it.
            composer.startReplaceableGroup(608249518)
            val mirror = (settingsState.value as OverlaySettings).mirror
            composer.startReplaceableGroup(608241312)
            val mirrorChanged = composer.changedInstance(context) or composer.changed(settingsState)
            var onMirror = composer.rememberedValue()
            if (mirrorChanged || onMirror === empty) {
                onMirror = OverlaySettingUpdaters(settingsState, context, 21)
                composer.updateRememberedValue(onMirror)
            }
            composer.endReplaceGroup()
            // Each toggle row is a triple of a key, its current value and its updater; the ids 21,
            // 22 and 23 passed to OverlaySettingUpdaters decide which setting each one changes.
            val mirrorRow = Triple("ayna", mirror, onMirror as (Boolean) -> Unit)
            val quad = (settingsState.value as OverlaySettings).quad
            composer.startReplaceableGroup(608244457)
            val quadChanged = composer.changedInstance(context) or composer.changed(settingsState)
            var onQuad = composer.rememberedValue()
            if (quadChanged || onQuad === empty) {
                onQuad = OverlaySettingUpdaters(settingsState, context, 22)
                composer.updateRememberedValue(onQuad)
            }
            composer.endReplaceGroup()
            val quadRow = Triple("dortlude", quad, onQuad as (Boolean) -> Unit)
            val behind = (settingsState.value as OverlaySettings).behind
            composer.startReplaceableGroup(608247751)
            val behindChanged = composer.changedInstance(context) or composer.changed(settingsState)
            var onBehind = composer.rememberedValue()
            if (behindChanged || onBehind === empty) {
                onBehind = OverlaySettingUpdaters(settingsState, context, 23)
                composer.updateRememberedValue(onBehind)
            }
            composer.endReplaceGroup()
            val behindRow = Triple("geride", behind, onBehind as (Boolean) -> Unit)
            // Each triple becomes one full-width row: the text takes the remaining width through
            // weight 1 and the switch sits at the end.
            for (row in listOf(mirrorRow, quadRow, behindRow)) {
                val key = row.first
                val checked: Boolean = row.second
                val onChange = row.third
                val rowModifier = androidx.compose.foundation.layout.c_2.g(base, 1.0F)
                val togglePolicy = RowPolicies.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                val rowConstructor = NodeSetters.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, NodeSetters.SetMeasurePolicy, togglePolicy)
                Updaters.set(composer, NodeSetters.SetResolvedCompositionLocals, rowLocals)
                val rowSetKeyHash = NodeSetters.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    CommonHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                }
                Updaters.set(composer, NodeSetters.SetModifier, rowMaterialized)
                val rowScope = RowScopeImpl.INSTANCE
                // The row label key is "sk." followed by the row key, for example "sk.ayna" for
                // the mirror row.
                K1_2.b(
                    LocaleTable.localize(CommonHelpers.concat("sk.", key)), rowScope.weight(base, 1.0F, true), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068,
                )
                androidx.compose.material3.a_2.a(checked, onChange, null, null, false, null, null, composer, 0, 124)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // The "sk.hizSiniri" heading and the "sk.hizSiniri.alt" line come before the final
            // option flow row.
            K1_2.b(
                LocaleTable.localize("sk.hizSiniri"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 131070,
            )
            K1_2.b(
                LocaleTable.localize("sk.hizSiniri.alt"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 0, 0, 131070,
            )
            val startArrangement = androidx.compose.foundation.layout.Arrangement.Start
            // The last flow row gets OverlaySettingRows with the settings holder first, then the
            // Context, and 9; the three earlier rows pass the Context first.
            FlowLayouts.flowRow(
                null, LayoutMath.spacing(1.5F, 8), null, 0, 0, null,
                ComposableLambdas.composableLambda(497226239, OverlaySettingRows(settingsState, context, 9), composer),
                composer, 1572864, 61,
            )
        }
        return Unit
    }
}
