/*
 * Emits three sibling layout nodes into the caller's column through direct Composer calls: a
 * header row with a localized heading and a localized code text, a storage row with a localized
 * title and the label value, and a track box whose inner fill is sized by spacing. Each node
 * repeats one sequence: read measure policy, key hash, local map and materialized modifier, start
 * the node, create or reuse it, run its setters, then end it before the next starts. Every color
 * comes from the palette.
 */
package app.commands

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import app.cache.ComposerKt
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.climate.theme.TextStyles2
import kotlin.Function1
import kotlin.Function3
import app.graphics.ColorFactory
import app.input.localize
import androidx.compose.foundation.layout.Arrangement
import app.layout.BoxKt
import app.layout.BoxLayout
import app.layout.ColumnScope
import app.layout.RowScope
import H.K1_2
import app.node.ComposeNodeFactory
import app.semantics.ClickableModifier
import app.actions.LayoutMath
import app.tasks.CornerShape
import D0.L_2
import androidx.compose.ui.Alignment.Companion
import app.ui.LayoutModifier
import androidx.compose.ui.Modifier.Companion
import kotlin.Unit
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.ui.TextSemanticsAction
import app.climate.theme.border
import app.climate.theme.surface3
import app.climate.theme.text

/** Card content: a heading row, a storage row with [label], and a bar drawn with [spacing]. */
class KartPanelContent(
    val state: CarColorPalette,
    val label: String,
    val code: String,
    val highlighted: Boolean,
    val spacing: Float,
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(columnScope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, flags: Int): Unit {
        // When the flag test matches and the composer reports it may skip, skipToGroupEnd keeps
        // the nodes emitted earlier and none of the three nodes below is rebuilt.
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowAlignment = androidx.compose.ui.Alignment.Top
            val modifier = androidx.compose.ui.Modifier
            val arrangement = androidx.compose.foundation.layout.Arrangement.Start
            // The header and storage rows share this Start arrangement and Top alignment, so
            // children are laid out from the start edge and aligned to the top.
            val headerPolicy = BoxKt.measurePolicy(arrangement, rowAlignment, composer, 48)
            val headerHash: Int = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerModifier = LayoutModifier.materialize(composer, modifier)
            val nodeFactory = ComposeNodeFactory.create
            composer.startNode()
            // A node is created only while inserting; otherwise the existing node is reused and
            // only the setters below run against it.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            val setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy
            ComposerKt.update(composer, setMeasurePolicy, headerPolicy)
            val setLocalMap = ComposeNodeFactory.setLocalMap
            ComposerKt.update(composer, setLocalMap, headerLocals)
            val setKeyHash = ComposeNodeFactory.setKeyHash
            // The key hash setter runs only when inserting or when the remembered value differs
            // from the current compound key hash, so an unchanged key causes no rebinding.
            if (composer.inserting || composer.rememberedValue() != headerHash) {
                HashCombiner.configureAndBind(headerHash, composer, headerHash, setKeyHash)
            }

            val setModifier = ComposeNodeFactory.setModifier
            ComposerKt.update(composer, setModifier, headerModifier)
            val rowScope = RowScope.instance
            val title = localize("dc.baslik")
            val headingStyle = TextStyles2.titleStyle
            val palette = state
            val titleStyle = L_2.a(headingStyle, palette.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            K1_2.b(
                title,
                rowScope.weight(modifier, 1.0F, true),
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
                titleStyle,
                composer,
                0,
                3072,
                57340
            )
            // The resource key is built from code, so a code of abc reads the string keyed dc.abc.
            val codeText = localize("dc.$code")
            val codeWeight = CornerShape.strong

            K1_2.b(
                codeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 1, 0, null, L_2.a(headingStyle, if (highlighted) palette.border else palette.text, 0L, codeWeight, null, null, 0L, null, 0, 0L, null, null, 16777210),
                composer, 0, 3072, 57342
            )
            // Closing the header node here makes the storage row its sibling in the column rather
            // than its child.
            composer.endNode()

            // Top padding is 12 / 1.5, which is 8, separating the storage row from the header.
            val storageModifier = PaddingKt.padding(modifier, 0.0F, 12 / 1.5F, 0.0F, 0.0F, 13)
            val storagePolicy = BoxKt.measurePolicy(arrangement, rowAlignment, composer, 48)
            val storageHash: Int = composer.compoundKeyHash
            val storageLocals = composer.currentCompositionLocalMap
            val storageNodeModifier = LayoutModifier.materialize(composer, storageModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            ComposerKt.update(composer, setMeasurePolicy, storagePolicy)
            ComposerKt.update(composer, setLocalMap, storageLocals)
            if (composer.inserting || composer.rememberedValue() != storageHash) {
                HashCombiner.configureAndBind(storageHash, composer, storageHash, setKeyHash)
            }

            ComposerKt.update(composer, setModifier, storageNodeModifier)
            val storageTitle = localize("ge.depolama")
            val storageTitleBase = TextStyles2.labelStyle
            val storageTitleSize = TextStyles.fontSize(20)
            val storageTitleStyle = L_2.a(storageTitleBase, palette.detailColor, storageTitleSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)

            K1_2.b(
                storageTitle, rowScope.weight(modifier, 1.0F, true), 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, storageTitleStyle, composer, 0, 0, 65532
            )

            val valueBase = TextStyles2.valueStyle
            val valueSize = TextStyles.fontSize(20)
            val valueStyle = L_2.a(valueBase, palette.detailColor, valueSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212)

            K1_2.b(
                label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                1, 0, null, valueStyle, composer, 0, 3072, 57342
            )

            composer.endNode()
            // The track fills the full width below a top padding of 10 / 1.5, about 6.67, and is
            // then passed through sizedWidth with 12 and weightedPaddingWidth with 6.
            val trackModifier = LayoutMath.weightedPaddingWidth(
                1.5F, 6, LayoutMath.sizedWidth(
                    1.5F, 12, SizeKt.fillMaxWidth(
                        PaddingKt.padding(modifier, 0.0F, 10 / 1.5F, 0.0F, 0.0F, 13), 1.0F
                    )
                )
            )
            val shape = ColorFactory.defaultShape
            // The track background uses palette.surface3 with the same shape later given to the
            // inner fill.
            val trackBackground = BackgroundKt.background(trackModifier, palette.surface3, shape)
            composer.startReplaceGroup(-496197365)
            val rememberedLabel = label
            val labelChanged = composer.changed(rememberedLabel)
            var remembered = composer.rememberedValue()
            // The semantics action is rebuilt only when label changed or nothing is remembered
            // yet; otherwise the instance from the previous composition is reused.
            if (labelChanged || remembered === Composer.Empty) {
                remembered = TextSemanticsAction(rememberedLabel, 14)
                composer.updateRememberedValue(remembered)
            }

            @Suppress("UNCHECKED_CAST")
            val semanticsAction = remembered as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // The remembered action built from label is attached to the track together with false.
            val trackNodeModifier = ClickableModifier.withSemantics(trackBackground, false, semanticsAction)
            // The track box aligns its child to TopStart, so the inner fill starts at the top
            // start corner.
            val boxPolicy = BoxLayout.policyFor(androidx.compose.ui.Alignment.TopStart, false)
            val boxHash: Int = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = LayoutModifier.materialize(composer, trackNodeModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            ComposerKt.update(composer, setMeasurePolicy, boxPolicy)
            ComposerKt.update(composer, setLocalMap, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                HashCombiner.configureAndBind(boxHash, composer, boxHash, setKeyHash)
            }

            ComposerKt.update(composer, setModifier, boxModifier)
            // The inner fill's width fraction is spacing, so a spacing of 0.25 fills a quarter of
            // the track and 1.0 fills all of it, while its height fills the track.
            BoxLayout.place(
                BackgroundKt.background(SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(modifier, 1.0F), spacing), palette.fillColor, shape),
                composer,
                0
            )
            // Ending the box node closes the last of the three siblings; Unit is returned on both
            // the skip path and the emit path.
            composer.endNode()
        }

        return Unit
    }
}
