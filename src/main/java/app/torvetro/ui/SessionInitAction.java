/*
 * A click action tied to an automation rule that wraps the rule's code in one of two view values.
 * Variant 0 wraps the code in a ShareCode, stores it in the first state and resets the second
 * state. Any other variant wraps the code in a DetailCode and leaves both states to
 * ComposeScreens.selectItem.
 */
package app.torvetro.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import app.automation.AutomationRule;

public final class SessionInitAction implements Function0<Object> {
    public final int variant;
    public final AutomationRule rule;
    public final MutableState firstState;
    public final MutableState secondState;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AutomationRule automationRule = this.rule;
                MutableState mutableState = this.firstState;
                MutableState mutableState2 = this.secondState;
                ShareCode shareCode = new ShareCode(automationRule.code);
                mutableState.setValue(shareCode);
                // Both states are set in this one call, so the share value and the reset of the
                // second state always happen together.
                mutableState2.setValue("");
                return Unit.INSTANCE;
            default:
                AutomationRule automationRule2 = this.rule;
                MutableState mutableState3 = this.firstState;
                MutableState mutableState4 = this.secondState;
                DetailCode detailCode = new DetailCode(automationRule2.code);
                // Here this action writes no state directly: selectItem receives both holders and
                // the wrapped code.
                ComposeScreens.selectItem(mutableState3, mutableState4, detailCode);
                return Unit.INSTANCE;
        }
    }

    public SessionInitAction(AutomationRule automationRule, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.rule = automationRule;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }
}
