/*
 * A Compose content lambda for a ColumnScope whose output depends on the stored context integer.
 * Values 0 and 2 render OtherChargesSheet in the caller's column, 1 renders AppPicker from
 * AnalyticsTracker2.isEnabled, 3 renders a labelled icon button, and any other value emits its own
 * Column node around OtherChargesSheet. Each branch follows Compose change tracking: it skips to
 * the group end when the flags show no change and the composer is skipping.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.climate.ui.LaunchAction
import app.climate.ui.Spacing
import app.torvetro.components.collectWithLifecycleStarted
import app.torvetro.components.drawLabeledText
import app.climate.theme.AppIcons
import app.input.localize
import app.torvetro.panels.OtherChargesSheet

class PanelComposableRenderer(private val context: Int, private val launch: () -> Unit) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(receiver: ColumnScope, composer: Composer, flags: Int) {
        var changed = flags
        when (context) {
            0,
            2 -> {
                // When neither receiver bit (2 or 4) is set, the composer is asked, and 4
                // (changed) or 2 (unchanged) is merged in.
                if ((6 and changed) == 0) {
                    changed = changed or if (composer.changed(receiver)) 4 else 2
                }
                // Example: flags 16 with an unchanged receiver becomes 18, and 18 and 0x13 is 18,
                // so the branch skips; a changed receiver gives 20, whose mask of 16 forces
                // rendering.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Masking with 0xe passes on only the bits 2, 4 and 8.
                    OtherChargesSheet(receiver, launch, composer, changed and 0xe)
                }
            }
            // No receiver input is tracked here, so only bits 1 and 16 matter: flags 16 may skip,
            // while flags 17 always renders.
            1 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The collected value is cast to Boolean, so the flow must carry one.
                AppPicker(collectWithLifecycleStarted(AnalyticsTracker2.isEnabled, composer).value as Boolean, null, launch, composer, 384, 2)
            }
            3 -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val label = localize("sy.bulutDugme")
                val composeIcon = AppIcons.getLazyIcon38()
                // The group holds the remembered click handler in a stable slot across
                // recompositions.
                composer.startReplaceGroup(-248950642)
                val launchChanged = composer.changed(launch)
                var onClick = composer.rememberedValue()
                // A new LaunchAction is built only when launch changed or no value is stored yet;
                // otherwise the same onClick instance is reused.
                if (launchChanged || onClick == Composer.Empty) {
                    onClick = LaunchAction(25, launch)
                    composer.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val action = onClick as () -> Unit
                composer.endReplaceGroup()
                drawLabeledText(label, null, composeIcon, null, null, 0.0F, action, composer, 0, 58)
            }
            else -> if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Column düzeni: dikey aralıklı, başa hizalı
                val measurePolicy = columnMeasurePolicy(Spacing.scaled(18, 1.5F), Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // On first composition inserting is true and a node is created; on later passes
                // the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only on insertion or when it differs from the remembered
                // one, which avoids a redundant write on each pass.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                // The sheet gets ColumnScopeInstance here, not the caller's receiver, because it
                // lives inside the new node.
                OtherChargesSheet(ColumnScopeInstance, launch, composer, 6)
                composer.endNode()
            }
        }
    }
}
