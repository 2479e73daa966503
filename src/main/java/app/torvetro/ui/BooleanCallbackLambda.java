/*
 * Adapts a two-argument callback into a one-argument Boolean handler. It pairs each incoming
 * Boolean with the stored automation rule and returns Unit.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;

public final class BooleanCallbackLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function2 callback;
    public final AutomationRule rule;

    public BooleanCallbackLambda(kotlin.jvm.functions.Function2 function2, AutomationRule automationRule, int i6) {
        this.kind = i6;
        this.callback = function2;
        this.rule = automationRule;
    }

    @Override
    public final Object invoke(Object obj) {
        int i6 = this.kind;
        // The cast throws ClassCastException for a non-Boolean argument, and the unboxing call
        // below throws NullPointerException for null, both before the callback runs.
        Boolean value = (Boolean) obj;
        value.booleanValue();
        // Every kind value reaches the same call, with the rule first and the Boolean second.
        switch (i6) {
            case 0:
                this.callback.invoke(this.rule, value);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.rule, value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
