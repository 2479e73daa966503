package app.torvetro.ui;

import app.automation.AutomationRule;
import androidx.compose.runtime.MutableState;

/**
 * Writes the captured AutomationRule into the captured state and returns unit.
 */
public final class SetStateAction implements O3.a_2 {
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
