/*
 * A no-argument action that hands its AutomationRule to ContentViewModel.load and returns Unit.
 * Every kind, including values outside 0 to 2, reaches the same call, so kind does not alter what
 * runs.
 */
package app.torvetro.ui;

import app.automation.AutomationRule;
import app.automation2.ContentViewModel;

public final class ModelAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    /**
     * Receives the same rule on each invocation, so invoking the action twice loads that rule
     * twice.
     */
    public final ContentViewModel handler;
    public final AutomationRule model;

    public ModelAction(ContentViewModel contentViewModel, AutomationRule automationRule, int i) {
        this.kind = i;
        this.handler = contentViewModel;
        this.model = automationRule;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.load(this.model);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.handler.load(this.model);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.handler.load(this.model);
                return kotlin.Unit.INSTANCE;
            default:
                this.handler.load(this.model);
                return kotlin.Unit.INSTANCE;
        }
    }
}
