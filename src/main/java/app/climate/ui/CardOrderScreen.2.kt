package app.climate.ui

import animation.Animatable
import animation.Animatables
import animation.SpringFactory
import app.actions.LayoutMath
import app.climate.theme.TextStyles
import app.recording.MathUtils
import app.recording.ModifierExtensions
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.arac.byd.KlimaYonKurali
import app.torvetro.ui.BatteryScreens
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers
import graphics.ColorFactory
import graphics.ColorValue
import androidx.compose.foundation.layout.Arrangement
import layout.BoxKt
import layout.BoxLayout
import layout.CarOptionItem
import layout.ColumnScope
import layout.RowScope
import material.IconComposable
import material.TextComposable
import node.ComposeNodeFactory
import androidx.compose.runtime.Composer
import app.cache.ComposerKt
import semantics.ClickableModifier
import androidx.compose.ui.semantics.Role
import shape.AlignmentProvider
import app.input.localize
import app.transfer.PendingTask
import text.TextStyle3
import androidx.compose.ui.Alignment.Companion
import ui.LayoutModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion
import androidx.compose.ui.graphics.vector.ImageVector

fun DirectionSelector(
    climate: ClimateController,
    colors: CamColorScheme,
    selected: Set<KlimaYonKurali.Cikis>,
    enabled: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    // Each parameter's bits are checked by the composer only when the caller left them at zero.
    // Otherwise the caller's verdict is kept.
    var dirty = changed
    composer.startRestartGroup(-1810031093)
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changedInstance(climate)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(colors)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(selected)) 256 else 128
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or if (composer.changed(enabled)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
    }
    // Each parameter takes three bits, and 2, 16, 128, 1024 and 8192 mean "unchanged". With all
    // five unchanged and bit 0 clear, the sum is 9362 and the body is skipped only if the composer
    // is skipping too. Any "changed" bit or bit 0 forces a full run.
    if ((dirty and 0x2493) != 9362 || !composer.skipping) {
        composer.startReplaceGroup(-944948589)
        // The animatable is created once, at 0.0, and then survives recompositions through the
        // remembered slot.
        var rememberedAnimatable = composer.rememberedValue()
        val emptyHolder = Composer.Empty
        if (rememberedAnimatable === emptyHolder) {
            rememberedAnimatable = Animatables.animatable(0.0f)
            composer.updateRememberedValue(rememberedAnimatable)
        }
        val animatable = rememberedAnimatable as androidx.compose.animation.core.Animatable<*, *>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-944946778)
        val animatableChanged = composer.changedInstance(animatable)
        var rememberedJob = composer.rememberedValue()
        // The progress job is tied to the animatable it drives. A new animatable instance gets a
        // new job so the effect never animates a stale one.
        if (animatableChanged || rememberedJob === emptyHolder) {
            val animatedProgressJob = AnimatedProgressJob(animatable, null)
            composer.updateRememberedValue(animatedProgressJob)
            rememberedJob = animatedProgressJob
        }
        val progressEffect = rememberedJob as Function2<*, *, *>
        composer.endReplaceGroup()
        // Restarts the progress animation whenever the selected outlets change.
        ComposerKt.launchedEffect(composer, progressEffect, selected)
        // This is read during composition, so each animation frame recomposes this selector and
        // refreshes progress for the draw lambda.
        val progress = (animatable.value() as Number).toFloat()
        val integer = 20
        val defaultTextStyle = TextStyles.defaultTextStyle
        val cornerModifier = LayoutMath.integerWidth(integer, 1.5f, modifier)
        val shape = ColorFactory.defaultShape
        val cardModifier = LayoutMath.fractionalPaddingWidth(
            1.5f,
            8,
            ModifierExtensions.alpha(
                androidx.compose.foundation.a_2.b(cornerModifier, colors.cardBackground, shape),
                if (enabled) 0.55f else 1.0f
            )
        )
        val rowAlignment = androidx.compose.ui.Alignment.Top
        val arrangement = androidx.compose.foundation.layout.Arrangement.Start
        val rowPolicy = LayoutMath.rowSized(12, 1.5f, rowAlignment, composer, 48)
        val compositeKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = LayoutModifier.materialize(composer, cardModifier)
        val nodeFactory = ComposeNodeFactory.nodeConstructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerKt.set(composer, ComposeNodeFactory.setMeasurePolicy, rowPolicy)
        ComposerKt.set(composer, ComposeNodeFactory.setCompositionLocalMap, compositionLocalMap)
        val nodeSetter = ComposeNodeFactory.setCompositeKeyHash
        // The key hash is written only when the node is new or the stored hash differs, which
        // avoids a redundant write on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, nodeSetter)
        }
        ComposerKt.set(composer, ComposeNodeFactory.setModifier, materializedModifier)
        val rowScope = RowScope.instance
        val modifierCompanion = androidx.compose.ui.Modifier
        // The car canvas width is 176 / 1.5, about 117.33.
        val carModifier = androidx.compose.foundation.layout.c_2.s(
            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
            176.toFloat() / 1.5f
        )
        composer.startReplaceGroup(-642500750)
        // The draw lambda is rebuilt only when selected (256 under 0x380), colors (32 under 0x70)
        // or progress changed. Otherwise the remembered lambda is reused and the canvas keeps its
        // cached drawing.
        val drawChanged = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32) or composer.changed(progress)
        var rememberedDraw = composer.rememberedValue()
        if (drawChanged || rememberedDraw === emptyHolder) {
            rememberedDraw = CarDrawLambda(selected, colors, progress, 0)
            composer.updateRememberedValue(rememberedDraw)
        }
        val drawCar = rememberedDraw as Function1<*, *>
        composer.endReplaceGroup()
        ComponentUtils.canvas(carModifier, drawCar, composer, 0)
        val columnModifier = androidx.compose.foundation.layout.c_2.c(rowScope.weight(modifierCompanion, 1.0f, true), 1.0f)
        val columnPolicy = CarOptionItem.columnMeasurePolicy(LayoutMath.spacedBy(1.5f, 6), androidx.compose.ui.Alignment.Start, composer, 0)
        val compositeKeyHash2 = composer.compoundKeyHash
        val compositionLocalMap2 = composer.currentCompositionLocalMap
        val materializedModifier2 = LayoutModifier.materialize(composer, columnModifier)
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerKt.set(composer, ComposeNodeFactory.setMeasurePolicy, columnPolicy)
        ComposerKt.set(composer, ComposeNodeFactory.setCompositionLocalMap, compositionLocalMap2)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, nodeSetter)
        }
        ComposerKt.set(composer, ComposeNodeFactory.setModifier, materializedModifier2)
        val columnScope = ColumnScope.instance
        composer.startReplaceGroup(1661673140)
        // The three outlets are always laid out in this fixed order. The label key also names each
        // outlet's animation below.
        val outlets = listOf(
            Pair(KlimaYonKurali.Cikis.CAM, "kl.yon.cam"),
            Pair(KlimaYonKurali.Cikis.YUZ, "kl.yon.yuz"),
            Pair(KlimaYonKurali.Cikis.AYAK, "kl.yon.ayak")
        )
        val iterator = outlets.iterator()
        while (iterator.hasNext()) {
            val pair = iterator.next()
            val cikis = pair.component1()
            val labelKey = pair.component2()
            val isSelected = selected.contains(cikis)
            val targetValue = if (isSelected) 1.0f else 0.0f
            // Each outlet animates 0 to 1 toward its selected state, labelled from "yon" and the
            // label key, so each row keeps its own animation state.
            val animatedValue = SpringFactory.animateFloat(
                targetValue, null, HashCombiner.concat("yon", labelKey),
                composer, 0, 22
            )
            val itemModifier = LayoutMath.weightedPaddingWidth(
                1.5f,
                14,
                androidx.compose.foundation.layout.c_2.g(columnScope.weight(modifierCompanion, 1.0f, true), 1.0f)
            )
            // Fill alpha tops out at 0.2 and border alpha at 0.6. At an animated value of 0.5 they
            // are 0.1 and 0.3.
            val fillAlpha = (animatedValue.getValue() as Number).toFloat() * 0.2f
            val accent = colors.accent
            val borderedModifier =
                VehicleUiHelpers.border(
                    androidx.compose.foundation.a_2.b(itemModifier, ColorValue.withAlpha(fillAlpha, accent), shape),
                    1,
                    ColorValue.withAlpha((animatedValue.getValue() as Number).toFloat() * 0.6f, accent),
                    ComposeUtil.roundedShape(1.5f, 14)
                )
            // The replace group opened here is closed after the click lambda is remembered.
            val role = LayoutMath.rememberSlot(0, -1744322075, composer)
            // The click task is rebuilt only when the controller instance or the outlet changes.
            // Taps always act on the current controller.
            val clickChanged = composer.changedInstance(climate) or composer.changed(cikis)
            var rememberedClick = composer.rememberedValue()
            if (clickChanged || rememberedClick === emptyHolder) {
                val pendingTask = PendingTask(climate, 9, cikis)
                composer.updateRememberedValue(pendingTask)
                rememberedClick = pendingTask
            }
            val onClick = rememberedClick as Function0<*>
            composer.endReplaceGroup()
            val clickableModifier = androidx.compose.foundation.a_2.f(
                borderedModifier, false, null,
                role, onClick, 3
            )
            composer.startReplaceGroup(-1744321178)
            // Semantics are rebuilt when the label or selected state changes, so accessibility
            // reports the current selection.
            val semanticsChanged = composer.changed(labelKey) or composer.changed(isSelected)
            var rememberedSemantics = composer.rememberedValue()
            if (semanticsChanged || rememberedSemantics === emptyHolder) {
                val semanticsLambda = SemanticsLambda(labelKey, isSelected, 0)
                composer.updateRememberedValue(semanticsLambda)
                rememberedSemantics = semanticsLambda
            }
            val semanticsBlock = rememberedSemantics as Function1<*, *>
            composer.endReplaceGroup()
            val optionModifier = LayoutMath.paddedRow(
                14,
                1.5f,
                ClickableModifier.semantics(clickableModifier, false, semanticsBlock),
                0.0f,
                2
            )
            val optionPolicy = BoxKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, rowAlignment, composer, 48)
            val compositeKeyHash3 = composer.compoundKeyHash
            val compositionLocalMap3 = composer.currentCompositionLocalMap
            val materializedModifier3 = LayoutModifier.materialize(composer, optionModifier)
            val nodeFactory2 = ComposeNodeFactory.nodeConstructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory2)
            } else {
                composer.useNode()
            }
            ComposerKt.set(composer, ComposeNodeFactory.setMeasurePolicy, optionPolicy)
            ComposerKt.set(composer, ComposeNodeFactory.setCompositionLocalMap, compositionLocalMap3)
            val nodeSetter2 = ComposeNodeFactory.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash3) {
                HashCombiner.updateCompositeKeyHash(compositeKeyHash3, composer, compositeKeyHash3, nodeSetter2)
            }
            ComposerKt.set(composer, ComposeNodeFactory.setModifier, materializedModifier3)
            val label = localize(labelKey)
            val baseStyle = BatteryScreens.textStyle(16, 500, 4)
            // The fraction is clamped to 0..1, so an animated value outside that range cannot push
            // the color lerp past either end color.
            val colorFraction = MathUtils.clamp((animatedValue.getValue() as Number).toFloat(), 0.0f, 1.0f)
            val labelStyle = TextStyle3.copy(
                baseStyle, ColorFactory.lerp(colors.textPrimary, colorFraction, colors.selectedText),
                0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214
            )
            TextComposable.text(
                label,
                rowScope.weight(modifierCompanion, 1.0f, true),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                labelStyle,
                composer,
                0,
                3072,
                57340
            )
            BoxLayout.box(
                androidx.compose.foundation.a_2.b(
                    MathUtils.clip(
                        LayoutMath.integerHeight(8, 1.5f, modifierCompanion),
                        AlignmentProvider.clipShape
                    ),
                    ColorFactory.lerp(
                        ColorValue.withAlpha(0.3f, colors.textSecondary),
                        MathUtils.clamp((animatedValue.getValue() as Number).toFloat(), 0.0f, 1.0f),
                        accent
                    ),
                    shape
                ),
                composer,
                0
            )
            // Closes this outlet's row node before the next outlet starts its own.
            composer.endNode()
        }
        // Closes the option group, the column node and the row node.
        ComposeUtil.endGroups(composer, false, true, true)
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means nothing can restart this call, so no block is registered.
    val endRestartGroup = composer.endRestartGroup() ?: return
    // The restart block re-invokes with the caller's original bits, not the locally computed ones,
    // so the next pass re-checks each parameter.
    endRestartGroup.updateScope(FlaggedComposableInvoker(climate, colors, selected, enabled, modifier, changed))
}

fun ClickableLabel(
    icon: ImageVector,
    text: String,
    colors: CamColorScheme,
    action: Function0<*>?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    var dirty = changed
    composer.startRestartGroup(152626947)
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changed(icon)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changed(text)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.changed(colors)) 256 else 128
    }
    if ((changed and 0xC00) == 0) {
        // The action is compared as an instance, so a new lambda counts as a change even if it
        // behaves the same.
        dirty = dirty or if (composer.changedInstance(action)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 16384 else 8192
    }
    // This uses the same skip rule as the selector. All five parameters must read as unchanged
    // (sum 9362) and bit 0 must be clear.
    if ((dirty and 0x2493) != 9362 || !composer.skipping) {
        val fillWidthModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val modifierCompanion = androidx.compose.ui.Modifier
        // Without an action no click modifier is added, so the label is not clickable and exposes
        // no button role.
        val clickModifier = if (action != null) {
            androidx.compose.foundation.a_2.f(
                modifierCompanion, false, null,
                Role(0), action, 3
            )
        } else {
            modifierCompanion
        }
        val combinedModifier = fillWidthModifier.then(clickModifier)
        composer.startReplaceGroup(1093039371)
        // The description lambda depends only on text and is rebuilt only when text's bits read as
        // changed (32 under 0x70).
        val textChanged = (dirty and 0x70) == 32
        var rememberedDescription = composer.rememberedValue()
        if (textChanged || rememberedDescription === Composer.Empty) {
            rememberedDescription = DescriptionLambda(text, 9)
            composer.updateRememberedValue(rememberedDescription)
        }
        val descriptionBlock = rememberedDescription as Function1<*, *>
        composer.endReplaceGroup()
        val semanticModifier =
            ClickableModifier.semantics(combinedModifier, false, descriptionBlock)
        val boxPolicy = BoxLayout.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val compositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = LayoutModifier.materialize(composer, semanticModifier)
        val nodeFactory = ComposeNodeFactory.nodeConstructor
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerKt.set(composer, ComposeNodeFactory.setMeasurePolicy, boxPolicy)
        ComposerKt.set(composer, ComposeNodeFactory.setCompositionLocalMap, compositionLocalMap)
        val nodeSetter = ComposeNodeFactory.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            HashCombiner.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, nodeSetter)
        }
        ComposerKt.set(composer, ComposeNodeFactory.setModifier, materializedModifier)
        // Without an action the icon is drawn dimmed.
        val iconColor =
            if (action != null) colors.textPrimary else ColorValue.withAlpha(0.3f, colors.textSecondary)
        val integer = 20
        val defaultTextStyle = TextStyles.defaultTextStyle
        IconComposable.icon(
            icon,
            null,
            LayoutMath.integerSize(
                integer,
                1.5f, modifierCompanion
            ),
            iconColor,
            composer,
            (dirty and 14) or 48,
            0
        )
        // Closes the box node opened above.
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val endRestartGroup = composer.endRestartGroup() ?: return
    // Re-invokes with the same arguments and the caller's original change bits on recomposition.
    endRestartGroup.updateScope(ForwardingLambda(icon, text, colors, action, modifier, changed, 3))
}
