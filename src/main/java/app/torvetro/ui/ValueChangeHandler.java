/*
 * A boolean callback that forwards the new value to a permission handler, together with a context,
 * three state holders and an automation rule. Variant 0 calls ComposeScreens.checkPermissionState,
 * and any other variant calls BydScreens.handlePermission. Both receive the same arguments in the
 * same order with the boolean last, so what the three states end up holding is decided in those
 * handlers.
 */
package app.torvetro.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.consumption.ui.BydScreens;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.automation.AutomationRule;

public final class ValueChangeHandler implements Function1<Object, Object> {
    public final int variant;
    public final AutomationRule rule;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Unboxing happens before the switch, so a null argument throws before either handler is
        // reached.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                Context context = this.context;
                MutableState mutableState = this.firstState;
                MutableState mutableState2 = this.secondState;
                MutableState mutableState3 = this.thirdState;
                AutomationRule repository = this.rule;
                ComposeScreens.checkPermissionState(context, mutableState, mutableState2, mutableState3, repository, zBooleanValue);
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                MutableState mutableState4 = this.firstState;
                MutableState mutableState5 = this.secondState;
                MutableState mutableState6 = this.thirdState;
                AutomationRule repository2 = this.rule;
                BydScreens.handlePermission(context2, mutableState4, mutableState5, mutableState6, repository2, zBooleanValue);
                return Unit.INSTANCE;
        }
    }

    /**
     * The constructor order differs from the calls: the variant, then the three states, then the
     * rule, and the context last.
     */
    public ValueChangeHandler(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, AutomationRule repository, Context context) {
        this.variant = i;
        this.rule = repository;
        this.context = context;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }
}
