/*
 * A callback with two modes; each passes one new value to onFilter and then resets queryState.
 * Mode 0 passes a copy of filterState whose triggers come from B3.I_2.Q over the current triggers
 * and KeyLabels.toTrigger(query), then sets queryState to an empty string. Any other mode passes
 * TriggerRules.buildKey(filterState.code, query) and sets queryState to false.
 */
package app.automation2;

import app.automation.AutomationRule;
import java.util.Set;
import androidx.compose.runtime.MutableState;

public final class ResetFilterAction implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final kotlin.jvm.functions.Function1 onFilter;
    public final AutomationRule filterState;
    public final String query;
    public final MutableState queryState;

    public ResetFilterAction(kotlin.jvm.functions.Function1 function1, AutomationRule automationRule, String str, MutableState mutableState, int i) {
        this.mode = i;
        this.onFilter = function1;
        this.filterState = automationRule;
        this.query = str;
        this.queryState = mutableState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState mutableState = this.queryState;
        kotlin.jvm.functions.Function1 function1 = this.onFilter;
        String str = this.query;
        switch (this.mode) {
            case 0: {
                AutomationRule automationRule = this.filterState;
                Set set = automationRule.triggers;
                kotlin.text.Regex regex = KeyLabels.keyCodePattern;
                // onFilter receives the copied rule; filterState itself is not changed, so the
                // caller must store what it receives.
                function1.invoke(AutomationRule.copy(automationRule, null, null, false, B3.I_2.Q(set, KeyLabels.toTrigger(str)), 0, 0, 0, null, null, null, false, null, false, null, null, null, null, 131063));
                // queryState holds a String in this mode and a Boolean in the other, so each mode
                // needs a MutableState of the matching type.
                mutableState.setValue("");
                return unit;
            }
            default: {
                Object obj = TriggerRules.limits;
                function1.invoke(TriggerRules.buildKey(this.filterState.code, str));
                androidx.compose.ui.Modifier iconSize = SettingsFieldsKt.iconSize;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
