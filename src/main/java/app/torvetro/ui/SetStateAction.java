/*
 * Callback that stores one captured AutomationRule into a captured MutableState. variant picks a
 * switch branch, but all four branches call setValue with the same rule, so every variant has the
 * same effect and each call returns Unit.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import androidx.compose.runtime.MutableState;

public final class SetStateAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Values 0 to 2 have their own branch and any other value reaches the default; the result is
     * the same in every case.
     */
    public final int variant;
    public final AutomationRule value;
    public final MutableState state;

    public SetStateAction(AutomationRule automationRule, MutableState mutableState, int i) {
        this.variant = i;
        this.value = automationRule;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = variant;
        AutomationRule automationRule = this.value;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(automationRule);
                return kotlin.Unit.INSTANCE;

            case 1:
                mutableState.setValue(automationRule);
                return kotlin.Unit.INSTANCE;

            case 2:
                mutableState.setValue(automationRule);
                return kotlin.Unit.INSTANCE;

            default:
                mutableState.setValue(automationRule);
                return kotlin.Unit.INSTANCE;
        }
    }
}
