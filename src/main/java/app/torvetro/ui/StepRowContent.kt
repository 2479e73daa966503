/*
 * Composable FlowRow content for one Step of an AutomationRule, made of pill buttons. Unless the
 * step's type is "degilse", it emits up and down buttons with MoveStepAction click actions (modes
 * 0 and 1), passing canMoveUp and canMoveDown to them. Every step gets a next button with a
 * PostContinuation action. Each action is kept with rememberedValue and rebuilt only when a value
 * it captures changes, so recompositions reuse the same instance.
 */
package app.torvetro.ui

import app.automation.AutomationRule
import app.automation.Step
import app.automation2.OtomasyonTaslagi
import app.climate.theme.AppIcons
import app.input.localize
import androidx.compose.runtime.Composer

class StepRowContent(
    val config: Step,
    val index: Int,
    val item: AutomationRule,
    val onUp: Function1<Any?, Any?>,
    val onClick: OtomasyonTaslagi,
    val onDown: Function1<Any?, Any?>,
    val onNext: Function1<Any?, Any?>,
) : Function3<androidx.compose.foundation.layout.FlowRowScope, Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.foundation.layout.FlowRowScope, p2: Composer, p3: Int) {
        // Compose changed flags: when p3 reports no change and the composer is skipping, the body
        // is skipped and the earlier output is kept.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // This group closes after the if, so start and end stay paired whether or not the move
            // buttons are emitted.
            p2.startReplaceGroup(-747640805)
            val isOtherwise = config.type == "degilse"
            val empty = Composer.Empty
            // Steps of type "degilse" get no up/down buttons.
            if (!isOtherwise) {
                val upLabel = localize("oto5.adim.yukari")
                // The first step (index 0) cannot move up.
                val canMoveUp = index > 0
                p2.startReplaceGroup(-747637945)
                val upChanged = p2.changedInstance(item) or p2.changed(index) or p2.changed(onUp) or p2.changedInstance(onClick) or p2.changed(onDown)
                var upAction = p2.rememberedValue()
                if (upChanged || upAction === empty) {
                    upAction = MoveStepAction(item, index, onUp, onClick, onDown, 0)
                    p2.updateRememberedValue(upAction)
                }
                p2.endReplaceGroup()
                Controls.PillButton(
                    upLabel, false, null, null, false, canMoveUp,
                    upAction as () -> Unit, p2, 0, 30,
                )

                val downLabel = localize("oto5.adim.asagi")
                // Moving down stays possible while index is below B3.q.T(item.steps).
                val canMoveDown = index < B3.q.T(item.steps)
                p2.startReplaceGroup(-747630938)
                val itemChanged = p2.changedInstance(item) or p2.changed(index) or p2.changed(onUp)
                val downChanged = p2.changedInstance(onClick) or itemChanged or p2.changed(onDown)
                var downAction = p2.rememberedValue()
                if (downChanged || downAction === empty) {
                    downAction = MoveStepAction(item, index, onUp, onClick, onDown, 1)
                    p2.updateRememberedValue(downAction)
                }
                p2.endReplaceGroup()
                Controls.PillButton(
                    downLabel, false, null, null, false, canMoveDown,
                    downAction as () -> Unit, p2, 0, 30,
                )
            }
            p2.endReplaceGroup()

            val nextLabel = localize("od.sonrasina")
            val nextIcon = AppIcons.next()
            p2.startReplaceGroup(-747623979)
            val nextChanged = p2.changed(onNext) or p2.changed(index)
            var nextAction = p2.rememberedValue()
            // Composer.Empty means nothing has been remembered in this slot yet, as on the first
            // composition.
            if (nextChanged || nextAction === empty) {
                nextAction = PostContinuation(onNext, index, 2)
                p2.updateRememberedValue(nextAction)
            }
            p2.endReplaceGroup()
            Controls.PillButton(
                nextLabel, false, nextIcon, null, false, false,
                nextAction as () -> Unit, p2, 0, 58,
            )
        }
    }
}
