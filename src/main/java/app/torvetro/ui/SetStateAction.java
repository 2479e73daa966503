package app.torvetro.ui;

import app.automation.AutomationRule;

/**
 * Writes the captured AutomationRule into the captured state and returns unit.
 */
public final class SetStateAction implements O3.a_2 {
    public final int variant;
    public final AutomationRule value;
    public final K.c0_2 state;

    public SetStateAction(AutomationRule automationRule, K.c0_2 mutableState, int i) {
        this.variant = i;
        this.value = automationRule;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = variant;
        AutomationRule automationRule = this.value;
        K.c0_2 mutableState = this.state;
        // Every branch performs the same write, so any variant value, out-of-range ones included,
        // behaves alike.
        switch (i) {
            case 0:
                mutableState.setValue(automationRule);
                return A3.o_2.a;

            case 1:
                mutableState.setValue(automationRule);
                return A3.o_2.a;

            case 2:
                mutableState.setValue(automationRule);
                return A3.o_2.a;

            default:
                mutableState.setValue(automationRule);
                return A3.o_2.a;
        }
    }
}
